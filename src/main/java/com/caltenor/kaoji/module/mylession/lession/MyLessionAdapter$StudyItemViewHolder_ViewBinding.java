/*
 * Fills the seven view fields of MyLessionAdapter's StudyItemViewHolder from an item view and
 * clears them again on unbind. No click handlers are bound here; the holder sets its own listener
 * each time it shows an entry.
 */
package com.caltenor.kaoji.module.mylession.lession;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class MyLessionAdapter$StudyItemViewHolder_ViewBinding<T extends MyLessionAdapter.StudyItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyLessionAdapter$StudyItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the layout or the view is not of
        // the named type. A layout that drops one of these ids therefore fails at bind time rather
        // than later.
        target.mClassName = Utils.findRequiredViewAsType(source, R.id.className, "field 'mClassName'", TextView.class);
        target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'mTeacherName'", TextView.class);
        target.mSubscribeNumbers = Utils.findRequiredViewAsType(source, R.id.subscribeNumbers, "field 'mSubscribeNumbers'", TextView.class);
        target.mSellPrice = Utils.findRequiredViewAsType(source, R.id.sellPrice, "field 'mSellPrice'", TextView.class);
        // The divider is bound as a plain View, so no cast is made.
        target.mDivder = Utils.findRequiredView(source, R.id.divder, "field 'mDivder'");
        target.mUpdateInfo = Utils.findRequiredViewAsType(source, R.id.updateInfo, "field 'mUpdateInfo'", TextView.class);
        target.mClassIcon = Utils.findRequiredViewAsType(source, R.id.classIcon, "field 'mClassIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mClassName = null;
        target.mTeacherName = null;
        target.mSubscribeNumbers = null;
        target.mSellPrice = null;
        target.mDivder = null;
        target.mUpdateInfo = null;
        target.mClassIcon = null;

        this.target = null;
    }
}
