/*
 * Fills HandbookFragment's two dimension fields with whole-pixel sizes read from the source view's
 * resources. The PropsFragment binding sets up the inherited views first.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.base.PropsFragment_ViewBinding;

public class HandbookFragment_ViewBinding<T extends HandbookFragment> extends PropsFragment_ViewBinding<T> {

  @UiThread
  public HandbookFragment_ViewBinding(T target, View source) {
    super(target, source);

    Resources res = source.getResources();
    target.bottomPadding = res.getDimensionPixelSize(R.dimen.px_110);
    target.mPd120 = res.getDimensionPixelSize(R.dimen.px_120);
  }
}
