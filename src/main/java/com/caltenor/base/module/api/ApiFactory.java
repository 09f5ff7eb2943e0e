/*
 * Holds the single process-wide HTTP setup: an OkHttp client, a Retrofit instance, the device and
 * user identity sent with each call, and a registry of API managers bound to that Retrofit.
 * Callers set the host URL and any timeouts, then call build, which creates the client once,
 * builds Retrofit and loads device, package and stored login data; managers can only be registered
 * or fetched after that. Each request passes three interceptors in turn, which add identity
 * headers, append query parameters and record the server's Date header. User id, session and
 * cookie are kept in memory and in Preferences together, and reset clears the first two.
 */
package com.caltenor.base.module.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.caltenor.afdl.util.CryptoUtil;
import com.caltenor.afdl.util.DeviceUtil;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.afdl.utils.net.NetworkStatusManager;
import com.caltenor.apifactory.ApiCallback;
import com.caltenor.apifactory.ApiException;
import com.caltenor.base.module.api.converter.JsonConverterFactory;
import com.caltenor.base.module.api.manager.BaseApiManager;
import com.caltenor.base.module.api.manager.UserApiManager;
import com.caltenor.base.core.request.client.ssl.SslConfig;
import com.caltenor.base.util.ResetManager;
import com.caltenor.base.util.Resettable;
import com.caltenor.config.MApplication;
import com.caltenor.proto.Http;
import com.caltenor.proto.User;
import com.google.gson.GsonBuilder;
import com.google.protobuf.nano.MessageNano;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class ApiFactory implements Resettable {

    public static final String TAG = "ApiFactory";
    /**
     * 默认链接超时
     */
    private static final int DEFAULT_CONNECTION_TIMEOUT = 30;
    /**
     * 默认读数据超时
     */
    private static final int DEFAULT_READ_TIMEOUT = 30;
    /**
     * 默认链接写数据超时
     */
    private static final int DEFAULT_WRITE_TIMEOUT = 30;

    /**
     * setLogLevel changes the level of this shared instance, but its log method discards every
     * message it is given.
     */
    private static final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {

        }
    });

    /**
     * 服务集合
     */
    private final ConcurrentHashMap<Class, BaseApiManager> mService = new ConcurrentHashMap<>();

    /**
     * Created eagerly when the class loads, so the constructor registers with ResetManager before
     * any caller can reach the instance.
     */
    private static ApiFactory ourInstance = new ApiFactory();

    /**
     * 设置连接超时时间
     */
    private int mConnectionTimeout = DEFAULT_CONNECTION_TIMEOUT;
    /**
     * 设置读取超时时间
     */
    private int mReadTimeout = DEFAULT_READ_TIMEOUT;
    /**
     * 设置写入数据超时时间
     */
    private int mWriteTimeout = DEFAULT_WRITE_TIMEOUT;

    /**
     * Set by build or init; initEnv and getNetworkType read it, so one of those must run before
     * either is used.
     */
    private Context mContext;

    /**
     * Created only when build finds it null and then kept. A client given to setClient before the
     * first build is used instead, and timeouts changed after the first build never reach it.
     */
    private OkHttpClient mClient;

    private Retrofit mRetrofit;
    /**
     * 服务器根路径
     */
    private String mHostUrl;

    private String screenResolution;
    private String clientVersion;
    private String mSessionId;
    /**
     * mUuid and mUid keep these defaults until initEnv or init loads the device id and the stored
     * user.
     */
    private String mUuid = "";
    private int mUid = 0;
    private String versionCode;
    private String versionName;
    /**
     * Static and overwritten on every response by the third interceptor in build; it is 0 before
     * the first response and after any response without a Date header.
     */
    private static long mServerTime;

    /**
     * cookie
     */
    private String cookie;
    private String channelName;

    /**
     * These three Preferences keys are shared by init, initEnv and the setters, so identity
     * written by a setter is reloaded after a restart.
     */
    public final String PROTOCOL_UID_KEY = "PROTOCOL_UID_KEY";
    public final String PROTOCOL_SESSION_KEY = "PROTOCOL_SESSION_KEY";
    public final String PROTOCOL_COOKIE_KEY = "PROTOCOL_COOKIE_KEY";

    public static ApiFactory getInstance() {
        return ourInstance;
    }

    public static void setLogLevel(HttpLoggingInterceptor.Level level) {
        httpLoggingInterceptor.setLevel(level);
    }

    public static long getServerTime() {
        return mServerTime;
    }

    /**
     * 是否启用，设置为false之后，请求不再发出，调用回调返回失败
     */
    private boolean isEnable;

    private ApiFactory() {
        // Requests are allowed from the start; ApiRequestHandler.go checks this flag before
        // sending.
        isEnable = true;
        // Logging out resets everything ResetManager holds, this user's identity headers included.
        ResetManager.getInstance().register(this);
    }

    /**
     * Forgets the logged-in user's id and session, in memory and in preferences. The cookie is
     * cleared by LoginManager.logout once every reset has completed.
     */
    @Override
    public void reset() {
        // Both setters also write Preferences, so a restart after reset loads uid 0 and an empty
        // session rather than the old user.
        setUid(0);
        setSessionId("");
    }

    /**
     * addHeader appends, so a header of the same name already on the request is kept alongside the
     * new one. OkHttp rejects null header values, so every field used here must already be set,
     * which initEnv does during build. The cookie and session are read at send time, so setter
     * changes apply to the next request.
     */
    private Request setHeaderRequest(Request old) {
        return old.newBuilder()
                .addHeader("appver", clientVersion)//应用当前版本
                .addHeader("vercode", versionCode)//应用版本信息
                .addHeader("userid", mUid + "")//用户ID
                .addHeader("sessid", mSessionId)//登录后返回的session信息
                .addHeader("network", getNetworkType() + "")//网络类型
                .addHeader("channel", channelName)
                .addHeader("ip", "")//ip地址，固定为空
                .addHeader("uuid", mUuid)//设备的UUID
                .addHeader("resolution", screenResolution)
                .addHeader("os", "Android " + Build.VERSION.RELEASE)//操作系统
                .addHeader("Cookie", cookie)//Cookie
                .addHeader("supportV3", "true")
                .method(old.method(), old.body()).build();
    }

    /**
     * 构建服务类
     */
    public void build(Context context) {
        // A null context is rejected before any state changes.
        if (context == null) {
            throw new ApiException("context should not null");
        }
        this.mContext = context;
        try {
            // A second build reuses the first client, along with its interceptors, SSL setup and
            // timeouts.
            if (mClient == null) {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null, null);
                SslConfig sslConfig = new SslConfig(KeyStore.getInstance(KeyStore.getDefaultType()));
                // Each host check is handed on to the platform's default HttpsURLConnection
                // verifier.
                final HostnameVerifier verifier = new HostnameVerifier() {
                    @Override
                    public boolean verify(String s, SSLSession sslSession) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                    }
                };
                // Application interceptors run in the order they are added, so headers go on
                // first, then query parameters, and the Date header is read last from the
                // response.
                mClient = new OkHttpClient.Builder()
                        .connectTimeout(mConnectionTimeout, TimeUnit.SECONDS)
                        .readTimeout(mReadTimeout, TimeUnit.SECONDS)
                        .writeTimeout(mWriteTimeout, TimeUnit.SECONDS)
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request original = chain.request();
                                return chain.proceed(setHeaderRequest(original));
                            }
                        })
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request.Builder builder = chain.request().newBuilder();
                                HttpUrl httpUrl = chain.request().url();
                                HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
                                // The json parameter is added only when the app channel is
                                // non-empty; huisb=true is always added. Both follow any existing
                                // query, so a path "a?x=1" with channel "c" becomes
                                // "a?x=1&json=c&huisb=true".
                                if (!TextUtils.isEmpty(MApplication.getInstance().channel)) {
                                    urlBuilder.addQueryParameter("json", MApplication.getInstance().channel);
                                }
                                urlBuilder.addQueryParameter("huisb", "true");
                                builder.url(urlBuilder.build());
                                return chain.proceed(builder.build());
                            }
                        }).addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException, IllegalArgumentException {
                                Request request = chain.request();
                                Response response = chain.proceed(request);
                                // Every response is recorded, error statuses included;
                                // parseServerTime gives 0 when the header is missing.
                                mServerTime = parseServerTime(response.header("Date"));
                                return response;
                            }
                        })
                        .sslSocketFactory(sslConfig.getSslContext().getSocketFactory(), sslConfig.getTrustManager())
                        .hostnameVerifier(verifier)
                        .build();
            }
        } catch (IOException e) {
            // Each catch only prints, so a failure here leaves mClient null and the check below
            // turns that into an ApiException.
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (mClient == null) {
            throw new ApiException("http client could not be created");
        }
        // setHostUrl must be called before build, or build stops here after the client already
        // exists.
        if (TextUtils.isEmpty(mHostUrl)) {
            throw new ApiException("hostUrl should not empty!");
        }
        // Retrofit is rebuilt on every build and always uses the shared client.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(mHostUrl);
        builder.client(mClient);
        // Callbacks run on the main thread, as the screens that receive them expect.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        // serializeNulls makes Gson write null fields as JSON null rather than leave them out.
        builder.addConverterFactory(JsonConverterFactory.create(new GsonBuilder()
                .serializeNulls()
                .create()));
        mRetrofit = builder.build();
        // Runs on every build, so the stored user, session and cookie are read again each time.
        initEnv();
    }

    private void initEnv() {
        mUuid = DeviceUtil.getHashedId(mContext);
        int screenWidth = 0;
        int screenHeight = 0;
        try {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager w = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            w.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            ApplicationInfo appInfo = mContext.getPackageManager()
                    .getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            // Any application meta-data at all sets the fixed channel name; without meta-data it
            // stays null and then becomes "".
            if (appInfo.metaData != null) {
                channelName = "yuexingren";
            }
        } catch (Exception ef) {
            ef.printStackTrace();
        }
        if (channelName == null) {
            channelName = "";
        }
        PackageInfo pi = null;
        try {
            pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            versionCode = pi.versionCode + "";
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException ne) {
            ne.printStackTrace();
        }
        // Height comes first: a portrait screen 1080 wide and 1920 high gives "1920*1080".
        screenResolution = screenHeight + "*" + screenWidth;
        clientVersion = getVersionName();
        // The stored session defaults to "0" here but to "" in init.
        mSessionId = Preferences.getInstance().getString(PROTOCOL_SESSION_KEY, "0");
        mUid = Preferences.getInstance().getInt(PROTOCOL_UID_KEY, 0);
        cookie = Preferences.getInstance().getString(PROTOCOL_COOKIE_KEY, "");
    }

    /**
     * Returns epoch milliseconds. A null or empty header gives 0, and unparseable text gives the
     * device's current time. DateFormat.parse(String) ignores any text after the seconds field.
     * Because the pattern has no zone field, the text is read in GMT.
     */
    private static long parseServerTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        Date mDate = null;
        // A new formatter is made per call because SimpleDateFormat keeps mutable state and the
        // interceptor can run on several network threads at once.
        SimpleDateFormat sDateF = new SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
        sDateF.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            mDate = sDateF.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable text falls back to the device clock, so mServerTime then tracks local
            // time.
            mDate = new Date();
        }
        return mDate.getTime();
    }

    /**
     * 获取应用版本名
     */
    private String getVersionName() {
        return versionName;
    }

    /**
     * 获取RequestBody
     */
    public RequestBody getRequestBody(MessageNano msg) {
        // This body header repeats the HTTP header fields, except that os is the code "1" and no
        // cookie is included.
        Http.ReqHeader header = new Http.ReqHeader();
        header.appver = clientVersion;
        header.userid = mUid;
        header.sessid = mSessionId;
        header.network = getNetworkType();
        header.channel = channelName;
        header.ip = "";
        header.uuid = mUuid;
        header.resolution = screenResolution;
        header.os = "1";
        Http.PbRequest pbRequest = new Http.PbRequest();
        pbRequest.reqheader = header;
        // The caller's message is serialized and nested as the envelope's body bytes; the envelope
        // is then serialized and Base64-encoded as one line with no newlines. The text is sent
        // under the protobuf media type.
        byte[] bb = MessageNano.toByteArray(msg);
        pbRequest.body = bb;
        byte[] ab = MessageNano.toByteArray(pbRequest);
        String content = Base64.encodeToString(ab, Base64.NO_WRAP);
        Logger.d("发送的数据 " + content);
        return RequestBody.create(MediaType.parse("application/x-protobuf"), content);
    }

    /**
     * 获取已注册的服务类
     */
    public <T> T getApiManager(Class<T> aClass) {
        if (mRetrofit == null) {
            throw new ApiException("please build retrofit first");
        }
        if (mService.containsKey(aClass)) {
            return (T) mService.get(aClass);
        }
        // A class that was never registered gives null rather than an exception.
        return null;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public int getUid() {
        return mUid;
    }

    public UserApiManager getUserApiManager() {
        // The first call registers the UserApiManager singleton; later calls return the instance
        // already in the map.
        return registerApiManager(UserApiManager.getInstance());
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void init(Context context) {
        this.mContext = context;
        // Unlike build, this loads the stored identity without creating a client or Retrofit, and
        // it sets the shared logging interceptor to BODY.
        mSessionId = Preferences.getInstance().getString(PROTOCOL_SESSION_KEY, "");
        mUid = Preferences.getInstance().getInt(PROTOCOL_UID_KEY, 0);
        cookie = Preferences.getInstance().getString(PROTOCOL_COOKIE_KEY, "");
        setLogLevel(HttpLoggingInterceptor.Level.BODY);
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void refreshSession(final ApiCallback<User.RefreshSessionResp> callback) {
        // With uid 42 and uuid "abc", CryptoUtil encodes "42|abc" before it is sent.
        // getUserApiManager throws unless build has already run.
        getUserApiManager().refreshSession(CryptoUtil.encode(mUid + "|" + mUuid))
                .setApiRequestCallback(new ApiCallback<User.RefreshSessionResp>() {
                    @Override
                    public void onFailure(int retCode, String message) {
                        if (callback != null) {
                            callback.onFailure(retCode, message);
                        }
                    }

                    @Override
                    public void onSuccess(User.RefreshSessionResp resp) {
                        // The new session is written to memory and Preferences before the caller's
                        // callback runs, so the callback and any later request already send it.
                        mSessionId = resp.sessid;
                        setSessionId(mSessionId);
                        if (callback != null) {
                            callback.onSuccess(resp);
                        }
                    }
                })
                .go();
    }

    /**
     * 注册服务类
     */
    public <T> T registerApiManager(BaseApiManager aipManager) {
        if (mRetrofit == null) {
            throw new ApiException("please build retrofit first");
        }
        // Keyed by runtime class: a second instance of a class that is already registered is
        // ignored, the first is returned, and only the first gets setApiFactory.
        if (!mService.containsKey(aipManager.getClass())) {
            mService.put(aipManager.getClass(), aipManager);
            aipManager.setApiFactory(this);
        }
        return (T) mService.get(aipManager.getClass());
    }

    public ApiFactory setClient(OkHttpClient client) {
        // This takes effect only before the first build, since build creates a client only when
        // none is set.
        this.mClient = client;
        return this;
    }

    /**
     * 设置连接超时时间
     */
    public ApiFactory setConnectionTimeout(int timeout) {
        // The three timeouts are read only when build creates the client.
        this.mConnectionTimeout = timeout;
        return this;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
        // Persisted so that init and initEnv reload it after a restart.
        Preferences.getInstance().putString(PROTOCOL_COOKIE_KEY, cookie);
    }

    public ApiFactory setEnable(boolean enable) {
        isEnable = enable;
        return this;
    }

    /**
     * 设置服务器根路径
     */
    public ApiFactory setHostUrl(String hostUrl) {
        // The value is stored before the check, so an empty URL throws but is left in the field.
        // "api/v1" becomes "api/v1/", because Retrofit requires a base URL that ends in a slash.
        this.mHostUrl = hostUrl;
        if (TextUtils.isEmpty(mHostUrl)) {
            throw new ApiException("hostUrl should no empty!");
        }
        if (!this.mHostUrl.endsWith("/")) {
            mHostUrl += "/";
        }
        return this;
    }

    /**
     * 设置读取超时时间
     */
    public ApiFactory setReadTimeout(int timeout) {
        this.mReadTimeout = timeout;
        return this;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
        Preferences.getInstance().putString(PROTOCOL_SESSION_KEY, sessionId);
    }

    public void setUid(int uid) {
        this.mUid = uid;
        Preferences.getInstance().putInt(PROTOCOL_UID_KEY, uid);
    }

    /**
     * 设置写入数据超时时间
     */
    public ApiFactory setWriteTimeout(int timeout) {
        this.mWriteTimeout = timeout;
        return this;
    }

    private int getNetworkType() {
        // States 1 to 3 pass through unchanged, 999 becomes 5 and any other value becomes 6, so a
        // state of 4 is sent as 6.
        int type = NetworkStatusManager.getInstance().getNetworkState(mContext);
        switch (type) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 999:
                return 5;
        }
        return 6;
    }
}
