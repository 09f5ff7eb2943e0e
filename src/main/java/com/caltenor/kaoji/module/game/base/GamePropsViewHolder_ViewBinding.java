/*
 * Looks up the three prop images by id in the source view and assigns them to the holder's public
 * fields, failing if any is missing or of the wrong type. unbind sets those fields and the stored
 * target to null. Subclass bindings extend this class to read extra dimension values into their
 * holders.
 */
package com.caltenor.kaoji.module.game.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * 道具类型ViewHolder
 */
public class GamePropsViewHolder_ViewBinding<T extends GamePropsViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GamePropsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mPropsImg = Utils.findRequiredViewAsType(source, R.id.propsImg, "field 'mPropsImg'", ImageView.class);
        target.mBtmadditionImg = Utils.findRequiredViewAsType(source, R.id.btmadditionImg, "field 'mBtmadditionImg'", ImageView.class);
        target.mRightTopadditionImg = Utils.findRequiredViewAsType(source, R.id.rightTopadditionImg, "field 'mRightTopadditionImg'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPropsImg = null;
        target.mBtmadditionImg = null;
        target.mRightTopadditionImg = null;

        this.target = null;
    }
}
