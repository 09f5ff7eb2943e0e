/*
 * Wires the reset-password layout to the fragment. Each view is looked up by id and stored in the
 * fragment's field. The resend label, visibility toggle and submit button all route taps to the
 * one onClick, which dispatches on the view id. Every lookup is required, so a missing id or wrong
 * view type fails at bind time and names the field; unbind clears fields and listeners and may run
 * only once.
 */
package com.caltenor.kaoji.module.account.pwd.reset;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

public class ResetPwdFragment_ViewBinding<T extends ResetPwdFragment> implements Unbinder {
    protected T target;

    /**
     * The three clickable views are held here so unbind can detach their listeners independently
     * of the fragment's fields.
     */
    private View leftTimeView;
    private View pwdToggleView;
    private View commitBtnView;

    public ResetPwdFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mAccountTxt = Utils.findRequiredViewAsType(source, R.id.accountTxt, "field 'mAccountTxt'", ALEditText.class);
        target.mSmsCodeTitle = Utils.findRequiredViewAsType(source, R.id.smsCodeTitle, "field 'mSmsCodeTitle'", TextView.class);
        target.mCodeTxt = Utils.findRequiredViewAsType(source, R.id.codeTxt, "field 'mCodeTxt'", ALEditText.class);
        // Looked up as a plain View, since the field is typed View and needs no cast.
        target.mCodeDivider = Utils.findRequiredView(source, R.id.codeDivider, "field 'mCodeDivider'");
        leftTimeView = Utils.findRequiredView(source, R.id.leftTime, "field 'mLeftTime' and method 'onClick'");
        target.mLeftTime = Utils.castView(leftTimeView, R.id.leftTime, "field 'mLeftTime'", TextView.class);
        // Debouncing drops a second tap that arrives before the first is handled, so one press on
        // the resend label sends one code request.
        leftTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mPwdTitle = Utils.findRequiredViewAsType(source, R.id.pwdTitle, "field 'mPwdTitle'", TextView.class);
        target.mPwdTxt = Utils.findRequiredViewAsType(source, R.id.pwdTxt, "field 'mPwdTxt'", ALEditText.class);
        pwdToggleView = Utils.findRequiredView(source, R.id.pwdToggle, "field 'mPwdToggle' and method 'onClick'");
        target.mPwdToggle = Utils.castView(pwdToggleView, R.id.pwdToggle, "field 'mPwdToggle'", ImageView.class);
        pwdToggleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        commitBtnView = Utils.findRequiredView(source, R.id.commitBtn, "field 'mCommitBtn' and method 'onClick'");
        target.mCommitBtn = Utils.castView(commitBtnView, R.id.commitBtn, "field 'mCommitBtn'", TextView.class);
        // Passing the clicked view lets onClick switch on its id; all three listeners share that
        // entry point.
        commitBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAccountTxt = null;
        target.mSmsCodeTitle = null;
        target.mCodeTxt = null;
        target.mCodeDivider = null;
        target.mLeftTime = null;
        target.mPwdTitle = null;
        target.mPwdTxt = null;
        target.mPwdToggle = null;
        target.mCommitBtn = null;

        // Detaching the listeners releases their captured reference to the fragment.
        leftTimeView.setOnClickListener(null);
        leftTimeView = null;
        pwdToggleView.setOnClickListener(null);
        pwdToggleView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;

        this.target = null;
    }
}
