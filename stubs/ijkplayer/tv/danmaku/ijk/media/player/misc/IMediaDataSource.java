// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), written from the project's calls only.
package tv.danmaku.ijk.media.player.misc;

import java.io.IOException;

/** A media source read through the app's own code instead of a path or URL. */
public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
