/*
 * Builds and holds one Retrofit client for a host, plus a cache of API managers that use it.
 * Callers chain the setters (host URL, timeouts, an optional OkHttp client, converter and call
 * adapter factories) and then call build, which creates the client, the Retrofit instance and the
 * device and app info; registerApiManager refuses to work until build has run. The session id and
 * uid live both in fields and in SharePrefUtils, so they are reloaded at construction and again in
 * build. mayI is the gate that managers call before a request.
 */
package com.caltenor.apifactory;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.afdl.utils.net.NetworkStatusManager;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 接口管理工厂
 */
public abstract class ApiFactory {

    //定义session key
    private final String PROTOCOL_SESSION_KEY = "PROTOCOL_SESSION_KEY";
    //定义uid key
    private final String PROTOCOL_UID_KEY = "PROTOCOL_UID_KEY";

    /**
     * Timeout defaults, in seconds; they apply only when build makes its own OkHttp client.
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 30;
    private static final int DEFAULT_READ_TIMEOUT = 30;
    private static final int DEFAULT_WRITE_TIMEOUT = 30;

    /**
     * Holds one manager instance per manager class, filled by registerApiManager.
     */
    private final ConcurrentHashMap<Class, Object> mService = new ConcurrentHashMap<>();
    private Context mContext;
    private Retrofit mRetrofit;
    private int mConnectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
    private int mReadTimeout = DEFAULT_READ_TIMEOUT;
    private int mWriteTimeout = DEFAULT_WRITE_TIMEOUT;
    private OkHttpClient mClient;
    private String mHostUrl;

    private String mUuid = "";
    private int mUid = 0;
    private String mSessionId;

    private String screenResolution;
    private String channelName;
    private String versionName;
    private String versionCode;
    private String clientVersion;
    /**
     * Collects converter and call adapter factories until build gives it the base URL and client,
     * so those factories must be added before build.
     */
    private Retrofit.Builder mBuilder = new Retrofit.Builder();

    //是否启用
    private boolean isEnable = true;

    public ApiFactory(Context context) {
        init(context);
    }

    public void init(Context context) {
        this.mContext = context;
        // Restores a stored session and uid, defaulting to empty and 0 when nothing was saved.
        mSessionId = SharePrefUtils.getInstance().get(PROTOCOL_SESSION_KEY, "");
        mUid = SharePrefUtils.getInstance().get(PROTOCOL_UID_KEY, 0);
    }

    public ApiFactory setHostUrl(String hostUrl) {
        this.mHostUrl = hostUrl;
        if (TextUtils.isEmpty(this.mHostUrl)) {
            throw new ApiException("hostUrl should no empty!");
        } else if (!this.mHostUrl.endsWith("/")) {
            this.mHostUrl += "/";
        }
        return this;
    }

    public ApiFactory setConnectionTimeout(int connectionTimeout) {
        this.mConnectionTimeout = connectionTimeout;
        return this;
    }

    public ApiFactory setReadTimeout(int readTimeout) {
        this.mReadTimeout = readTimeout;
        return this;
    }

    public ApiFactory setWriteTimeout(int writeTimeout) {
        this.mWriteTimeout = writeTimeout;
        return this;
    }

    public ApiFactory setClient(OkHttpClient client) {
        // A client given here is used as is, and build then skips the timeouts and the logging
        // interceptor.
        this.mClient = client;
        return this;
    }

    public void setUid(int uid) {
        this.mUid = uid;
        // Persisted at once so the uid outlives the process; init and build read it back.
        SharePrefUtils.getInstance().put(PROTOCOL_UID_KEY, this.mUid);
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
        SharePrefUtils.getInstance().put(PROTOCOL_SESSION_KEY, sessionId);
    }

    public ApiFactory addConverterFactory(Converter.Factory factory) {
        mBuilder.addConverterFactory(factory);
        return this;
    }

    public ApiFactory addCallAdapterFactory(CallAdapter.Factory factory) {
        mBuilder.addCallAdapterFactory(factory);
        return this;
    }

