/*
 * Fills the dimension fields of a letter view holder: after the parent binding runs, it reads the
 * NEW badge's top and right margins, in pixels, from the bound view's resources.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.GamePropsViewHolder_ViewBinding;

public class HandBookLetterAdapter$LetterViewHolder_ViewBinding<T extends HandBookLetterAdapter.LetterViewHolder> extends GamePropsViewHolder_ViewBinding<T> {
    @UiThread
    public HandBookLetterAdapter$LetterViewHolder_ViewBinding(T target, View source) {
        super(target, source);

        // The resources come from the bound view, so the sizes match that view's screen density.
        Resources res = source.getResources();
        target.mNewMarginTop = res.getDimensionPixelSize(R.dimen.px_50);
        target.mNewMarginRight = res.getDimensionPixelSize(R.dimen._px_20);
    }

}
