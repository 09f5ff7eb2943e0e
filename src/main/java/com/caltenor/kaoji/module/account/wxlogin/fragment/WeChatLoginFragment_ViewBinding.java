/*
 * Binds the fragment's three TextView fields by view id from the inflated root and clears them
 * again on unbind. findRequiredViewAsType throws when an id is missing from the layout or is not a
 * TextView.
 */
package com.caltenor.kaoji.module.account.wxlogin.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class WeChatLoginFragment_ViewBinding<T extends WeChatLoginFragment> implements Unbinder {
    protected T target;

    public WeChatLoginFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.loginWeChatBtn = Utils.findRequiredViewAsType(source, R.id.loginWeChatBtn, "field 'loginWeChatBtn'", TextView.class);
        target.loginPwdBtn = Utils.findRequiredViewAsType(source, R.id.loginPwdBtn, "field 'loginPwdBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one clears the target reference at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvRight = null;
        target.loginWeChatBtn = null;
        target.loginPwdBtn = null;
        this.target = null;
    }
}
