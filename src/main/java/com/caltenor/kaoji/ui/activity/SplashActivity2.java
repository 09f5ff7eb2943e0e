/*
 * Splash screen that sets the application-wide config bean, opens MainActivity after one second
 * and finishes itself. The bean comes from the JSON that ConfigService cached under
 * "KJ_INIT_CONFIG". If nothing is cached yet, a built-in default JSON holding feedback-page texts
 * and colors plus app settings is parsed instead. The delayed open is posted on a Handler, and
 * onDestroy removes it so it cannot fire after the activity is gone.
 */
package com.caltenor.kaoji.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.caltenor.afdl.util.Preferences;
import com.caltenor.base.activity.TBaseActivity;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigResp;
import com.caltenor.kaoji.module.exam.main.MainActivity;
import com.google.gson.Gson;

public class SplashActivity2 extends TBaseActivity {

    /**
     * Created when the activity is constructed on the main thread, so posted runnables run on the
     * UI thread.
     */
    private Handler handler = new Handler();
    private Gson gson = new Gson();

    private void loadCachedConfig() {
        ConfigResp.ConfigBean configBean = null;
        String cachedConfig = Preferences.getInstance().getString("KJ_INIT_CONFIG", "");
        String json = "{\n" +
                "\t\"feedback\": {\n" +
                "\t\t\"pageTitle\": \"问题反馈\",\n" +
                "\t\t\"desc\": {\n" +
                "\t\t\t\"title\": \"我们非常重视您的意见\\r\\n使用过程中有任何不满意的的地方，都欢迎反馈\",\n" +
                "\t\t\t\"icon\": \"http:\\/\\/cdn.example\\/WechatIMG926.png\"\n" +
                "\t\t},\n" +
                "\t\t\"input\": {\n" +
                "\t\t\t\"title\": \"问题反馈\",\n" +
                "\t\t\t\"titleColor\": \"#4B5369\",\n" +
                "\t\t\t\"hint\": \"请在此处输入您的问题及建议\",\n" +
                "\t\t\t\"hintColor\": \"#D0D4DB\",\n" +
                "\t\t\t\"maxLength\": \"300\"\n" +
                "\t\t},\n" +
                "\t\t\"btn\": {\n" +
                "\t\t\t\"btnName\": \"提交\",\n" +
                "\t\t\t\"btnBgColor\": \"#7BC5F1\",\n" +
                "\t\t\t\"btnTxtColor\": \"#ffffff\"\n" +
                "\t\t}\n" +
                "\t},\n" +
                "\t\"app\": {\n" +
                "\t\t\"appName\": \"乐考级\",\n" +
                "\t\t\"protocolUrl\": \"https:\\/\\/api.example\\/h5\\/user_agreement.html\",\n" +
                "\t\t\"invalidPath\": \"请升级app\",\n" +
                "\t\t\"alertPauseSecond\": 3,\n" +
                "\t\t\"loadingExpireSeconds\": 5\n" +
                "\t}\n" +
                "}";
        // An empty string means no config has been cached yet, as on a first launch before
        // ConfigService has succeeded.
        if (TextUtils.isEmpty(cachedConfig)) {
            configBean = gson.fromJson(json, ConfigResp.ConfigBean.class);
        } else {
            configBean = gson.fromJson(cachedConfig, ConfigResp.ConfigBean.class);
        }
        // Both branches feed this same field that ConfigService also writes, so later readers see
        // either the cached or the default config.
        MApplication.getInstance().configBean = configBean;

    }

    /**
     * finish removes the splash, so Back from MainActivity does not return here.
     */
    private void openMainActivity() {
        MainActivity.startFromTopActivity();
        finish();
    }

    @Override
    public void setContentLayout() {
        layoutId = R.layout.activity_splash2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleBarVisible(false);
        loadCachedConfig();
        // The 1000 ms delay is the only wait; no network response is awaited.
        handler.postDelayed(() -> {
            openMainActivity();
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        // Back sends the task to the background instead of destroying the activity, so the pending
        // open is not cancelled by onDestroy.
        moveTaskToBack(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 检测任务栈
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback, including the delayed openMainActivity.
        handler.removeCallbacksAndMessages(null);
    }
}
