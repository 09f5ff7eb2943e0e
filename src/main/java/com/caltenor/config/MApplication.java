/*
 * Application subclass that publishes itself as a static instance, then on creation sets up
 * routing, the API layer, storage, requests, notifications, menus, social sign-in and push in a
 * fixed order. It also holds app-wide mutable fields that screens read and write directly, and
 * lazily creates the column players and the audio cache proxy under the application's lock. Audio
 * files are looked up in that proxy's cache, and the PlayService reference tells whether the
 * background player service is running.
 */
package com.caltenor.config;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.share.QqShare;
import avatar.menu.AvatarMenu;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.afdl.sns.ShareConfig;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.sns.base.SnsTypeEnum;
import com.caltenor.base.TApplication;
import com.caltenor.base.database.DatabaseManager;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.manager.*;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.push.PushMessageHandler;
import com.caltenor.base.request.RequestManager;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.notice.NotifycationManager;
import com.caltenor.kaoji.module.player.MusicPlayerManager;
import com.caltenor.kaoji.module.player.PlayListType;
import com.caltenor.kaoji.module.player.PlayerController;
import com.caltenor.kaoji.module.player.PlayerInterface;
import com.caltenor.kaoji.module.service.PlayService;
import com.caltenor.kaoji.utils.DemoMenuPickerUtils;
import com.caltenor.kaoji.utils.GameBgmManager;
import com.caltenor.proto.StuColumn;
import com.caltenor.push.JPushManager;
import com.caltenor.sina.SinaManager;
import com.caltenor.videocache.HttpProxyCacheServer;
import com.caltenor.wechat.WechatManager;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用入口：网络、路由等全局组件在这里初始化
 */
public class MApplication extends TApplication {
    /**
     * Set at the start of onCreate and null before then, so static callers must not run ahead of
     * application creation.
     */
    private static MApplication instance;

    /**
     * 当前页面的渠道参数，请求时以 json= 附加
     */
    public String channel = "";
    public ConfigResp.ConfigBean configBean;
    /**
     * Starts as an empty map; callers put and read entries directly, with no synchronisation.
     */
    public Map<String, ActionUrl.AppendDataBean> actionUrls = new HashMap<>();
    public String simulateJson;
    public String simulateTestJson;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    private JsonObject jsonConfig;

    public static MApplication getInstance() {
        return instance;
    }

    public static MApplication getAppContext() {
        return instance;
    }

    /**
     * Pages hand themselves to the helper when destroyed, so no share or login result reaches them
     * afterwards.
     */
    public static SnsManager getSnsHelper() {
        return SnsManager.getInstance();
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate so getInstance already returns this during the superclass
        // setup and every init below.
        instance = this;
        super.onCreate();
        // Each init below runs on the main thread during app start in this order; an exception
        // from any of them escapes onCreate and stops the app from starting.
        initRouter();
        initApi();
        DBHelper.getInstance().init(this);
        DatabaseManager.getInstance().init(this);
        RequestManager.getInstance().init(this);
        NotifycationManager.getInstance().init(this);
        AvatarMenu.getInstance().init(this);
        DemoMenuPickerUtils.getInstance().init(this);
        initSns();
        GameBgmManager.getInstance().init();
        JPushManager.getInstance().init(this, new PushMessageHandler());
    }

    /**
     * Sign-in and share handlers, one for each platform SnsManager serves.
     */
    private void initSns() {
        // Each register call pairs a ShareConfig built from SnsConstans with that platform's
        // handler singleton; WeChat also gets its app secret, Weibo a redirect URL, and QQ and
        // Weibo a scope.
        SnsManager sns = SnsManager.getInstance();
        sns.register(this, new ShareConfig().setSnsType(SnsTypeEnum.SNS_TYPE_WECHAT.getSnsType())
                .setAppId(SnsConstans.WECHAT_APP_ID).setAppSecret(SnsConstans.WECHAT_APP_SECRET), WechatManager.getInstance());
        sns.register(this, new ShareConfig().setSnsType(SnsTypeEnum.SNS_TYPE_QQ.getSnsType())
                .setAppId(SnsConstans.QQ_APP_KEY).setScope(SnsConstans.QQ_SCOPE), QqShare.getInstance());
        sns.register(this, new ShareConfig().setSnsType(SnsTypeEnum.SNS_TYPE_WEIBO.getSnsType())
                .setAppId(SnsConstans.SINA_APP_KEY).setRedirectUrl(SnsConstans.REDIRECT_URL_SINA)
                .setScope(SnsConstans.SCOPE_SINA), SinaManager.getInstance());
    }

    /**
     * The server address is a setting: the system property "kaoji.server", else R.string.server_url.
     */
    public String getServerUrl() {
        // getProperty returns the resource string when the property is unset; the string is looked
        // up again on every call.
        return System.getProperty("kaoji.server", getString(R.string.server_url));
    }

