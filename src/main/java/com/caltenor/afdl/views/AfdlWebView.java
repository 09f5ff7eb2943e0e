package com.caltenor.afdl.views;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView of the app's pages: JavaScript and DOM storage on, and the page's title, progress,
 * links and SSL errors handed to the screen that attaches itself.
 */
public class AfdlWebView extends WebView {

    /**
     * What the screen showing the page is told.
     */
    public interface AfdlWebViewListener {
        void onTitleReceived(String title);

        /**
         * @return true when the error was handled; false cancels the load.
         */
        boolean handleSslError(WebView view, SslErrorHandler handler, SslError error);

        void onProgressChanged(int newProgress);

        /**
         * @return true when the screen handled the link itself.
         */
        boolean shouldOverrideUrl(String url);
    }

    private AfdlWebViewListener listener;

    public AfdlWebView(Context context) {
        super(context);
        init();
    }

    public AfdlWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return listener != null && listener.shouldOverrideUrl(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (listener == null || !listener.handleSslError(view, handler, error)) {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) {
                    listener.onTitleReceived(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (listener != null) {
                    listener.onProgressChanged(newProgress);
                }
            }
        });
    }

    /**
     * Starts telling listener about the page shown in activity.
     */
    public void attach(Activity activity, AfdlWebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Starts telling listener about the page shown in fragment.
     */
    public void attachFragment(Fragment fragment, AfdlWebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Detaches the listener and frees the page; the view can't be used afterwards.
     */
    public void release() {
        listener = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }
}
