/*
 * Binds each annotated field of CommonExamTestHandinSubjectView to the view with the matching id
 * in the source tree, and clears the fields again on unbind. findRequiredViewAsType throws if an
 * id is missing or the view has another type, and it names the field in the message.
 */
package com.caltenor.kaoji.module.exam.testhandin.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamTestHandinSubjectView_ViewBinding<T extends CommonExamTestHandinSubjectView> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    protected T target;

    public CommonExamTestHandinSubjectView_ViewBinding(T target, View source) {
        this.target = target;

        target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tvAlertMsg = Utils.findRequiredViewAsType(source, R.id.tv_alertmsg, "field 'tvAlertMsg'", TextView.class);
        target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
        target.iv_mask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'iv_mask'", ImageView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.btn_container = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btn_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException. After the first unbind, all eight fields
        // on the target are null, so dereferencing them later throws NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.constraintlayout = null;
        target.tv_title = null;
        target.tv_desc = null;
        target.tvAlertMsg = null;
        target.iv_thumbnail = null;
        target.iv_mask = null;
        target.tv_status = null;
        target.btn_container = null;

        this.target = null;
    }
}
