// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), written from the project's calls only.
package tv.danmaku.ijk.media.player;

public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
