package com.caltenor.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.action.OvtLinkChecker;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.afdl.views.AfdlWebView;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.event.ExitEvent;
import com.caltenor.base.module.event.FinishEvent;
import com.caltenor.base.util.Base64Util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Route(path = "/pages/path/webview")
public class WebViewActivity extends TBaseTitleBarActivity implements AfdlWebView.AfdlWebViewListener {

    private AfdlWebView webView;

    private int uid;
    private String session;

    @Autowired
    String url;

    @Autowired
    int dontAppend;

    /**
     * Created during field initialization on the main thread, so posts through it run on the UI
     * thread.
     */
    private Handler handler = new Handler();

    private void postUserInfoLoad() {
        // JavascriptInterface methods are called off the UI thread, and the WebView must only be
        // touched on the UI thread, so the JS reply is posted here instead of being made directly.
        handler.post(() -> callJsGetUserInfo());
    }

    /**
     * 释放webview
     */
    private void releaseWebView() {

        // The null check and the reset below let this run more than once, and make onBackPressed
        // fall through to super once the view is gone.
        if (webView != null) {
            webView.stopLoading();

            webView.release();

            webView = null;
        }
    }

    /**
     * 启动WebView页面
     *
     * @param url     web链接
     * @param title   要显示的标题
     */
    public static void start(Activity context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEBVIEW_URL_KEY", url);
        intent.putExtra("WEBVIEW_TITLE_KEY", title);
        // uid and session are captured at launch time and read back by buildUrl.
        intent.putExtra("REQUEST_INT_TYPE", ApiFactory.getInstance().getUid());
        intent.putExtra("REQUEST_STRING_TYPE", ApiFactory.getInstance().getSessionId());
        context.startActivity(intent);
    }

    /**
     * @param url         web链接
     * @param title       要显示的标题
     * @param requestCode 请求码
     */
    public static void startForResult(Fragment fragment, String url, String title, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra("WEBVIEW_URL_KEY", url);
        intent.putExtra("WEBVIEW_TITLE_KEY", title);
        intent.putExtra("REQUEST_INT_TYPE", ApiFactory.getInstance().getUid());
        intent.putExtra("REQUEST_STRING_TYPE", ApiFactory.getInstance().getSessionId());
        fragment.startActivityForResult(intent, requestCode);
    }

    private String getVersionParam() {
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return "version=" + version;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String buildUrl() {
        // A missing or empty session becomes "0", so both the query and the JS call always carry a
        // value.
        session = getIntent().getStringExtra("REQUEST_STRING_TYPE");
        if (TextUtils.isEmpty(session)) {
            session = "0";
        }
        uid = getIntent().getIntExtra("REQUEST_INT_TYPE", 0);

        String result;

        // An intent URL takes priority, and the router's Base64 url is decoded only when no intent
        // URL was given.
        String originUrl = getIntent().getStringExtra("WEBVIEW_URL_KEY");
        if (TextUtils.isEmpty(originUrl) && !TextUtils.isEmpty(url)) {
            originUrl = new String(Base64Util.decode(url));
        }

        // With dontAppend equal to 1, the URL is loaded exactly as given and no parameters are
        // added.
        if (dontAppend == 1) {
            return originUrl;
        }
        String connectSymbol;

        if (originUrl.contains("?")) {
            connectSymbol = "&";
            result = connectSymbol + getVersionParam();
        } else {
            connectSymbol = "?";
            originUrl += connectSymbol;
            result = getVersionParam();
        }

        // These are plain substring checks on the whole URL, so any occurrence of "uid=",
        // "session" or "platform" anywhere suppresses that parameter.
        if (!originUrl.contains("uid=")) {
            result += "&uid=" + uid;
        }

        if (!originUrl.contains("session")) {
            try {
                result = result + "&session=" + URLEncoder.encode(session, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (!originUrl.contains("platform")) {
            result = result + "&platform=android";
        }

        result = originUrl + result;

        return result;
    }

    private boolean handleTaskAudioUrl(String url) {
        // Only an exact match counts. The empty result intent lets a startForResult caller see
        // RESULT_OK.
        if (url.equals("ovt://task_audio_student")) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return false;
    }

    private boolean handleRecordVideoUrl(String url) {
        if (url.equals("ovt://record_video")) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return false;
    }

    /**
     * The page calls userInfo.GetUserInfo(), and the answer arrives as a call to the page's own
     * global GetUserInfo(uid, session) function.
     */
    public class JsBridge {
        @JavascriptInterface
        public void GetUserInfo() {
            postUserInfoLoad();
        }
    }

    private void setupWebView() {
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    private void callJsGetUserInfo() {
        // Relies on buildUrl having already set uid and session. The session is placed inside
        // single quotes as a JS string literal.
        webView.loadUrl("javascript:GetUserInfo(" + uid + ",'" + session + "')");
    }


    @Override
    public void onTitleReceived(String title) {
        setTitleHtml(title);
    }

    @Override
    public boolean handleSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }

    @Override
    protected void backAndFinish() {
        onBackPressed();
    }

    @Override
    public void initContent(Bundle saveInstanceState) {
        // Injection must happen before buildUrl, which reads the injected url and dontAppend.
        ARouter.init(getApplication());
        ARouter.getInstance().inject(this);

        // init view
        setTitleHtml(getIntent().getStringExtra("WEBVIEW_TITLE_KEY"));

        webView = new AfdlWebView(this);

        fragmentContent.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        webView.attach(this, this);

        setupWebView();

        webView.addJavascriptInterface(new JsBridge(), "userInfo");

        WebSettings settings = webView.getSettings();

        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // load Url
        webView.loadUrl(buildUrl());
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // The loading indicator is hidden once progress passes 80, before the page has fully
        // finished.
        if (newProgress > 80) {
            hideLoading();
        }
    }

    @Override
    public boolean shouldOverrideUrl(String url) {

        // Any navigation shows the close button, and onBackPressed hides it again once there is no
        // more history.
        setCloseVisibility(View.VISIBLE);
        if (handleRecordVideoUrl(url)) {
            return true;
        }

        if (handleTaskAudioUrl(url)) {
            return true;
        }

        // Any other URL gets whatever OvtLinkChecker reports for it.
        return OvtLinkChecker.getInstance().isOvtLink(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            // History is checked again after stepping back, so the close button disappears on
            // reaching the first page.
            if (!webView.canGoBack()) {
                setCloseVisibility(View.GONE);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released only after the superclass teardown has run.
        super.onDestroy();
        releaseWebView();
    }

    /**
     * Either event closes this page.
     */
    public void onEventMainThread(ExitEvent event) {
        finish();
    }

    public void onEventMainThread(FinishEvent event) {
        finish();
    }
}
