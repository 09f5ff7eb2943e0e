/*
 * Loads the WeChat helper content from the help API each time the screen resumes and fills the
 * close button, header and customer-helper section from the response. onResume calls
 * requestWeChatHelper, which builds one request handler on first use and cancels and restarts it
 * on later calls. onSuccess binds only when the response's unikey differs from the last one
 * stored. The close icon keeps its action in a view tag, which onClick reads back and dispatches.
 */
package com.caltenor.kaoji.module.help.wechathelper.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.action.TextCompare;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.HelpApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.CloseBtn;
import com.caltenor.kaoji.bean.CustomerHelper;
import com.caltenor.kaoji.bean.ImgBean;
import com.caltenor.kaoji.bean.WeChatBindHeader;
import com.caltenor.kaoji.bean.WeChatHelper;
import com.caltenor.kaoji.module.exam.main.view2.ButtonBinder;
import com.caltenor.kaoji.module.help.wechathelper.util.WeChatImageLoader;
import com.caltenor.kaoji.module.help.wechathelper.view.WeChatHelperView;

public class WeChatHelperPresenter extends BasePresenter<WeChatHelperView> implements View.OnClickListener{
    /**
     * Created lazily on the first request and reused for every later one.
     */
    private ApiRequestHandler requestHandler;
    /**
     * Built in the constructor, so the view's bind button must already exist when the presenter is
     * made.
     */
    private ButtonBinder bindButtonBinder;
    /**
     * Holds the unikey of the last bound response; onSuccess compares against it to skip content
     * it has already shown.
     */
    private String unikey = "";

    public WeChatHelperPresenter(Context context, WeChatHelperView view) {
        super(context, view);
        bindButtonBinder = new ButtonBinder(context, view.getBindButton());
    }


    private void bindHeader(WeChatBindHeader header) {
        if (header == null) return;
        TextView tvTitle = view.getTitle();
        tvTitle.setText(header.getTitle());
        if (!TextUtils.isEmpty(header.getTitleColor())) {
            // Color.parseColor throws IllegalArgumentException for a value it cannot parse; such a
            // value leaves the current colour.
            try {
                tvTitle.setTextColor(Color.parseColor(header.getTitleColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        TextView tvDesc = view.getDesc();
        // Placeholder and error images are set on the shared loader before load, which renders the
        // description, possibly with inline img tags, into tvDesc.
        WeChatImageLoader imageLoader = WeChatImageLoader.getInstance();
        imageLoader.setPlaceholder(R.drawable.wechat_avatar_default);
        imageLoader.setErrorImage(R.drawable.wechat_avatar_default);
        imageLoader.load(header.getDesc(), tvDesc);
        if (!TextUtils.isEmpty(header.getDescColor())) {
            try {
                tvDesc.setTextColor(Color.parseColor(header.getDescColor()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // No top margin when the description already contains an inline image
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getSucker().getLayoutParams();
        // A description such as "Scan <img src=...>" gives a margin of 0; a null, empty or
        // plain-text one such as "Add us" gives the px_60 offset. The cast above fails unless the
        // sucker sits in a RelativeLayout.
        layoutParams.topMargin = (TextUtils.isEmpty(header.getDesc()) || !header.getDesc().contains("<img src=")) ?
                getContext().getResources().getDimensionPixelOffset(R.dimen.px_60) : 0;
        view.getSucker().setLayoutParams(layoutParams);
    }

    private void bindCloseButton(CloseBtn closeButton) {
        if (closeButton == null) return;
        ImageView ivClose = view.getCloseButton();
        ImageLoader.loadDefault(ivClose, closeButton.getIcon());
        // The action travels with the view under tag_key so that onClick can fetch it without
        // keeping a field.
        ivClose.setTag(R.id.tag_key, closeButton.getAction());
        ivClose.setOnClickListener(WeChatHelperPresenter.this);
    }

    private void requestWeChatHelper() {
        // The first call builds the handler and its callback; later calls cancel any running
        // request on the same handler before it is started again.
        if (requestHandler == null) {
            requestHandler = HelpApiManager.getInstance().reqquestServiceWeChat().setApiRequestCallback(new ApiCallback<WeChatHelper>() {
                @Override
                public void onSuccess(WeChatHelper wechathelper) {
                    hideLoading();
                    // A null response leaves the shown content and the stored unikey as they were.
                    if (wechathelper == null) return;
                    // Skip rebinding when the content has not changed
                    if (TextCompare.isEqual(unikey, wechathelper.getUnikey()))
                        return;
                    // The key is stored before binding, so an identical later response is skipped
                    // even if a bind step fails.
                    unikey = wechathelper.getUnikey();
                    // Each bind method returns early on a null section, so missing parts leave
                    // their views unchanged.
                    bindCloseButton(wechathelper.getCloseBtn());
                    bindHeader(wechathelper.getHeader());
                    bindCustomerHelper(wechathelper.getCustomerHelper());
                }

                @Override
                public void onFailure(int errorCode, String errorMessage) {
                    // Failures only end the loading state; the view keeps whatever it showed
                    // before.
                    hideLoading();
                }
            });
        } else {
            requestHandler.cancel();
        }
        requestHandler.go();
        addRequestHandler(requestHandler);
    }

    private void bindCustomerHelper(CustomerHelper customerHelper) {
        if (customerHelper == null) return;
        ImgBean imgBean = customerHelper.getImg2();
        if (imgBean != null) {
            // The bean's width and height pass through AppStatusUtils.dpToPx before they size the
            // image.
            ImageLoader.loadWithSize(view.getSucker(), imgBean.getSrc(), AppStatusUtils.dpToPx(getContext(), imgBean.getWidth()), AppStatusUtils.dpToPx(getContext(), imgBean.getHeight()));
        }
        bindButtonBinder.setKey(getContext().hashCode());
        bindButtonBinder.bind(customerHelper.getBtn());
        // A null hint clears the text, since TextView shows nothing for null.
        view.getHint().setText(customerHelper.getUseHint());
    }

    @Override
    public void onStart() {

    }


    @Override
    public void onResume() {
        // Every resume requests again; the unikey check keeps unchanged content from being
        // rebound.
        requestWeChatHelper();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        // Only the close button gets this listener, and the id check ignores any other view.
        if (vid == R.id.iv_right) {
            Object object = v.getTag(R.id.tag_key);
            // No tag means the close action was null, so the click does nothing.
            if (object == null) return;
            // The tag must be an ActionBean or the cast throws; the presenter's hashCode is passed
            // with it, while the bind button uses the context's hashCode.
            ActionDispatcher.dispatchAction((ActionBean) object, this.hashCode());
        }
    }
}
