/*
 * Finds the button, its icon and its label in the source view, assigns them to the target, and
 * nulls them on unbind, which throws if called twice.
 */
package com.caltenor.kaoji.module.exam.test3.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamTestVideoBtnView_ViewBinding<T extends CommonExamTestVideoBtnView> implements Unbinder {
    protected T target;

    public CommonExamTestVideoBtnView_ViewBinding(T target, View source) {
        this.target = target;

        // btn is found without a type check because the field is a plain View.
        target.btn = Utils.findRequiredView(source, R.id.btn, "field 'btn'");
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.btn_icon, "field 'ivIcon'", ImageView.class);
        target.btnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'btnText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btn = null;
        target.ivIcon = null;
        target.btnText = null;
    }
}
