/*
 * Holds the settings for a game session in a serializable form: background picture, sound switch,
 * duration, background music file and game id. Each setter returns this so that calls can chain.
 * toString renders the fields as labelled text.
 */
package com.caltenor.andengine.core.config;

import android.text.TextUtils;

import java.io.Serializable;

public class BaseGameConfigure implements Serializable {

    /**
     * Has no default and stays null until it is set.
     */
    private String mGameBgPicResourceName;

    private boolean mIsSoundEnable = true;
    private int mGameDuration = 60; // 游戏时长

    private String mGameBgmResourceName;
    private final static String DEFAULT_GAME_BGM_RESOURCE_NAME = "game_bg.mp3";

    /**
     * Stays 0 until setGameId is called.
     */
    private int mGameId;


    public BaseGameConfigure() {
        // Seeds game_bg.mp3. Because the setter ignores null or zero-length names, the getter
        // never returns null.
        mGameBgmResourceName = DEFAULT_GAME_BGM_RESOURCE_NAME;
    }


    public String getGameBgPicResourceName() {
        return mGameBgPicResourceName;
    }

    public BaseGameConfigure setGameBgPicResourceName(String gameBgPicResourceName) {
        mGameBgPicResourceName = gameBgPicResourceName;
        return this;
    }

    public boolean isSoundEnable() {
        return mIsSoundEnable;
    }

    public BaseGameConfigure setSoundEnable(boolean soundEnable) {
        mIsSoundEnable = soundEnable;
        return this;
    }

    public int getGameDuration() {
        return mGameDuration;
    }

    public BaseGameConfigure setGameDuration(int gameDuration) {
        mGameDuration = gameDuration;
        return this;
    }

    public BaseGameConfigure setGameBgmResourceName(String gameBgmResourceName) {
        // Null or zero-length names are ignored and the previous name is kept, so after
        // setGameBgmResourceName(null) the getter still returns game_bg.mp3.
        if (!TextUtils.isEmpty(gameBgmResourceName)) {
            mGameBgmResourceName = gameBgmResourceName;
        }
        return this;
    }

    public String getGameBgmResourceName() {
        return mGameBgmResourceName;
    }

    public BaseGameConfigure setGameId(int gameId) {
        mGameId = gameId;
        return this;
    }

    public int getGameId(){
        return mGameId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("游戏时长 ").append(mGameDuration).append(" ").
                append("声音开关 ").append(mIsSoundEnable).append(" ").
                append("背景名 ").append(mGameBgPicResourceName).append(" ").
                append("bgm ").append(getGameBgmResourceName());
        return sb.toString();
    }


}
