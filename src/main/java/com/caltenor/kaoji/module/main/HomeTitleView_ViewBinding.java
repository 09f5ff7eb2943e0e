/*
 * Looks up each view field of a HomeTitleView in the source view and stores it on the target,
 * failing through Utils when an id is missing or has the wrong type. The two tab views also get
 * debounced click listeners that forward to target.onClick. unbind nulls the fields, removes both
 * listeners and drops the target, so a second call throws IllegalStateException.
 */
package com.caltenor.kaoji.module.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class HomeTitleView_ViewBinding<T extends HomeTitleView> implements Unbinder {


	public HomeTitleView_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mCompletionCount = Utils.findRequiredViewAsType(source, R.id.completionCount, "field 'mCompletionCount'", TextView.class);
		target.mCompletionDesc = Utils.findRequiredViewAsType(source, R.id.completionDesc, "field 'mCompletionDesc'", TextView.class);
		// The tab views are also kept in dailyTaskBtnView and advanceTaskView, so unbind can
		// remove their listeners after the target fields are nulled.
		view = Utils.findRequiredView(source, R.id.dailyTaskBtn, "field 'mDailyTaskBtn' and method 'onClick'");
		target.mDailyTaskBtn = Utils.castView(view, R.id.dailyTaskBtn, "field 'mDailyTaskBtn'", TextView.class);
		dailyTaskBtnView = view;
		// DebouncingOnClickListener collapses rapid repeated clicks into one doClick call, so a
		// double tap switches once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.TxtAdvanceTask, "field 'mTxtAdvanceTask' and method 'onClick'");
		target.mTxtAdvanceTask = Utils.castView(view, R.id.TxtAdvanceTask, "field 'mTxtAdvanceTask'", TextView.class);
		advanceTaskView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.mEarnedEnerge = Utils.findRequiredViewAsType(source, R.id.earnedEnerge, "field 'mEarnedEnerge'", TextView.class);
		target.mEarnedCoins = Utils.findRequiredViewAsType(source, R.id.earnedCoins, "field 'mEarnedCoins'", TextView.class);
		target.mNewFinishedTaskAlerter = Utils.findRequiredViewAsType(source, R.id.newFinishedTaskAlerter, "field 'mNewFinishedTaskAlerter'", ImageView.class);
		target.mHappinessValue=Utils.findRequiredViewAsType(source, R.id.happinessValue, "field 'mHappinessValue'", TextView.class);
	}


	@Override
	public void unbind() {
		// Copies target into a local so the null check and the clearing use the same reference.
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.mCompletionCount = null;
		target.mCompletionDesc = null;
		target.mDailyTaskBtn = null;
		target.mTxtAdvanceTask = null;
		target.mEarnedEnerge = null;
		target.mEarnedCoins = null;
		target.mNewFinishedTaskAlerter = null;
		target.mHappinessValue=null;
		dailyTaskBtnView.setOnClickListener(null);
		dailyTaskBtnView = null;
		advanceTaskView.setOnClickListener(null);
		advanceTaskView = null;
		this.target = null;
	}

	protected T target;

	private View dailyTaskBtnView;
	private View advanceTaskView;
}
