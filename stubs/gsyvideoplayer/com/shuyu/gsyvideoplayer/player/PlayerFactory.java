// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the project's calls only.
package com.shuyu.gsyvideoplayer.player;

/** Chooses the IPlayerManager class that new playbacks use (IjkPlayerManager unless set). */
public class PlayerFactory {
    private static Class<? extends IPlayerManager> playManager = IjkPlayerManager.class;

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static IPlayerManager getPlayManager() {
        try {
            return playManager.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + playManager, e);
        }
    }
}
