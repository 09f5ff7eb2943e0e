// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Makes a silent Music for an asset under the base path; a missing asset throws IOException. */
public class MusicFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
        return new Music();
    }
}
