/*
 * Fills the eight view fields of MyLessionAdapter2's ViewHolder from an item view and clears them
 * on unbind. Unlike the StudyItemViewHolder binding, it also binds the parentLayout view that
 * later receives the row's click listener. No listeners are attached here.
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

public class MyLessionAdapter2$ViewHolder_ViewBinding<T extends MyLessionAdapter2.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyLessionAdapter2$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mClassName = Utils.findRequiredViewAsType(source, R.id.className, "field 'mClassName'", TextView.class);
        target.mTeacherName = Utils.findRequiredViewAsType(source, R.id.teacherName, "field 'mTeacherName'", TextView.class);
        target.mSubscribeNumbers = Utils.findRequiredViewAsType(source, R.id.subscribeNumbers, "field 'mSubscribeNumbers'", TextView.class);
        target.mSellPrice = Utils.findRequiredViewAsType(source, R.id.sellPrice, "field 'mSellPrice'", TextView.class);
        target.mDivder = Utils.findRequiredView(source, R.id.divder, "field 'mDivder'");
        target.mUpdateInfo = Utils.findRequiredViewAsType(source, R.id.updateInfo, "field 'mUpdateInfo'", TextView.class);
        target.mClassIcon = Utils.findRequiredViewAsType(source, R.id.classIcon, "field 'mClassIcon'", ImageView.class);
        // Bound as a plain View, since the holder needs it only for its tag and click listener.
        target.mParentView = Utils.findRequiredView(source, R.id.parentLayout, "field 'mParentView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is cleared at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mClassName = null;
        target.mTeacherName = null;
        target.mSubscribeNumbers = null;
        target.mSellPrice = null;
        target.mDivder = null;
        target.mUpdateInfo = null;
        target.mClassIcon = null;
        target.mParentView = null;

        this.target = null;
    }
}
