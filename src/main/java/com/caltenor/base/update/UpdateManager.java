/*
 * Checks for app updates, shows the update dialog, and downloads and opens the APK, as one
 * singleton. showUpdateDialog is the entry point: without cached update info, or while a download
 * runs, it starts a check, throttled to once per two hours after a success; a successful check
 * caches the response and posts an app-update event, and a later showUpdateDialog call then shows
 * the dialog unless that version was skipped. The dialog's buttons call back into downloadApk or
 * skipVersion, and the skipped version name persists in Preferences under SKIP_VERSION_CODE_KEY.
 */
package com.caltenor.base.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.util.FileUtils;
import com.caltenor.afdl.util.ParseUtils;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ConfigApiManager;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.ActivityEventType;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.config.MApplication;
import com.caltenor.proto.Config;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateManager {
    private static UpdateManager ourInstance = new UpdateManager();

    private OkHttpClient httpClient;
    private ApiRequestHandler request;

    private String skipVersionName = "";
    private boolean downloading;
    private SoftReference<UpdateDialog> dialogRef;
    private Config.CheckAppUpdateInfoResp updateInfo;

    private boolean showNoUpdateToast = true;

    private static String apkPath;

    /**
     * A response with info is cached and, when the update is forced, ApiFactory is disabled via
     * setEnable(false). Any success, even a null response, schedules the next check 2 * 3600 *
     * 1000 = 7,200,000 ms (two hours) ahead; a failure leaves nextCheckTime unchanged, so the next
     * call may check again at once.
     */
    private ApiCallback<Config.CheckAppUpdateInfoResp> updateCallback = new ApiCallback<Config.CheckAppUpdateInfoResp>
            () {
        @Override
        public void onSuccess(Config.CheckAppUpdateInfoResp resp) {
            if (resp != null) {
                if (resp.info != null) {
                    //有新版本
                    updateInfo = resp;
                    ApiFactory.getInstance().setEnable(!resp.info.forceUpdate);
                    EventManager.getInstance().postEvent(new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_APP_UPDATE));
                } else {
                    if (!showNoUpdateToast) {
                        ToastManager.getInstance().showMessage("当前已是最新版本");
                    }
                }
            }
            nextCheckTime = System.currentTimeMillis() + 2 * 3600 * 1000;
        }

        @Override
        public void onFailure(int code, String msg) {

        }
    };


    /**
     * The request handler is built once with the current version code (0 if unparsable) and
     * reused: later calls cancel the previous send before sending it again.
     */
    private void checkUpdate() {
        if (nextCheckTime != 0) {
            if (System.currentTimeMillis() < nextCheckTime) {
                Logger.d("没到时间暂时不请求");
                return;
            }
            Logger.d("时间到了,开始请求检测更新");
        } else {
            Logger.d("开始请求检测更新");
        }
        if (request != null) {
            request.cancel();
        } else {
            request = ConfigApiManager.getInstance().checkAppUpdateInfo(ParseUtils.parseIntOrDefault(ApiFactory.getInstance()
                    .getVersionCode(), 0)).setApiRequestCallback(updateCallback);
        }
        request.go();

    }


    /**
     * Epoch millis before which checkUpdate does nothing; 0 means no limit.
     */
    private long nextCheckTime = 0;

    public static UpdateManager getInstance() {
        return ourInstance;
    }

    public UpdateManager() {
        initHttpClient();
    }

    /**
     * Used only for the APK download, with ten-minute connect, read and write timeouts.
     */
    private void initHttpClient() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .writeTimeout(10, TimeUnit.MINUTES)
                .build();
    }

    public static void deleteApkFile() {
        if (!TextUtils.isEmpty(apkPath)) {
            new File(apkPath).delete();
        }
    }

    /**
     * Exceptions, such as when no update info is cached, are caught and printed; updateInfo is
     * cleared either way, so the next showUpdateDialog call runs a new check.
     */
    public void skipVersion() {
        try {
            skipVersionName = updateInfo.info.versionName;
            Preferences.getInstance().putString("SKIP_VERSION_CODE_KEY", skipVersionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateInfo = null;
    }

    /**
     * The file goes in the app's apk subdirectory named by version, e.g. 2.1.0 gives
     * .../apk/2.1.0.apk; downloading stays true until the callback finishes or fails, and
     * meanwhile showUpdateDialog runs checks instead of showing the dialog.
     */
    public void downloadApk() {
        apkPath = FileUtils.getSubDirPath(MApplication.getInstance
                (), "apk") + "/" + updateInfo.info
                .versionName + ".apk";
        Logger.d("下载地址 " + apkPath);
        Request request = new Request.Builder().url(updateInfo.info.downloadUrl).build();
        httpClient.newCall(request).enqueue(new ApkDownloadCallback(apkPath));
        downloading = true;
    }


    /**
     * Writes the APK body to its file and then launches the package installer; only status 200 is
     * written, other codes just close the response.
     */
    private class ApkDownloadCallback implements Callback {
        private String filePath;

        public ApkDownloadCallback(String filePath) {
            this.filePath = filePath;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Logger.d("下载失败 " + e.toString());
            downloading = false;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
            if (response.code() == 200) {
                final File file = new File(filePath);
                file.deleteOnExit();
                int len;
                long totalLen = 0;
                long lastDownloadPercent = 0;
                long currentDownloadPercent = 0;
                byte[] buf = new byte[2 * 1024];

                InputStream is = response.body().byteStream();
                long totalSize = response.body().contentLength();
                FileOutputStream fos = new FileOutputStream(file);
                try {
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    totalLen += len;
                    // Integer percent of bytes received, e.g. 20,480 of 2,048,000 bytes gives 1.
                    currentDownloadPercent = totalLen * 100 / totalSize;
                    if (currentDownloadPercent - lastDownloadPercent >= 1) {
                        //下载进度
                        lastDownloadPercent = currentDownloadPercent;
                    }
                }
                fos.flush();
                } finally {
                    fos.close();
                }
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                Uri data;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data = FileProvider.getUriForFile(MApplication.getInstance(), "com.caltenor.kaoji" +
                            ".fileprovider", file);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    data = Uri.fromFile(file);
                }
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                MApplication.getInstance().startActivity(intent);
                downloading = false;
            }
            } finally {
                downloading = false;
                response.close();
            }
        }
    }

    public boolean isForceUpdate() {
        if (updateInfo != null && updateInfo.info != null) {
            return updateInfo.info.forceUpdate;
        }
        return false;
    }

    /**
     * Also resets nextCheckTime so the next showUpdateDialog checks immediately.
     */
    public void clearSkipVersion() {
        nextCheckTime = 0;
        Preferences.getInstance().putString("SKIP_VERSION_CODE_KEY", "");
    }

    public void setShowNoUpdateToast(boolean show) {
        showNoUpdateToast = show;
    }

    public void showUpdateDialog(Activity activity) {
        // Reloaded from Preferences on each call, so a skip saved earlier still applies.
        skipVersionName = Preferences.getInstance().getString("SKIP_VERSION_CODE_KEY", "");
        if (updateInfo == null || updateInfo.info == null || downloading) {
            checkUpdate();
            return;
        }
        // A skip matches only an exact, non-empty version name equal to the cached one.
        if (!TextUtils.isEmpty(skipVersionName) && !TextUtils.isEmpty(updateInfo.info.versionName) && skipVersionName
                .equals
                        (updateInfo
                                .info.versionName)) {
            Logger.d("跳过该版本 " + skipVersionName);
            return;
        }
        if (activity != null && !activity.isFinishing()) {
            if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
                dialogRef.get().dismiss();
            }
        }
        // A fresh dialog is built on each call; it is cancelable only when the update is not
        // forced.
        dialogRef = new SoftReference<UpdateDialog>(new UpdateDialog(activity));
        dialogRef.get().setCancelable(!isForceUpdate());
        dialogRef.get().setCanceledOnTouchOutside(!isForceUpdate());
        // Newlines become <br/> because the dialog renders the message as HTML; the stored desc is
        // rewritten, so repeated calls leave it unchanged.
        updateInfo.info.desc = updateInfo.info.desc.replace("\n", "<br/>");
        dialogRef.get().setMessage(updateInfo.info.desc);
        dialogRef.get().setForceUpdate(isForceUpdate());
        // Shown only while the activity is still alive.
        if (activity != null && !activity.isFinishing()) {

            dialogRef.get().show();
        }

    }

}
