/*
 * Fills the fragment's two @BindDimen fields once the base binding has run, reading px_100 and
 * px_120 as pixel sizes from the resources of the source view.
 */
package com.caltenor.kaoji.module.game.musician.unlock;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.PropsFragment_ViewBinding;

public class UnlockMusicianFragment_ViewBinding<T extends UnlockMusicianFragment > extends PropsFragment_ViewBinding<T> {
    @UiThread
    public UnlockMusicianFragment_ViewBinding(T target, View source) {
        super(target, source);
        Resources res = source.getResources();
        // Gives the bottom button's minimum height and the content's bottom padding.
        target.mSelecteBtnMinHeight = res.getDimensionPixelSize(R.dimen.px_100);
        // Gives the list's bottom padding.
        target.mPd120 = res.getDimensionPixelSize(R.dimen.px_120);
    }
}
