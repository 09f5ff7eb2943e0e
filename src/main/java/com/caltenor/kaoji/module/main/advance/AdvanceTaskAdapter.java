/*
 * Shows each SystemTaskInfo as a card row with its title, a progress bar from currentCompletion
 * toward requirement, a state label, gold and energy rewards, and a progress text. createView
 * inflates the row, createViewHolder wraps it, and bindViewHolder passes each model to the
 * holder's bind. Each holder keeps the last task it bound, so its two click handlers report the
 * task the row currently shows.
 */
package com.caltenor.kaoji.module.main.advance;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.utils.NumberUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.analytics.AnalyticsUtils;
import com.caltenor.proto.Data;

/**
 * Adapter for system tasks. Row clicks and state-button clicks go to an optional
 * OnAdvanceTaskCardClickListener.
 */
public class AdvanceTaskAdapter extends com.caltenor.afdl.adapter.BaseRecyclerAdapter<Data.SystemTaskInfo,
        AdvanceTaskAdapter.AdvanceTaskViewHolder> {

    /**
     * May be null; each click handler checks it before calling.
     */
    private OnAdvanceTaskCardClickListener listener;

    @Override
    public View createView(int postion, LayoutInflater inflater, int viewType) {
        return inflater.inflate(R.layout.advance_task_item, null);
    }

    @Override
    public AdvanceTaskViewHolder createViewHolder(int position, View itemView, int viewType) {
        return new AdvanceTaskViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(AdvanceTaskViewHolder advanceTaskViewHolder, int position, Data.SystemTaskInfo
            advanceTaskModel, int viewType) {
        advanceTaskViewHolder.bind(advanceTaskModel);
    }

    @Override
    public long getItemId(int postion) {
        return 0;
    }

    public AdvanceTaskAdapter(Context context, OnAdvanceTaskCardClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Non-static so it can read the adapter's listener and getContext.
     */
    class AdvanceTaskViewHolder extends BaseViewHolder {

        @BindView(R.id.taskTitle)
        TextView mTaskTitle;
        @BindView(R.id.taskState)
        TextView mTaskState;
        @BindView(R.id.taskProgressBar)
        RoundCornerProgressBar mTaskProgressBar;
        @BindView(R.id.targetDesc)
        TextView mTargetDesc;
        @BindView(R.id.targetEnergyDesc)
        TextView mTargetEnergyDesc;
        @BindView(R.id.targetProgress)
        TextView mTargetProgress;
        @BindView(R.id.taskFinishIndicator)
        ImageView mTaskFinishIndicator;

        /**
         * Sets every varying view on each call, since a recycled holder still shows the state of
         * its previous task.
         */
        public void bind(Data.SystemTaskInfo taskInfo) {
            // Stored so the click handlers report this row's current task rather than one bound
            // earlier.
            task = taskInfo;
            mTaskProgressBar.setMax(taskInfo.requirement);
            mTaskProgressBar.setProgress(taskInfo.currentCompletion);
            mTaskTitle.setText(taskInfo.title);
            boolean isFinish = taskInfo.currentCompletion >= taskInfo.requirement;
            // Hidden first so a recycled row for an unfinished task does not keep the indicator.
            mTaskFinishIndicator.setVisibility(View.GONE);
            // Three states: finished once completion reaches requirement, e.g. 5 of 5 or 6 of 5;
            // can start at exactly 0; otherwise in progress, e.g. 2 of 5.
            if (taskInfo.currentCompletion >= taskInfo.requirement) {
                mTaskFinishIndicator.setVisibility(View.VISIBLE);
                mTaskState.setText(R.string.TxtCompleted);
                mTaskState.setBackgroundResource(R.drawable.bt_home_jieduanwc_normal);
            } else if (taskInfo.currentCompletion == 0) {
                mTaskState.setText(R.string.TxtCanStart);
                mTaskState.setBackgroundResource(R.drawable.bt_home_jieduanwks_normal);
            } else {
                mTaskState.setText(R.string.TxtInProgress);
                mTaskState.setBackgroundResource(R.drawable.bt_home_jieduanjxz_normal);
            }
            mTargetDesc.setText(String.valueOf(taskInfo.gold));
            mTargetEnergyDesc.setText(String.valueOf(taskInfo.energy));
            // Each reward label is hidden when its amount is zero or negative.
            mTargetEnergyDesc.setVisibility(taskInfo.energy > 0 ? View.VISIBLE : View.GONE);
            mTargetDesc.setVisibility(taskInfo.gold > 0 ? View.VISIBLE : View.GONE);
            // Empty defaults mean conditions 4 to 7 format blanks into the text, though the view
            // is hidden for them.
            String completion = "";
            String requirement = "";
            // Shown by default so a recycled row that was hidden for conditions 4 to 7 appears
            // again.
            mTargetProgress.setVisibility(View.VISIBLE);
            switch (taskInfo.condition) {
                case 1:
                    // Condition 1 goes through NumberUtils, while the default branch prints plain
                    // integers, e.g. 1500 as 1500.
                    completion = NumberUtils.formatNumber(taskInfo.currentCompletion);
                    requirement = NumberUtils.formatNumber(taskInfo.requirement);
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    mTargetProgress.setVisibility(View.GONE);
                    break;
                default:
                    completion = String.valueOf(taskInfo.currentCompletion);
                    requirement = String.valueOf(taskInfo.requirement);
                    break;
            }
            // Finished rows parse the boom string as HTML so its markup renders; unfinished rows
            // use the normal string as plain text.
            if (isFinish) {
                mTargetProgress.setText(Html.fromHtml(AdvanceTaskAdapter.this.getContext().getString(R.string.TxtAdvanceTaskProgressDescBoom,
                        completion, requirement)));
            } else mTargetProgress.setText(AdvanceTaskAdapter.this.getContext().getString(R.string.TxtAdvanceTaskProgressDescNormal, completion,
                    requirement));
        }

        private Data.SystemTaskInfo task;

        public AdvanceTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Listeners are set once per holder and read task at click time, so rebinding needs no
            // new listener.
            itemView.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    if (listener != null) {
                        // Analytics is recorded only when a listener exists to receive the click.
                        AnalyticsUtils.trackClick();
                        listener.onAdvanceCardClicked(task);
                    }
                }
            });
            // The state button reports through onAdvanceTaskActionBtnCliced, separately from the
            // row click.
            mTaskState.setOnClickListener(new ThrottledClickListener(1000) {
                @Override
                public void onThrottledClick(View v) {
                    if (listener != null) {
                        AnalyticsUtils.trackClick();
                        listener.onAdvanceTaskActionBtnCliced(task);
                    }
                }
            });
        }
    }

    /**
     * Both methods receive the task bound to the clicked row, which is null if that row was never
     * bound.
     */
    public interface OnAdvanceTaskCardClickListener {
        void onAdvanceCardClicked(Data.SystemTaskInfo advanceTaskModel);

        void onAdvanceTaskActionBtnCliced(Data.SystemTaskInfo advanceTaskModel);
    }

}
