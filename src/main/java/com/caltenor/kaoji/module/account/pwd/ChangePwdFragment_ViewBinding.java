/*
 * Wires the change-password layout to the fragment. The constructor looks up each view by id,
 * stores it in the fragment's field, and routes modify-button taps to onClick; unbind reverses all
 * of that. Each lookup is required, so a layout missing any id or holding the wrong view type
 * fails at bind time, with the quoted field name in the message.
 */
package com.caltenor.kaoji.module.account.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class ChangePwdFragment_ViewBinding<T extends ChangePwdFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the target's field so unbind can still detach the listener after the fields
     * are cleared.
     */
    private View modifyBtnView;

    public ChangePwdFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mOldPwdEditView = Utils.findRequiredViewAsType(source, R.id.oldPwdEditView, "field 'mOldPwdEditView'", EditText.class);
        target.mOldPwdLayout = Utils.findRequiredViewAsType(source, R.id.oldPwdLayout, "field 'mOldPwdLayout'", LinearLayout.class);
        target.mNewPwdEditView = Utils.findRequiredViewAsType(source, R.id.newPwdEditView, "field 'mNewPwdEditView'", EditText.class);
        target.mNewPwdLayout = Utils.findRequiredViewAsType(source, R.id.newPwdLayout, "field 'mNewPwdLayout'", LinearLayout.class);
        target.mNewPwdAgainEditView = Utils.findRequiredViewAsType(source, R.id.newPwdAgainEditView, "field 'mNewPwdAgainEditView'", EditText.class);
        target.mNewPwdAgainLayout = Utils.findRequiredViewAsType(source, R.id.newPwdAgainLayout, "field 'mNewPwdAgainLayout'", LinearLayout.class);
        modifyBtnView = Utils.findRequiredView(source, R.id.modifyBtn, "field 'mModifyBtn' and method 'onClick'");
        target.mModifyBtn = Utils.castView(modifyBtnView, R.id.modifyBtn, "field 'mModifyBtn'", TextView.class);
        // The debouncing listener drops a second tap that arrives before the first is handled, so
        // one press triggers one password request.
        modifyBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mOldPwdEditView = null;
        target.mOldPwdLayout = null;
        target.mNewPwdEditView = null;
        target.mNewPwdLayout = null;
        target.mNewPwdAgainEditView = null;
        target.mNewPwdAgainLayout = null;
        target.mModifyBtn = null;

        // Clearing the listener drops its reference to the fragment, so the view no longer keeps
        // the fragment reachable.
        modifyBtnView.setOnClickListener(null);
        modifyBtnView = null;

        this.target = null;
    }
}
