/*
 * Binds SetAddressDialog's fields to its layout and sends close-button clicks to the dialog's
 * onClick. The constructor finds the close button once and keeps it in closeView so its listener
 * can be removed later. It also looks up the seven text and edit fields. unbind nulls the fields,
 * detaches the listener from closeView and clears the target. A second unbind throws.
 */
package com.caltenor.kaoji.module.exam.sign.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class SetAddressDialog_ViewBinding<T extends SetAddressDialog> implements Unbinder {
    protected T target;
    /**
     * Kept apart from target.mCloseBtn because unbind still needs this view after that field has
     * been set to null.
     */
    private View closeView;
    public SetAddressDialog_ViewBinding(T target, View view){
        this.target = target;
        // Lookup and cast are split so the one view can fill the field and also take the click
        // listener.
        View view1 = Utils.findRequiredView(view, R.id.closeBtn, "field 'mCloseBtn' and method 'onClick'");
        target.mCloseBtn = Utils.castView(view1, R.id.closeBtn, "field 'mCloseBtn'", ImageView.class);
        closeView = view1;
        // Debouncing drops a second click that arrives before the first is handled, so a double
        // tap does not start slideOut twice.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mExamProvinceTxt = Utils.findRequiredViewAsType(view, R.id.exam_provinceTxt, "field 'mExamProvinceTxt'", TextView.class);
        target.mExamCityTxt = Utils.findRequiredViewAsType(view, R.id.examcityTxt, "field 'mExamCityTxt'", TextView.class);
        target.mMailprovinceTxt = Utils.findRequiredViewAsType(view, R.id.mailprovinceTxt, "field 'mMailprovinceTxt'", TextView.class);
        target.mMailcityTxt = Utils.findRequiredViewAsType(view, R.id.mailcityTxt, "field 'mMailcityTxt'", TextView.class);
        target.mMailareaTxt = Utils.findRequiredViewAsType(view, R.id.mailareaTxt, "field 'mMailareaTxt'", TextView.class);
        target.mMailAdressEdit = Utils.findRequiredViewAsType(view, R.id.mailAdressEdit, "field 'mMailAdressEdit'", EditText.class);
        target.mPlusBtn = Utils.findRequiredViewAsType(view, R.id.plusBtn, "field 'mPlusBtn'", TextView.class);
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mCloseBtn = null;
            target.mExamProvinceTxt = null;
            target.mExamCityTxt = null;
            target.mMailprovinceTxt = null;
            target.mMailcityTxt = null;
            target.mMailareaTxt = null;
            target.mMailAdressEdit = null;
            target.mPlusBtn = null;
            // Detaching the listener stops later clicks from calling into a target whose fields
            // are already null.
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.target = null;
        }
    }
}
