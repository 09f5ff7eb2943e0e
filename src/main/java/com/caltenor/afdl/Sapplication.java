/*
 * In onCreate, after super.onCreate, SharePrefUtils and then FilePathUtils are initialized with
 * the application, before any activity is created.
 */
package com.caltenor.afdl;

import android.app.Application;

import com.caltenor.afdl.utils.FilePathUtils;
import com.caltenor.afdl.utils.SharePrefUtils;

/**
 * 基础 Application：初始化 afdl 的公共组件
 */
public class Sapplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharePrefUtils.getInstance().init(this);
        FilePathUtils.getInstance().init(this);
    }
}
