/*
 * App-wide singleton that holds the login gate for pages and an app-update flag. The flag is read
 * from shared preferences on init and is cleared both in memory and in storage.
 */
package com.caltenor.base.utils;

import android.content.Context;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.base.module.account.AccountManager;
import com.caltenor.base.module.account.LoginHelper;
import com.caltenor.kaoji.utils.rx.RxUtils;

import rx.Observable;

public class AppModuleUtils {

    private static AppModuleUtils ourInstance = new AppModuleUtils();

    public static AppModuleUtils getInstance() {
        return ourInstance;
    }

    private AppModuleUtils() {
    }

    public void init(Context context) {
        // Defaults to true when nothing is stored, so the flag stays set until setAppUpdated has
        // run once.
        isAppUpdate = SharePrefUtils.getInstance().get(IS_APP_UPDATE_KEY, true);
    }

    //检查是否可以进入页面功能,false就弹登录
    public boolean mayI() {
        // Returns false and opens the login screen when no account is logged in; otherwise returns
        // true.
        boolean mayI = true;
        if (!AccountManager.getInstance().isLogined()) {
            LoginHelper.getInstance().gotoLoginActivity();
            mayI = false;
        }
        return mayI;
    }

    private String IS_APP_UPDATE_KEY = "IS_APP_UPDATE_KEY";

    //应用更新
    private boolean isAppUpdate = true;

    public boolean isAppUpdate() {
        return isAppUpdate;
    }

    public void setAppUpdated() {
        // The in-memory flag changes at once, while the stored false is written later on an
        // IO-scheduled thread.
        isAppUpdate = false;
        Observable.create(subscriber -> {
            SharePrefUtils.getInstance().put(IS_APP_UPDATE_KEY, false);
        }).compose(RxUtils.applyIoSchedulers()).subscribe();
    }

}
