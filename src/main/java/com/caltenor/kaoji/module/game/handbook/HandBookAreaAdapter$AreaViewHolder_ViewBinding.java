/*
 * Follows the same pattern as the spy binding, reading a smaller top margin and the same right
 * margin into the area holder. This runs inside the base holder constructor, so the values are
 * ready before AreaViewHolder's constructor uses them.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.GamePropsViewHolder_ViewBinding;

public class HandBookAreaAdapter$AreaViewHolder_ViewBinding<T extends HandBookAreaAdapter.AreaViewHolder> extends GamePropsViewHolder_ViewBinding<T> {
    @UiThread
    public HandBookAreaAdapter$AreaViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        Resources res = source.getResources();
        target.mNewMarginTop = res.getDimensionPixelSize(R.dimen.px_10);
        target.mNewMarginRight = res.getDimensionPixelSize(R.dimen._px_20);
    }
}
