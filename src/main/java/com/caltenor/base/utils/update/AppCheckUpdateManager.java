/*
 * Checks the server for an app update and offers it to the user. A successful check stores the
 * response, passes the force-update flag to the API factory, posts an app-update activity event
 * and throttles the next check by two hours. showAppUpdateInfo either shows a dialog for the
 * stored response or starts a new check. "Update now" downloads the APK through OkHttp into the
 * app's external apk folder and launches the installer. "Later" saves the versionName as skipped
 * in shared preferences. mIsDownloading and the static savePath link the dialog to the download
 * callback.
 */
package com.caltenor.base.utils.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.utils.FileUtils;
import com.caltenor.afdl.utils.NumericUtils;
import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.ConfigApiManager;
import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.ActivityEventType;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.views.dialog.CommonDialog;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Config;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppCheckUpdateManager {
    /**
     * Shared-preferences key for the skipped versionName; the constructor reads it and the Later
     * button writes it.
     */
    private static final String SKIP_VERSION_CODE_KEY = "SKIP_VERSION_CODE_KEY";
    /**
     * Null until a check succeeds with non-null info, and set back to null by Later;
     * showAppUpdateInfo uses it to choose between showing the dialog and checking again.
     */
    private Config.CheckAppUpdateInfoResp mCheckAppUpdateInfoResp;
    private ApiRequestHandler mApiRequestHandler;
    private CommonDialog mCommonDialog;
    private View mUpdateNowBtn;
    private View mUpdateLaterBtn;
    private TextView mUpdateMessage;
    private TextView mUpdateTitle;
    private OkHttpClient mOkHttpClient;
    /**
     * True from enqueueing a download until that download fails or its response handling ends.
     */
    private boolean mIsDownloading;
    /**
     * Static so the static installApk can reach the path of the last download started in this
     * process.
     */
    private static String savePath;
    private String mSkipVersionCode = "";
    private ApiRequestCallback<Config.CheckAppUpdateInfoResp> mCheckAppUpdateInfoRespApiRequestCallback = new ApiRequestCallback<Config.CheckAppUpdateInfoResp>() {

        @Override
        public void onSuccess(Config.CheckAppUpdateInfoResp data) {
            // Null data or info keeps any earlier response, but the next request time is still
            // pushed back.
            if (data != null && data.info != null) {
                mCheckAppUpdateInfoResp = data;
                // Passes false when the update is forced and true otherwise.
                ApiFactory.getInstance().setEnable(!data.info.forceUpdate);
                EventManager.getInstance().postEvent(new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_APP_UPDATE));
            }
            //设置下一次请求时间
            mNextRequestUpdateInfoTime = System.currentTimeMillis() + DEFAULT_CHECK_PERIOD;
        }

        // A failure leaves mNextRequestUpdateInfoTime unchanged, so the next check is not delayed
        // by it.
        @Override
        public void onFailure(int errorCode, String message) {

        }
    };
    /**
     * Zero means no check has succeeded yet, and checkAppUpdateInfo then skips the time test.
     */
    private long mNextRequestUpdateInfoTime = 0;
    /**
     * 1000 * 60 * 60 * 2 = 7,200,000 ms, which is two hours.
     */
    private final long DEFAULT_CHECK_PERIOD = 1000 * 60 * 60 * 2;
    /**
     * Used with TimeUnit.MINUTES, so each OkHttp timeout is 10 minutes.
     */
    private final int DEFAULT_TIME_OUT_PERIOD = 10;

    public AppCheckUpdateManager() {
        initHttpClient();
        mSkipVersionCode = SharePrefUtils.getInstance().get(SKIP_VERSION_CODE_KEY, "");
    }

    /**
     * Does nothing when no download has started in this process, because only invokeDownload sets
     * savePath.
     */
    public static void installApk() {
        if (!TextUtils.isEmpty(savePath)) {
            DeviceUtil.installApk(MApplication.getAppContext(), savePath);
        }
    }

    /**
     * Returns false when there is no stored response or info.
     */
    public boolean isForceUpate() {
        return (mCheckAppUpdateInfoResp != null && mCheckAppUpdateInfoResp.info != null) ? mCheckAppUpdateInfoResp.info.forceUpdate : false;
    }

    public void showAppUpdateInfo(Activity activity) {
        // While a download is running, or when there is no response, this falls through to a new
        // check, which is still subject to the throttle.
        if (mCheckAppUpdateInfoResp != null && mCheckAppUpdateInfoResp.info != null && !mIsDownloading) {
            // Matches the versionName exactly: a skipped "2.1.0" and a server reply of "2.1.0"
            // only logs, and no dialog is shown.
            if (!TextUtils.isEmpty(mSkipVersionCode) && !TextUtils.isEmpty(mCheckAppUpdateInfoResp.info.versionName) && mSkipVersionCode.equals(mCheckAppUpdateInfoResp.info.versionName)) {
                Logger.d("跳过该版本 " + mSkipVersionCode);
            } else {
                initDialog(activity);
                if (mCommonDialog.isShowing()) {
                    mCommonDialog.dismiss();
                }
                // For a forced update, back and outside touches cannot dismiss the dialog, and
                // Later is hidden below, so only Update now is left.
                mCommonDialog.setCancelable(!isForceUpate());
                mCommonDialog.setCanceledOnTouchOutside(isForceUpate() ? false : true);
                // Turns newlines into <br/> so Html.fromHtml keeps the line breaks; the result is
                // written back, so later calls find no newlines to replace. desc must be non-null.
                mCheckAppUpdateInfoResp.info.desc = mCheckAppUpdateInfoResp.info.desc.replace("\n", "<br/>");
                mUpdateMessage.setText(Html.fromHtml(mCheckAppUpdateInfoResp.info.desc));
                if (isForceUpate()) {
                    mUpdateLaterBtn.setVisibility(View.GONE);
                } else {
                    mUpdateLaterBtn.setVisibility(View.VISIBLE);
                }
                mCommonDialog.show();
            }
        } else {
            //重新检查版本
            checkAppUpdateInfo();
        }
    }

    /**
     * Needs initDialog to have run first, since mCommonDialog starts out null.
     */
    public void dismiss() {
        mCommonDialog.dismiss();
    }

    /*******************私有方法*********************/
    private void checkAppUpdateInfo() {
        // Example: a success at time t sets the next time to t + 7,200,000, so a call one hour
        // later returns here.
        if (mNextRequestUpdateInfoTime != 0) {
            if (System.currentTimeMillis() < mNextRequestUpdateInfoTime) {
                Logger.i("没到时间暂时不请求");
                return;
            } else {
                Logger.i("时间到了,开始请求检测更新");
            }
        } else {
            Logger.i("开始请求检测更新");
        }
        // The first call builds the handler, using the parsed version code with 0 as the fallback;
        // later calls cancel it and reuse it, and go() then sends the request in both cases.
        if (mApiRequestHandler != null) {
            mApiRequestHandler.cancel();
        } else {
            mApiRequestHandler = ConfigApiManager.getInstance().checkAppUpdateInfo(NumericUtils.parseInt(ApiFactory.getInstance().getVersionCode(), 0)).setApiRequestCallback(mCheckAppUpdateInfoRespApiRequestCallback);
        }
        mApiRequestHandler.go();
    }

    private void initHttpClient() {
        // The long timeouts cover the APK download, which is the only use of this client.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIME_OUT_PERIOD, TimeUnit.MINUTES)
                .readTimeout(DEFAULT_TIME_OUT_PERIOD, TimeUnit.MINUTES)
                .writeTimeout(DEFAULT_TIME_OUT_PERIOD, TimeUnit.MINUTES)
                .build();
    }

    private void initDialog(Activity activity) {
        // The dialog is built once, bound to the first activity passed in, and reused by later
        // calls.
        if (mCommonDialog == null) {
            View rootView = View.inflate(MApplication.getAppContext(), R.layout.dialog_update, null);
            mUpdateNowBtn = rootView.findViewById(R.id.confirm_btn);
            mUpdateLaterBtn = rootView.findViewById(R.id.cancel_btn);
            mUpdateTitle = (TextView) rootView.findViewById(R.id.title);
            mUpdateMessage = (TextView) rootView.findViewById(R.id.message);
            //构建下载Dialog;
            mCommonDialog = new CommonDialog(activity);
            mCommonDialog.setContentView(rootView);
            //设置监听
            mUpdateNowBtn.setOnClickListener(new AfdlViewClickListener() {
                @Override
                public void onFired(View v) {
                    // The dialog is closed before the download is queued.
                    mCommonDialog.dismiss();
                    invokeDownload();
                }
            });
            mUpdateLaterBtn.setOnClickListener(new AfdlViewClickListener() {
                @Override
                public void onFired(View v) {
                    //取消
                    try {
                        // The try covers a response or info that is null; saving to preferences
                        // keeps the skip across restarts.
                        mSkipVersionCode = mCheckAppUpdateInfoResp.info.versionName;
                        SharePrefUtils.getInstance().put(SKIP_VERSION_CODE_KEY, mSkipVersionCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // With the response cleared, the next showAppUpdateInfo takes the recheck
                    // branch.
                    mCheckAppUpdateInfoResp = null;
                    mCommonDialog.dismiss();
                }
            });
        }
    }

    private void invokeDownload() {
        //开始下载
        String path = FileUtils.createDirToAppExternalDir(MApplication.getAppContext(), "apk");
        // Example: versionName "2.3" gives path + "/2.3.apk".
        String apkPath = path + "/" + mCheckAppUpdateInfoResp.info.versionName + ".apk";
        // Rejects names that resolve outside the apk folder, such as a versionName that contains
        // "../".
        if (!isInsideDir(new File(String.valueOf(path)), new File(apkPath))) {
            Logger.i("下载地址无效 " + apkPath);
            return;
        }
        // Set before the download finishes, so installApk can point at a file that is still partly
        // written.
        savePath = apkPath;
        Logger.i("下载地址 " + savePath);
        Request request = new Request.Builder().url(mCheckAppUpdateInfoResp.info.downloadUrl).build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request on OkHttp's own threads, so DownloadListener's callbacks are
        // not on the UI thread.
        call.enqueue(new DownloadListener(savePath));
        mIsDownloading = true;
    }

    /**
     * Canonical paths resolve ".." and symbolic links; adding the separator stops "/x/apk2/a" from
     * matching a base of "/x/apk". An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /*下载监听**/
    private class DownloadListener implements Callback {

        /**
         * Holds the same path as the outer static savePath at the time of enqueueing.
         */
        private String savePath;


        public DownloadListener(String savePath) {
            this.savePath = savePath;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            Logger.i("下载失败 " + e.toString());
            mIsDownloading = false;
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            FileOutputStream fos = null;
            try {
            // A non-200 response writes nothing and starts no installer; the finally block still
            // clears the flag.
            if (response.code() == 200) {
                File file = new File(savePath);
                // Marks the file to be deleted when the JVM exits normally.
                file.deleteOnExit();
                int len = 0;
                byte[] buf = new byte[2048];
                InputStream is = null;
                is = response.body().byteStream();
                // Example: contentLen 1,000,000 and 15,000 bytes read gives 100 * 15000 / 1000000
                // = 1, so currentPercent becomes 1.
                long contentLen = response.body().contentLength();
                long downloadLen = 0;
                fos = new FileOutputStream(file);
                long currentPercent = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    downloadLen += len;
                    if ((100 * downloadLen / contentLen) - currentPercent >= 1) {
                        currentPercent = 100 * downloadLen / contentLen;
                    }
                }
                // Flushing and closing here finish the file before the installer opens it; the
                // finally block closes it again.
                fos.flush();
                fos.close();
                //下载完成
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                if(Build.VERSION.SDK_INT>=24){//Android 7.0以上需要用url转Uri
                    Uri apkUri = FileProvider.getUriForFile(MApplication.getAppContext(), "com.caltenor.kaoji.fileprovider", file);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                }else{
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                }
                //启动安装
                MApplication.getAppContext().startActivity(intent);
                mIsDownloading = false;
            }
            } finally {
                // Runs on every path, including exceptions, so the flag is reset and the response
                // body is closed.
                mIsDownloading = false;
                response.body().close();
                if (fos != null) {
                    fos.close();
                }
            }
        }
    }
}
