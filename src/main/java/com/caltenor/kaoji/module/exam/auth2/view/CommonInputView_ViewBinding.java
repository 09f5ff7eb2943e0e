/*
 * Binds CommonInputView's root, title and EditText by id from a source view, and releases them on
 * unbind.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonInputView_ViewBinding<T extends CommonInputView> implements Unbinder {
    protected T target;
    public CommonInputView_ViewBinding(T target, View source) {
        this.target = target;
        // The root uses findRequiredView with no type check, because the field is a plain View.
        target.parent = Utils.findRequiredView(source, R.id.parent,"field 'parent'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title,"field 'tv_title'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content,"field 'et_content'", EditText.class);
    }
    /**
     * Nulls the three fields and the target; calling it twice throws IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.parent = null;
        target.tv_title = null;
        target.et_content = null;
        this.target = null;
    }
}
