/*
 * Holds the on/off setting for game background music in memory and saves each change to shared
 * preferences.
 */
package com.caltenor.kaoji.utils;

import com.caltenor.afdl.utils.SharePrefUtils;

public class GameBgmManager {
    private static final String GAME_BGM_KEY="GAME_BGM_KEY";
    private static GameBgmManager ourInstance = new GameBgmManager();
    private boolean mIsEnable=true;

    public static GameBgmManager getInstance() {
        return ourInstance;
    }

    private GameBgmManager() {

    }

    public void init(){
        // Defaults to enabled when nothing has been saved. Until init runs, the in-memory value is
        // also true.
        mIsEnable=SharePrefUtils.getInstance().get(GAME_BGM_KEY,true);
    }

    public boolean isBgmEnable(){
        return mIsEnable;
    }

    public void updateBgmEnable(boolean isEnable){
        mIsEnable=isEnable;
        SharePrefUtils.getInstance().put(GAME_BGM_KEY,isEnable);
    }
}
