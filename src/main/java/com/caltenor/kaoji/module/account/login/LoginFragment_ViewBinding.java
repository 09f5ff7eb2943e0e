/*
 * Connects LoginFragment's annotated fields and click method to the views in a given layout tree.
 * The constructor looks up each view by id, fails if it is missing or of the wrong type, stores it
 * on the fragment, and gives the five button views a debouncing listener that calls
 * LoginFragment.onClick. unbind reverses all of it. The button views are also kept here so their
 * listeners can still be removed after the fragment's fields are cleared.
 */
package com.caltenor.kaoji.module.account.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    protected T target;

    private View viewPwdToggle;
    private View viewLoginBtn;
    private View viewResetPwdBtn;
    private View viewFindAccountBtn;
    private View viewToRegisterBtn;

    public LoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The text fields have no click handler, so each is looked up and cast in one step.
        target.mAccountTxt = Utils.findRequiredViewAsType(source, R.id.accountTxt, "field 'mAccountTxt'", ALEditText.class);
        target.mPwdTxt = Utils.findRequiredViewAsType(source, R.id.pwdTxt, "field 'mPwdTxt'", ALEditText.class);
        // The toggle is looked up once as a plain View so the same reference serves both the field
        // and the listener; the description string names both uses for the error message when the
        // id is missing.
        view = Utils.findRequiredView(source, R.id.pwdToggle, "field 'mPwdToggle' and method 'onClick'");
        target.mPwdToggle = Utils.castView(view, R.id.pwdToggle, "field 'mPwdToggle'", ImageView.class);
        viewPwdToggle = view;
        // Debouncing drops a second click that arrives before the first has been handled and
        // reset, so a fast double tap produces one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Each remaining button repeats the toggle's steps: one lookup, a cast into the fragment
        // field, a local reference and a listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.loginBtn, "field 'mLoginBtn' and method 'onClick'");
        target.mLoginBtn = Utils.castView(view, R.id.loginBtn, "field 'mLoginBtn'", TextView.class);
        viewLoginBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.resetPwdBtn, "field 'mResetPwdBtn' and method 'onClick'");
        target.mResetPwdBtn = Utils.castView(view, R.id.resetPwdBtn, "field 'mResetPwdBtn'", TextView.class);
        viewResetPwdBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.findAccountBtn, "field 'mFindAccountBtn' and method 'onClick'");
        target.mFindAccountBtn = Utils.castView(view, R.id.findAccountBtn, "field 'mFindAccountBtn'", TextView.class);
        viewFindAccountBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toRegisterBtn, "field 'mToRegisterBtn' and method 'onClick'");
        target.mToRegisterBtn = Utils.castView(view, R.id.toRegisterBtn, "field 'mToRegisterBtn'", TextView.class);
        viewToRegisterBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target works as the bound flag: it is null only after a completed unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mAccountTxt = null;
        target.mPwdTxt = null;
        target.mPwdToggle = null;
        target.mLoginBtn = null;
        target.mResetPwdBtn = null;
        target.mFindAccountBtn = null;
        target.mToRegisterBtn = null;

        // Listeners are removed through the views kept here, because the fragment fields that also
        // held them were nulled above.
        viewPwdToggle.setOnClickListener(null);
        viewPwdToggle = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewResetPwdBtn.setOnClickListener(null);
        viewResetPwdBtn = null;
        viewFindAccountBtn.setOnClickListener(null);
        viewFindAccountBtn = null;
        viewToRegisterBtn.setOnClickListener(null);
        viewToRegisterBtn = null;

        // Cleared last, so a failure part way through leaves the binding still marked as bound.
        this.target = null;
    }
}
