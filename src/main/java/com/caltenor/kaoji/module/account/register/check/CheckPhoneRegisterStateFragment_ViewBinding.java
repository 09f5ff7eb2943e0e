/*
 * Binds five views of the phone registration check fragment into its fields and routes clicks on
 * four of them to onClick. For each clickable view the constructor finds the raw view, casts it
 * into the typed fragment field, keeps the raw view here, then sets a debouncing listener. The
 * account text field is bound without a listener. unbind reverses this: it nulls the fragment
 * fields, detaches the four listeners, drops the raw views and clears target.
 */
package com.caltenor.kaoji.module.account.register.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.ALEditText;

/**
 * Binds the CheckPhoneRegisterStateFragment fields and sends the four button clicks to its
 * onClick. It must be unbound at most once.
 */
public class CheckPhoneRegisterStateFragment_ViewBinding<T extends CheckPhoneRegisterStateFragment> implements Unbinder {
    protected T target;

    private View viewProtocolBtn;
    private View viewNextBtn;
    private View viewToLoginBtn;
    private View viewCheckProtolBtn;

    public CheckPhoneRegisterStateFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // One local view reference is reused for each clickable button in turn.
        View view;
        view = Utils.findRequiredView(source, R.id.protocolBtn, "field 'mProtocolBtn' and method 'onClick'");
        // castView throws if the view is not a TextView, so the layout's view type must match the
        // field.
        target.mProtocolBtn = Utils.castView(view, R.id.protocolBtn, "field 'mProtocolBtn'", TextView.class);
        viewProtocolBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Looked up and cast in one step, since this field needs no click handler.
        target.mAccountTxt = Utils.findRequiredViewAsType(source, R.id.accountTxt, "field 'mAccountTxt'", ALEditText.class);
        view = Utils.findRequiredView(source, R.id.nextBtn, "field 'mNextBtn' and method 'onClick'");
        target.mNextBtn = Utils.castView(view, R.id.nextBtn, "field 'mNextBtn'", TextView.class);
        viewNextBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toLoginBtn, "field 'mToLoginBtn' and method 'onClick'");
        target.mToLoginBtn = Utils.castView(view, R.id.toLoginBtn, "field 'mToLoginBtn'", TextView.class);
        viewToLoginBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkProtolBtn, "field 'mCheckProtolBtn' and method 'onClick'");
        target.mCheckProtolBtn = Utils.castView(view, R.id.checkProtolBtn, "field 'mCheckProtolBtn'", ImageView.class);
        viewCheckProtolBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment fields can be nulled before this.target is cleared.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mProtocolBtn = null;
        target.mAccountTxt = null;
        target.mNextBtn = null;
        target.mToLoginBtn = null;
        target.mCheckProtolBtn = null;

        // Detaching the listeners drops their hold on the fragment, which each one captures as
        // target.
        viewProtocolBtn.setOnClickListener(null);
        viewProtocolBtn = null;
        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
        viewToLoginBtn.setOnClickListener(null);
        viewToLoginBtn = null;
        viewCheckProtolBtn.setOnClickListener(null);
        viewCheckProtolBtn = null;

        // Cleared last so that a second unbind hits the null check above.
        this.target = null;
    }
}
