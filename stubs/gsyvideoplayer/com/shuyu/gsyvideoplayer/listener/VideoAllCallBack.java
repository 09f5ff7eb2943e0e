// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the project's calls only.
package com.shuyu.gsyvideoplayer.listener;

/** Play events a video view reports; the url is the one given to setUp. */
public interface VideoAllCallBack {
    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onClickStartIcon(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
