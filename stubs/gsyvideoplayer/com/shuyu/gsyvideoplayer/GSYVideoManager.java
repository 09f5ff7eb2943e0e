// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the project's calls only.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/** Knows the one video view that is playing, so all playback can be stopped at once. */
public class GSYVideoManager {
    private static GSYVideoView current;

    public static void setCurrent(GSYVideoView view) {
        current = view;
    }

    public static void releaseAllVideos() {
        GSYVideoView view = current;
        current = null;
        if (view != null) {
            view.release();
        }
    }
}
