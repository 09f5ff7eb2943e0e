/*
 * A RecyclerView adapter base that keeps its own list of items of type T and binds each one to a
 * DailyTaskViewHolder through showBase. Subclasses decide which holder to build for each view type
 * in createView. Card clicks go through notifyTaskClick, which plays a sound and then forwards the
 * task to the listener given at construction.
 */
package com.caltenor.kaoji.module.main.daily;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.caltenor.kaoji.module.main.DailyTaskViewHolder;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Data;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDailyTaskAdapter<T> extends RecyclerView.Adapter<DailyTaskViewHolder> {
    protected static final int NORMAL_TYPE = 0;
    protected static final int FAKE_BIND_TYPE = 1;
    protected static final int TEACHER_DISPATCH_TASK = 2;// 教师派发的任务
    /**
     * Owned by the adapter and never swapped for another list, so callers only see its contents
     * through getDataList and change them through setDataList.
     */
    private List<T> mInfos = new ArrayList<>();
    private Context mContext;
    private OnTodayTaskCardActionListener mOnTodayTaskCardActionListener;

    public BaseDailyTaskAdapter(Context mContext, OnTodayTaskCardActionListener mOnTodayTaskCardActionListener) {
        this.mContext = mContext;
        this.mOnTodayTaskCardActionListener = mOnTodayTaskCardActionListener;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mInfos;
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list are not
     * shown. A null argument makes addAll throw after the list has already been cleared.
     */
    public void setDataList(List<T> infos) {
        mInfos.clear();
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    /**
     * The index is ignored, so every visible row is rebound, not just the one card.
     */
    public void forceUpdateCard(int index) {
        notifyDataSetChanged();
    }

    public OnTodayTaskCardActionListener getOnTodayTaskCardActionListener() {
        return mOnTodayTaskCardActionListener;
    }
    /**
     * With no listener set, nothing happens at all, and no sound plays either.
     */
    public void notifyTaskClick(Data.MyTask task) {
        if(mOnTodayTaskCardActionListener != null){
            CommonSoundEffecUtils.playCommonItemSoundEffect();
            mOnTodayTaskCardActionListener.onCardClicked(task);
        }
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    @Override
    public DailyTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DailyTaskViewHolder holder, int position) {
        // Rows are bound by position in the adapter's own list, and the index is passed on to the
        // holder.
        if (holder != null) {
            holder.showBase(getDataList().get(position),position);
        }
    }

    protected abstract DailyTaskViewHolder createView(ViewGroup parent, int viewType);
}