    private void initApi() {
        // init, then the host, then build, so the factory is built against getServerUrl's address
        // before any manager is registered.
        ApiFactory factory = ApiFactory.getInstance();
        factory.init(this);
        factory.setHostUrl(getServerUrl()).build(this);
        BaseApiManager[] managers = {AnnouncementApiManager.getInstance(), AreaApiManager.getInstance(),
                AuthApiManager.getInstance(), AuthNewApiManager.getInstance(), BadgeInfoApiManager.getInstance(),
                BannerApiManager.getInstance(), BookApiManager.getInstance(), CertificateApiManager.getInstance(),
                ConcertApiManager.getInstance(), ConfigApiManager.getInstance(), CourseApiManager.getInstance(),
                ExamApiManager.getInstance(), ExericseBookApiManager.getInstance(), FeedbackApiManager.getInstance(),
                GameApiManager.getInstance(), GiftApiManager.getInstance(), GradeApiManager.getInstance(),
                HelpApiManager.getInstance(),
                HomeApiManager.getInstance(), InstitutionApiManager.getInstance(), KaojiApiManager.getInstance(),
                MineApiManager.getInstance(), MsgApiManager.getInstance(), OrderApiManager.getInstance(),
                OtherApiManager.getInstance(), PayApiManager.getInstance(), PreparationApiManager.getInstance(),
                ShareApiManager.getInstance(), SimulateApiManager.getInstance(), SmsApiManager.getInstance(),
                StudentApiManager.getInstance(), StudentColumnApiManager.getInstance(), SubjectApiManager.getInstance(),
                TaskApiManager.getInstance(), TestApiManager.getInstance(), UploadPicApiManager.getInstance(),
                UserApiManager.getInstance(), VideoDanmakuApiManager.getInstance()};
        // Each manager singleton is registered once; a new API manager has to be added to this
        // array to be registered.
        for (BaseApiManager manager : managers) {
            factory.registerApiManager(manager);
        }
    }

    /**
     * ARouter normally finds its route tables by scanning the installed dex files; the tables the
     * route processor generated are handed to it by name instead, as its build plugin would.
     */
    private void initRouter() {
        try {
            // register is private, so it is looked up reflectively and made accessible.
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            // ARouter's own tables (interceptor and autowired services) too, and before init,
            // which looks its services up.
            for (String table : new String[]{"Root$$app", "Providers$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
                // Each name expands to a generated class name, for example ARouter$$Root$$app.
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
        } catch (Exception e) {
            // Any failure is only printed; because the loop sits inside the try, tables after the
            // failing one are not registered, and init still runs below.
            e.printStackTrace();
        }
        ARouter.init(this);
    }

    public JsonObject getJsonConfig() {
        return jsonConfig;
    }

    public void setJsonConfig(JsonObject jsonConfig) {
        this.jsonConfig = jsonConfig;
    }

    /**
     * Same value as AppStatusUtils.getScreenWidth, taken from this application's resources.
     */
    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    ///////////////////////////////////////////播放器///////////////////////////////////////////////

    private PlayerController player;
    /**
     * Created on first use by getPlayerInterface; read it only through that getter.
     */
    private MusicPlayerManager playerInterface;
    private HttpProxyCacheServer proxy;
    private PlayService playService;

    /**
     * 专栏播放器（PlayerManager），第一次使用时创建
     */
    public synchronized PlayerController getPlayer() {
        // Synchronized on the application, so two threads asking at once still get one controller.
        if (player == null) {
            player = new PlayerController(this);
        }
        return player;
    }

    /**
     * 专栏音频播放器（ColumnPlayerManager），第一次使用时创建
     */
    public synchronized PlayerInterface<StuColumn.StuColumnTermList> getPlayerInterface() {
        // Typed as the interface, but always a MusicPlayerManager built with this application.
        if (playerInterface == null) {
            playerInterface = new MusicPlayerManager(this);
        }
        return playerInterface;
    }

    /**
     * 音频缓存代理
     */
    public synchronized HttpProxyCacheServer getProxy() {
        // One proxy for the app's lifetime; getAudioFile goes through here, so the first file
        // lookup also creates the proxy.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(this);
        }
        return proxy;
    }

    /**
     * 代理缓存中该音频的文件，缓存完整后才存在
     */
    public File getAudioFile(String url) {
        // The url is passed as is; isAudioCompleted then checks whether the returned file is on
        // disk.
        return getProxy().getCacheFile(url);
    }

    public boolean isAudioCompleted(File file) {
        return file != null && file.exists();
    }

    public void addPlayList(List<StuColumn.StuColumnTermList> list, PlayListType type) {
        // Hands the list and type to the column player, creating that player first if needed; the
        // third argument is always false here.
        getPlayerInterface().setPlayList(list, type, false);
    }

    /**
     * PlayService sets itself when created and null when destroyed.
     */
    public void setPlayService(PlayService service) {
        this.playService = service;
    }

    public void startPlayService() {
        // startService only requests the start; playService stays null until PlayService sets it,
        // so isPlayServiceStarted is false in between.
        startService(new Intent(this, PlayService.class));
    }

    public boolean isPlayServiceStarted() {
        // True only between PlayService setting itself and clearing itself, not as soon as
        // startPlayService is called.
        return playService != null;
    }

    /**
     * 停止后台播放服务
     */
    public void stopPlayService() {
        // stopService only requests the stop; the reference is cleared only when the service
        // clears it.
        stopService(new Intent(this, PlayService.class));
    }
}
