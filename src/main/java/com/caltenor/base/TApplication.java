/*
 * Application subclass whose onCreate sets up path, toast, preference and status-bar helpers, but
 * only in processes that shouldInitialize accepts. Those are the main process, or a process whose
 * name contains "secret". The status bar height read during setup is cached in cachedSize, which
 * stays 0 in any other process. The class also offers resource helpers for colors and pixel
 * offsets.
 */
package com.caltenor.base;

import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.text.TextUtils;

import com.caltenor.afdl.Sapplication;
import com.caltenor.afdl.toast.ToastUtil;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.util.PathManager;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.util.AppStatusUtils;

public class TApplication extends Sapplication {
    private int cachedSize = 0;

    /**
     * 初始化必要组件
     */
    private void initComponents() {
        if (shouldInitialize()) {
            //设置存储路径
            PathManager.getInstance().init(this);
            //吐司组件
            ToastUtil.getInstance().setContext(this);
            //默认配置
            Preferences.getInstance().initWithName(this, getPackageName());
            //初始化系统信息
            initSystemInfo();
            ToastManager.getInstance().init(this);
            //初始化外部存储目录
            try {
                // A failure to create the external directory is only logged, so startup continues.
                FileUtils.createExternalDir(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initSystemInfo() {
        //顶部statusbar高度
        int statusHeight = (int) AppStatusUtils.getStatusBarHeight(this);
        this.cachedSize = statusHeight;
        AppStatusUtils.setImmersiveStatusBar(this);
    }

    public int getColorCompat(@ColorRes int resId) {
        // API 23 and later use the overload that takes a theme, passed as null; older versions use
        // the one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(resId, null);
        } else {
            return getResources().getColor(resId);
        }
    }

    public int getDimensionOffset(@DimenRes int resId) {
        // Truncates the dimension to whole pixels; for example, 10.7 px becomes 10.
        return getResources().getDimensionPixelOffset(resId);
    }

    public int getCachedSize() {
        return cachedSize;
    }

    /**
     * 应用加载时是否需要走初始化
     */
    protected boolean shouldInitialize() {
        //主要进程执行
        if (DeviceUtil.isMainProcess(this)) {
            return true;
        }
        //其他相关进程只加载需要处理的部分
        String cp = DeviceUtil.getProcessName(this);
        // A process with no known name is treated as not needing setup.
        if (TextUtils.isEmpty(cp)) {
            return false;
        }
        if (!cp.contains("secret")) {
            return false;
        }
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化必要组件
        initComponents();
    }
}