    protected Context getContext() {
        return mContext;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public int getUid() {
        return mUid;
    }

    /**
     * context is required because initEnv reads display, package and device info from it, and it
     * replaces the context given at construction. build can be called again, but a client made
     * earlier is reused, so timeout changes have no effect once a client exists.
     */
    public void build(Context context) {
        if (context == null) {
            throw new ApiException("context should not null");
        }
        this.mContext = context;
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(mConnectionTimeout, TimeUnit.SECONDS)
                    .readTimeout(mReadTimeout, TimeUnit.SECONDS)
                    .writeTimeout(mWriteTimeout, TimeUnit.SECONDS)
                    //添加调试接口
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request original = chain.request();
                            // Proceeds first and logs afterwards, returning the response
                            // unchanged.
                            Response originalResponse = chain.proceed(original);
                            Logger.i("请求是啥 " + original.toString());
                            if (originalResponse.code() == 200) {
                                Logger.e("过期了,要来了!刷新token");
                            }
                            return originalResponse;
                        }
                    })
                    .build();
        }
        if (TextUtils.isEmpty(mHostUrl)) {
            throw new ApiException("hostUrl should not empty!");
        }
        mRetrofit = mBuilder.baseUrl(this.mHostUrl)
                .client(this.mClient)
                .build();
        initEnv();
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public ApiFactory setEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * Returns the cached manager for this manager's class, cast to whatever type the caller
     * assigns. The first instance of a class is stored and given this factory, which runs its
     * initApi; a later instance of the same class is ignored and the first one is returned.
     */
    public <T> T registerApiManager(BaseApiManager baseApiManager) {
        if (mRetrofit == null) {
            throw new ApiException("please build retrofit first");
        }
        if (!mService.containsKey(baseApiManager.getClass())) {
            mService.put(baseApiManager.getClass(), baseApiManager);
            baseApiManager.setApiFactory(this);
        }
        return (T) mService.get(baseApiManager.getClass());
    }

    /**
     * Throws ApiException with the ApiErrorCode ordinal as its code, checking the disabled factory
     * first and then the lack of an active network; otherwise it returns normally.
     */
    public void mayI() throws ApiException {
        if (!isEnable) {
            throw new ApiException("you must upgrade your app", ApiErrorCode.API_ERROR_CODE_UPDATE_APP_REQUIRED.ordinal());
        }
        if (!NetworkStatusManager.getInstance().isNetworkActivied()) {
            throw new ApiException("network unreachable", ApiErrorCode.API_ERROR_CODE_NO_ESTABLISHED_NETWORK.ordinal());
        }
    }

    /**
     * init env variables
     */
    private void initEnv() {
        // The display and metadata lookups are wrapped so a failure only prints its trace: width
        // and height stay 0 if it happens before the metrics are read, and channelName falls back
        // to empty.
        this.mUuid = DeviceUtil.getHashedId(this.mContext);

        int screenWidth = 0;
        int screenHeight = 0;
        try {

            DisplayMetrics disp = new DisplayMetrics();
            WindowManager wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            d.getMetrics(disp);
            screenWidth = disp.widthPixels;
            screenHeight = disp.heightPixels;
            PackageManager pm = this.mContext.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(this.mContext.getPackageName(), PackageManager.GET_META_DATA);

            Bundle bundle = ai.metaData;
            // channelName gets a fixed value whenever the app has any manifest metadata; the
            // bundle's contents are not read.
            if (bundle != null) {
                channelName = "yuexingren";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (channelName == null) {
            channelName = "";
        }
        try {

            PackageInfo pi = this.mContext.getPackageManager().getPackageInfo(this.mContext.getPackageName(), 0);

            // versionCode is kept as text; a failed package lookup leaves it and versionName null.
            versionCode = pi.versionCode + "";
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Height comes first, so a 1080x1920 portrait screen gives "1920*1080".
        screenResolution = screenHeight + "*" + screenWidth;
        clientVersion = getDeviceInfos();

        //初始化
        mSessionId = SharePrefUtils.getInstance().get(PROTOCOL_SESSION_KEY, "0");
        // Reloads the session and uid from preferences; an unsaved session reads as "0" here,
        // while init uses an empty default.
        mUid = SharePrefUtils.getInstance().get(PROTOCOL_UID_KEY, 0);
    }

    /**
     * @return device infos | model | os version | client version
     */
    protected String getDeviceInfos() {
        // Joins model, OS release and versionName with pipes, e.g. "M|9|1.2"; a null versionName
        // is appended as "null".
        StringBuilder builder = new StringBuilder();
        return builder.append(android.os.Build.MODEL).append("|")
                .append(android.os.Build.VERSION.RELEASE).append("|")
                .append(versionName).toString();
    }

    public abstract <T> T refreshSession();

    /**
     * Subclasses encode a request object as the OkHttp body sent to the API.
     */
    public abstract <T> RequestBody getRequestBody(T request);
}
