/*
 * Fills the two gift view fields of VideoCommentRewardView from a source view by id, and clears
 * them again on unbind. unbind works only once per binding.
 */
package com.caltenor.kaoji.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class VideoCommentRewardView_ViewBinding<T extends VideoCommentRewardView> implements Unbinder {
    protected T target;

    public VideoCommentRewardView_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
        target.mGiftIcon = Utils.findRequiredViewAsType(source, R.id.giftIcon, "field 'mGiftIcon'", ImageView.class);
        target.mGiftDesc = Utils.findRequiredViewAsType(source, R.id.giftDesc, "field 'mGiftDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGiftIcon = null;
        target.mGiftDesc = null;

        this.target = null;
    }
}
