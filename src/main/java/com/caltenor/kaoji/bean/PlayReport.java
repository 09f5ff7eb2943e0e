package com.caltenor.kaoji.bean;

/**
 * Answer to a course play report; play tells the page to start the video.
 */
public class PlayReport {

    private boolean play;

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
