/*
 * Binds and releases the eight view fields of CommonExamTestSubjectView. The constructor looks up
 * each id inside source and casts the view it finds. unbind nulls every field, so the holder no
 * longer keeps those views alive. A binding serves one target and can be unbound only once.
 */
package com.caltenor.kaoji.module.exam.test.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CommonExamTestSubjectView_ViewBinding<T extends CommonExamTestSubjectView> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or its view has another type.
     * The quoted text names the field in that error message.
     */
    public CommonExamTestSubjectView_ViewBinding(T target, View source) {
        this.target = target;
        target.constraintlayout  = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        target.tv_title  = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_desc  = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.tv_music  = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tv_music'", TextView.class);
        target.iv_thumbnail  = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
        target.iv_mask  = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'iv_mask'", ImageView.class);
        target.tv_status  = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.btn_container  = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btn_container'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails loudly here, because the last step below nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.constraintlayout = null;
        target.tv_title = null;
        target.tv_desc = null;
        target.tv_music = null;
        target.iv_thumbnail = null;
        target.iv_mask = null;
        target.tv_status = null;
        target.btn_container = null;

        // Clearing the reference marks this binding as spent for the check above.
        this.target = null;
    }
}
