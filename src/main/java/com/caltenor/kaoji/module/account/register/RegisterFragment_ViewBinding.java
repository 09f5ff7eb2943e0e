/*
 * Binds the fragment's views by id and routes clicks on leftTime, pwdToggle and loginBtn to the
 * fragment's onClick, then undoes all of it in unbind. Each lookup throws if the id is missing or
 * the view has the wrong type, and the quoted field or method name goes into the message. The
 * three clickable views are kept in fields so that unbind can detach their listeners after nulling
 * the target's fields. unbind can succeed only once.
 */
package com.caltenor.kaoji.module.account.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class RegisterFragment_ViewBinding<T extends RegisterFragment> implements Unbinder {
    /**
     * Becomes null once unbind has run, which is what makes a second unbind throw.
     */
    protected T target;

    private View pwdToggleView;

    private View loginBtnView;

    private View leftTimeView;

    public RegisterFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.phoneTxt, "field 'mPhoneTxt'", TextView.class);
        target.mSmsCodeTitle = Utils.findRequiredViewAsType(source, R.id.smsCodeTitle, "field 'mSmsCodeTitle'", TextView.class);
        target.mCodeTxt = Utils.findRequiredViewAsType(source, R.id.codeTxt, "field 'mCodeTxt'", ALEditText.class);
        // Clickable views are found untyped first and then cast, so one reference carries both the
        // field value and the click listener.
        view = Utils.findRequiredView(source, R.id.leftTime, "field 'mLeftTime' and method 'onClick'");
        target.mLeftTime = Utils.castView(view, R.id.leftTime, "field 'mLeftTime'", TextView.class);
        leftTimeView = view;
        // The debouncing listener drops repeated clicks, so a fast double tap normally reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mPwdTitle = Utils.findRequiredViewAsType(source, R.id.pwdTitle, "field 'mPwdTitle'", TextView.class);
        target.mPwdTxt = Utils.findRequiredViewAsType(source, R.id.pwdTxt, "field 'mPwdTxt'", ALEditText.class);
        view = Utils.findRequiredView(source, R.id.pwdToggle, "field 'mPwdToggle' and method 'onClick'");
        target.mPwdToggle = Utils.castView(view, R.id.pwdToggle, "field 'mPwdToggle'", ImageView.class);
        pwdToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = Utils.castView(view, R.id.loginBtn, "field 'mLoginBtn'", TextView.class);
        loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPhoneTxt = null;
        target.mSmsCodeTitle = null;
        target.mCodeTxt = null;
        target.mLeftTime = null;
        target.mPwdTitle = null;
        target.mPwdTxt = null;
        target.mPwdToggle = null;
        target.mLoginBtn = null;

        // Removing the listeners stops the views from holding the anonymous classes, which capture
        // the target fragment.
        leftTimeView.setOnClickListener(null);
        leftTimeView = null;
        pwdToggleView.setOnClickListener(null);
        pwdToggleView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;

        this.target = null;
    }
}
