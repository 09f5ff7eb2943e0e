/*
 * Binds CustomerQRcodeView's fields to views found by id in the source layout, and sends taps on
 * tv_save through a debouncing listener to clickSave(). unbind() nulls those fields and detaches
 * the listener. It may run once per binding.
 */
package com.caltenor.kaoji.module.customer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CustomerQRcodeView_ViewBinding<T extends CustomerQRcodeView> implements Unbinder {
    protected T target;
    private View view2;

    public CustomerQRcodeView_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        // One required lookup serves both the tvSave field and the click method. The view is kept
        // in view2 so unbind() can remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'clickSave'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.clickSave(v);
            }
        });
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.ivImage = null;
        target.tvSave = null;
        target.divider = null;

        view2.setOnClickListener(null);
        view2 = null;

        this.target = null;
    }
}
