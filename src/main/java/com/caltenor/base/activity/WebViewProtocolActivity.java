/*
 * Shows the user agreement page in a plain WebView and keeps the confirm button disabled during a
 * five-second countdown. The page address comes from the application's config bean and falls back
 * to a fixed URL. Tapping confirm stores IS_READ_PROTOCOL_KEY as true and finishes. Back presses
 * are swallowed, so confirm is the only exit this class offers. The timer is cancelled in
 * onDestroy.
 */
package com.caltenor.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.util.Preferences;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ConfigResp;

/**
 * webview显示用户协议页
 */
public class WebViewProtocolActivity extends TBaseActivity {

    private Button agreeButton;
    /**
     * Runs 5000 ms with a 1000 ms tick. The label shows whole seconds left by integer division, so
     * 3999 ms remaining displays "确定(3)".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int seconds = (int) (millisUntilFinished / 1000);
            String secondsStr = String.valueOf(seconds);

            agreeButton.setText("确定(" + seconds + ")");
            agreeButton.setClickable(false);
            agreeButton.setEnabled(false);
        }

        @Override
        public void onFinish() {
            agreeButton.setClickable(true);
            agreeButton.setEnabled(true);
            // The main colour replaces the dark background that initViews sets only once the
            // countdown ends.
            agreeButton.setBackgroundResource(R.color.common_btn_main_color_normal);
            agreeButton.setText("确定");
        }
    };

    public static void start() {
        // Launches from whichever activity CurrentActivity currently holds, and does nothing if
        // there is none.
        Activity activity = CurrentActivity.getInstance().getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, WebViewProtocolActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Returns "" when the config or its app section is missing. The app value itself may be empty
     * or null, and TextUtils.isEmpty in initViews covers both cases.
     */
    private String getProtocolUrl() {
        String protocolUrl = "";
        ConfigResp.ConfigBean configBean = MApplication.getInstance().configBean;
        if (configBean == null) {
            return protocolUrl;
        }

        ConfigResp.ConfigBean.AppBean app = configBean.getApp();
        if (app == null) {
            return protocolUrl;
        }

        protocolUrl = app.getProtocolUrl();

        return protocolUrl;
    }

    private void initViews() {
        WebView webView = (WebView) findViewById(R.id.webview_protocol);
        AutoBgImageView backImage = (AutoBgImageView) findViewById(R.id.title_back);
        TextView centerText = (TextView) findViewById(R.id.center_txt);

        // Must be assigned before the timer starts, because onTick and onFinish write to this
        // button.
        agreeButton = (Button) findViewById(R.id.webview_protocol_btn);
        agreeButton.setOnClickListener(this::onAgreeClick);

        // The back arrow is hidden to match the disabled back press below.
        backImage.setVisibility(View.INVISIBLE);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        String protocolUrl = getProtocolUrl();
        if (TextUtils.isEmpty(protocolUrl)) {
            protocolUrl = "https://app.example/h5/user_agreement.html";
        }

        webView.loadUrl(protocolUrl);

        centerText.setText(R.string.TxtSettingProtocol);

        agreeButton.setBackgroundResource(R.drawable.all_darkbackground);

        countDownTimer.start();
    }

    private void onAgreeClick(View view) {
        Preferences.getInstance().putBoolean("IS_READ_PROTOCOL_KEY", true);
        finish();
    }

    @Override
    public void setContentLayout() {
        layoutId = R.layout.activity_webview_protocol;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Left empty so that back presses cannot skip the agreement.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onDestroy() {
        // Cancelled so that no tick or finish callback touches the button after the activity is
        // gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
