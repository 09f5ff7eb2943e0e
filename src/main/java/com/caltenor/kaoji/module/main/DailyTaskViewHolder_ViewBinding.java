/*
 * Fills the holder's px710 field with the pixel size of R.dimen.px_830, read from the context's
 * resources. unbind only drops the target reference, and a second call throws
 * IllegalStateException.
 */
package com.caltenor.kaoji.module.main;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.caltenor.kaoji.R;

public class DailyTaskViewHolder_ViewBinding<T extends DailyTaskViewHolder> implements Unbinder {


	public DailyTaskViewHolder_ViewBinding(T target, Context context) {
		this.target = target;
		Resources res = context.getResources();
		target.px710 = res.getDimensionPixelSize(R.dimen.px_830);
	}

	@Deprecated
	public DailyTaskViewHolder_ViewBinding(T target, View source) {
		// The View form forwards its view's context.
		this(target, source.getContext());
	}


	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

	}

	protected T target;
}
