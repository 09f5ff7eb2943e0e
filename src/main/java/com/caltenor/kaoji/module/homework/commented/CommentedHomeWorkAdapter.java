/*
 * Turns commented tasks into list rows. Each row inflates one layout and wraps it in a holder
 * whose fields Butter Knife binds. The bind override passes each task to the holder's show method,
 * which writes the date, star image, reward counts, title, background and icon. The adapter keeps
 * no state of its own beyond what the base adapter holds.
 */
package com.caltenor.kaoji.module.homework.commented;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.adapter.CommonAdapter;
import com.caltenor.afdl.adapter.CommonViewHolder;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.task.TaskUtils;
import com.caltenor.proto.Data;

public class CommentedHomeWorkAdapter extends CommonAdapter<Data.TodayTaskInfo, CommentedHomeWorkAdapter.AllHomeWorkViewHolder> {

    public CommentedHomeWorkAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(int position, LayoutInflater inflater, int itemViewType) {
        // With a null parent, the inflated root does not get layout parameters from a parent.
        return inflater.inflate(R.layout.new_home_work_item, null);
    }

    @Override
    public AllHomeWorkViewHolder onCreateViewHolder(int position, View convertView, int itemViewType) {
        return new AllHomeWorkViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(AllHomeWorkViewHolder viewHolder, int index, Data.TodayTaskInfo taskInfo, int itemViewType) {
        viewHolder.show(index, taskInfo);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; the fragment's click handler
        // finds the task by index instead.
        return 0;
    }

    protected class AllHomeWorkViewHolder extends CommonViewHolder {
        @BindView(R.id.taskIcon)
        ImageView mTaskIcon;
        @BindView(R.id.arrowRight)
        ImageView mArrowRight;
        @BindView(R.id.taskCommentTimeStamp)
        TextView mTaskCommentTimeStamp;
        @BindView(R.id.taskStars)
        ImageView mTaskStars;
        @BindView(R.id.taskRewardEnergy)
        TextView mTaskRewardEnergy;
        @BindView(R.id.taskRewardGold)
        TextView mTaskRewardGold;
        @BindView(R.id.taskName)
        TextView mTaskName;
        @BindView(R.id.parentPanel)
        View mParentPanel;

        AllHomeWorkViewHolder(View convertView) {
            super(convertView);
            // Fills the annotated fields from this row view; show relies on them, so it would fail
            // on null fields if binding were skipped.
            ButterKnife.bind(this, convertView);
        }



        public void show(int index, Data.TodayTaskInfo taskInfo) {
            mTaskCommentTimeStamp.setText(CommonTimeFormater.ymd(taskInfo.eventTime));
            // The star count becomes the drawable level, so stars = 3 shows whichever item of the
            // star drawable covers level 3.
            mTaskStars.setImageLevel(taskInfo.stars);
            mTaskRewardEnergy.setText(String.valueOf(taskInfo.energy));
            mTaskRewardGold.setText(String.valueOf(taskInfo.gold));
            mTaskName.setText(taskInfo.title);
            // The book id chooses only the icon, two lines below.
            int key=taskInfo.bookId;
            // The background comes from the creation time, not the book, so rows from one book can
            // differ in look.
            mParentPanel.setBackgroundResource(TaskUtils.getCoverResourceId(taskInfo.createdTime));
            mTaskIcon.setImageResource(TaskUtils.getIndicatorResourceId(key));
        }
    }

}
