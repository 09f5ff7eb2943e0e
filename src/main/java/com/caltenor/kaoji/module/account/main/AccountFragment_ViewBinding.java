/*
 * Wires six buttons of the account fragment's view to the fragment's onClick and unhooks them
 * again on unbind. The constructor finds each view by id in the source view, keeps it in a field
 * and gives it the shared listener. unbind removes each listener, drops the view and finally
 * clears target, so later calls fail fast. No view is written into the fragment itself; only
 * clicks are routed.
 */
package com.caltenor.kaoji.module.account.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Sends the six AccountFragment button clicks to its onClick. It must be unbound at most once.
 */
public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can find each view again and detach its listener.
     */
    private View viewToServer;
    private View viewLoginBtn;
    private View viewRegisterBtn;
    private View viewToFindAccount;
    private View viewWechatBtn;
    private View viewQqBtn;

    public AccountFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // One debouncing listener for all buttons, so quick double taps start one action.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed through, so onClick must tell the buttons apart by
                // that view.
                target.onClick(clicked);
            }
        };
        // findRequiredView throws if the id is absent from the layout and names the method in its
        // message, so a layout missing any of these buttons fails at binding time.
        viewToServer = Utils.findRequiredView(source, R.id.toServer, "method 'onClick'");
        viewToServer.setOnClickListener(listener);
        viewLoginBtn = Utils.findRequiredView(source, R.id.loginBtn, "method 'onClick'");
        viewLoginBtn.setOnClickListener(listener);
        viewRegisterBtn = Utils.findRequiredView(source, R.id.registerBtn, "method 'onClick'");
        viewRegisterBtn.setOnClickListener(listener);
        viewToFindAccount = Utils.findRequiredView(source, R.id.toFindAccount, "method 'onClick'");
        viewToFindAccount.setOnClickListener(listener);
        viewWechatBtn = Utils.findRequiredView(source, R.id.wechatBtn, "method 'onClick'");
        viewWechatBtn.setOnClickListener(listener);
        viewQqBtn = Utils.findRequiredView(source, R.id.qqBtn, "method 'onClick'");
        viewQqBtn.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
        // A second unbind call throws here, because target is cleared at the end of the first.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        viewToServer.setOnClickListener(null);
        viewToServer = null;
        viewLoginBtn.setOnClickListener(null);
        viewLoginBtn = null;
        viewRegisterBtn.setOnClickListener(null);
        viewRegisterBtn = null;
        viewToFindAccount.setOnClickListener(null);
        viewToFindAccount = null;
        viewWechatBtn.setOnClickListener(null);
        viewWechatBtn = null;
        viewQqBtn.setOnClickListener(null);
        viewQqBtn = null;

        this.target = null;
    }
}
