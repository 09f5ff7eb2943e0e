/*
 * Fetches the remote app configuration on an IntentService worker thread, caches it as JSON in
 * preferences and publishes it on the application object. SplashActivity2 later reads the same
 * "KJ_INIT_CONFIG" key when it starts. When the resources section sets downloadNow, the exam guide
 * icon is handed to ImageDownloadHelper and stored under the external cache parent directory.
 */
package com.caltenor.kaoji.service;

import android.app.IntentService;
import android.content.Intent;

import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.download.ImageDownloadHelper;
import com.caltenor.base.module.api.manager.ConfigApiManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.bean.ConfigResp;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

public class ConfigService extends IntentService {

    public static final String TAG = ConfigService.class.getSimpleName();
    private ImageDownloadHelper downloader;


    public ConfigService() {
        super(ConfigService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A new helper is created for every handled intent, so no downloader state carries over
        // between requests.
        downloader = new ImageDownloadHelper();
        ConfigApiManager.getInstance().getConfig().setApiRequestCallback(new ApiCallback<ConfigResp>() {
            @Override
            public void onSuccess(ConfigResp configResp) {
                if (configResp != null) {
                    // The JSON is written before the null checks below, so whatever getConfig
                    // returns, null included, replaces the cached value.
                    Preferences.getInstance().putString("KJ_INIT_CONFIG", new Gson().toJson(configResp.getConfig()));
                    ConfigResp.ConfigBean configBean = configResp.getConfig();
                    // Assigned even when null, so a response without config clears the
                    // application-wide bean.
                    MApplication.getInstance().configBean = configBean;
                    if (configBean == null) {
                        return;
                    }
                    ConfigResp.ConfigBean.Resources resources = configBean.getResources();
                    if (resources == null) {
                        return;
                    }
                    // Any non-zero value triggers the download; zero skips it.
                    if (resources.getDownloadNow() != 0) {
                        // The extension keeps its leading dot: "a/b/icon.png" gives dotIndex 8 and
                        // ext ".png".
                        int dotIndex = resources.getExamTestGuideIcons().lastIndexOf('.');
                        String ext = resources.getExamTestGuideIcons().substring(dotIndex);

                        String path = FileUtils.getExternalCacheParent(MApplication.getInstance());
                        Logger.t(TAG).d(path);
                        downloader.load(resources.getExamTestGuideIcons(), path, ext);
                    }
                }
            }

            // Failures are ignored, so the previously cached preference and application bean stay
            // as they were.
            @Override
            public void onFailure(int i, String s) {

            }
        }).go();
    }

}
