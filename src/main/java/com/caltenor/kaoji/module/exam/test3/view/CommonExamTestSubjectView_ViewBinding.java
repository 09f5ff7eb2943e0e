/*
 * Looks up each view of a CommonExamTestSubjectView by resource id inside the source view and
 * stores it in the target's fields. unbind nulls those fields again. The constructor must run
 * before unbind, and unbind may run only once.
 */
package com.caltenor.kaoji.module.exam.test3.view;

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

    public CommonExamTestSubjectView_ViewBinding(T target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an exception naming the field when the id is
        // absent from source or the view has the wrong type, so the layout must contain all twelve
        // ids.
        target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.ll_music = Utils.findRequiredViewAsType(source, R.id.ll_music, "field 'll_music'", LinearLayout.class);
        target.tv_music = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tv_music'", TextView.class);
        // musicdivider is stored as a plain View, so only its presence is checked and not its
        // type.
        target.musicdivider = Utils.findRequiredView(source, R.id.musicdivider, "field 'musicdivider'");
        target.tv_nextcheck = Utils.findRequiredViewAsType(source, R.id.tv_nextcheck, "field 'tv_nextcheck'", TextView.class);
        target.iv_thumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'iv_thumbnail'", ImageView.class);
        target.iv_mask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'iv_mask'", ImageView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.btn_container = Utils.findRequiredViewAsType(source, R.id.btn_container, "field 'btn_container'", LinearLayout.class);
        target.ivSystemFault = Utils.findRequiredViewAsType(source, R.id.iv_systemFault, "field 'ivSystemFault'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference first, and the local copy still lets each field be
        // nulled below.
        this.target = null;
        target.constraintlayout = null;
        target.tv_title = null;
        target.tv_desc = null;
        target.ll_music = null;
        target.tv_music = null;
        target.musicdivider = null;
        target.tv_nextcheck = null;
        target.iv_thumbnail = null;
        target.iv_mask = null;
        target.tv_status = null;
        target.btn_container = null;
        target.ivSystemFault = null;
    }
}
