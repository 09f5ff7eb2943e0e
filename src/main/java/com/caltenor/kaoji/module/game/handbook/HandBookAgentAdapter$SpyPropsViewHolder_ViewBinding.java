/*
 * Adds two dimension values to the base prop image binding for the spy holder. This binding runs
 * inside the base holder's constructor, so the margins are set before SpyPropsViewHolder's
 * constructor applies them to the top-right badge.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.GamePropsViewHolder_ViewBinding;

public class HandBookAgentAdapter$SpyPropsViewHolder_ViewBinding<T extends HandBookAgentAdapter.SpyPropsViewHolder> extends GamePropsViewHolder_ViewBinding<T> {
    @UiThread
    public HandBookAgentAdapter$SpyPropsViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        Resources res = source.getResources();
        target.mNewMarginTop = res.getDimensionPixelSize(R.dimen.px_30);
        target.mNewMarginRight = res.getDimensionPixelSize(R.dimen._px_20);
    }
}
