/*
 * Shows a help screen. After init, the presenter fetches help data, and onHelpLoaded sets the
 * title, loads the help URL into the web view and styles up to two bottom buttons from the
 * response. A tap on a bottom button dispatches the ActionBean stored in its tag. Back steps
 * through web history and hides the title bar on returning to the first page, and each navigation
 * to a new URL shows the bar again.
 */
package com.caltenor.kaoji.module.help;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;

import com.caltenor.afdl.views.AfdlWebView;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.Btn;
import com.caltenor.kaoji.bean.HelpResp;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends TBaseFragment<HelpPresenter> implements HelpView, View.OnClickListener, AfdlWebView.AfdlWebViewListener {


    @BindView(R.id.webview)
    AfdlWebView mAfdlWebView;

    @BindView(R.id.iv_bottom)
    ImageView ivBottom;

    @BindView(R.id.leftBtn)
    TextView leftBtn;

    @BindView(R.id.rightBtn)
    TextView rightBtn;

    /**
     * Left comes before right, so response button 0 styles leftBtn and button 1 styles rightBtn;
     * any further buttons are ignored.
     */
    private List<TextView> bottomButtons = new ArrayList<>();

    @Override
    public void setLayoutResource() {
        this.layoutResId = R.layout.fragment_help;
    }

    @Override
    public void initViews(Bundle bundle) {
        setupWebView();

        bottomButtons.add(leftBtn);
        bottomButtons.add(rightBtn);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        // The presenter is created only after initViews has bound the views, so its response can
        // safely update them.
        this.presenter = new HelpPresenter(getContext(), this);
        this.presenter.requestHelp();
    }

    @Override
    public void onHelpLoaded(HelpResp helpResp) {
        // A null response leaves the page as it is.
        if (helpResp == null) return;
        setPageTitle(helpResp.getPageTitle());
        // A null or empty URL skips loading and leaves the web view as it was.
        if (!TextUtils.isEmpty(helpResp.getHelpUrl()))
            mAfdlWebView.loadUrl(helpResp.getHelpUrl());

        renderButtons(helpResp);
    }

    private void renderButtons(HelpResp helpResp) {
        List<Btn> buttons = helpResp.getBtns();
        // A null list hides the bottom image; an empty list keeps it visible but styles no
        // buttons.
        if (buttons == null) {
            ivBottom.setVisibility(View.GONE);
            return;
        } else {
            ivBottom.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < buttons.size(); i++) {
            Btn btn = buttons.get(i);
            if (i < bottomButtons.size()) {
                TextView bottomButton = bottomButtons.get(i);

                bottomButton.setText(TextUtils.isEmpty(btn.getBtnName()) ? "" : btn.getBtnName());
                // Trimmed because Color.parseColor does not accept surrounding spaces; a value it
                // cannot parse, unlike "#FF0000", throws IllegalArgumentException and is skipped.
                if (!TextUtils.isEmpty(btn.getTextColor())) {
                    try {
                        bottomButton.setTextColor(Color.parseColor(btn.getTextColor().trim()));
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                if (!TextUtils.isEmpty(btn.getBgColor())) {
                    try {
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(Color.parseColor(btn.getBgColor().trim()));
                        // A radius far larger than any normal button height turns both ends into
                        // full semicircles.
                        drawable.setCornerRadius(1000.0F);
                        bottomButton.setBackground(drawable);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
                bottomButton.setVisibility(View.VISIBLE);
                // The tag carries the ActionBean that onClick reads back.
                bottomButton.setTag(btn.getAction());
                bottomButton.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onBackPress() {
        if (mAfdlWebView != null) {
            if (mAfdlWebView.canGoBack()) {
                mAfdlWebView.goBack();
                // After going back, if no history remains, the first page is showing again, so the
                // title bar is hidden; the return keeps the activity open.
                if (!mAfdlWebView.canGoBack()) {
                    setTitleBarVisibility(View.GONE);
                }
                return;
            }
        }
        // Reached only when there is no web view or no history left.
        getActivity().finish();
    }

    @Override
    public void onTitleReceived(String title) {

    }

    public void setTitleBarVisibility(int visibility) {
        // Only a title-bar activity has a bar to toggle; any other host is left alone.
        if (getActivity() instanceof TBaseTitleBarActivity) {
            TBaseTitleBarActivity activity = (TBaseTitleBarActivity) getActivity();
            if (activity != null) {
                activity.setTitleBarVisible(visibility == View.VISIBLE);
            }
        }
    }

    @Override
    public boolean handleSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError error) {
        return false;
    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // Shows the title bar for every navigation to a new URL, which onBackPress hides again
        // when history runs out.
        setTitleBarVisibility(View.VISIBLE);
        return false;
    }

    // Exposed to the page's JavaScript as "userInfo"; currently does nothing.
    public class UserInfoBridge {
        @JavascriptInterface
        public void GetUserInfo() {
        }
    }

    private void setupWebView() {
        mAfdlWebView.addJavascriptInterface(new UserInfoBridge(), "userInfo");
        WebSettings webSettings = mAfdlWebView.getSettings();
        // setMixedContentMode exists only from API 21, so older versions keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mAfdlWebView.attachFragment(this, this);
    }

    @Override
    public void onClick(View view) {
        // The tag must hold an ActionBean, set in renderButtons; it is passed on together with the
        // host activity's hash code.
        ActionDispatcher.dispatchAction((ActionBean) view.getTag(), getActivity().hashCode());
    }
}
