package com.caltenor.kaoji.module.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Data;

import java.util.Locale;

/**
 * The teacher's danmaku on a video, in video-time order: the second it belongs to, its text, and
 * a play control for a voice danmaku. The selected row and the one playing are marked.
 */
public class VideoCommentAdapter extends BaseRecyclerAdapter<Data.Danmaku, VideoCommentAdapter.ViewHolder> {

    /**
     * Danmaku of this type carry the url of the teacher's voice in msg.
     */
    private static final int DANMAKU_TYPE_VOICE = 1;

    public Data.Danmaku playingDanmaku;
    private int selectedPosition = -1;
    private final OnDanmakuPlayListener listener;

    public VideoCommentAdapter(Context context, OnDanmakuPlayListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        return inflater.inflate(R.layout.video_comment_item, null);
    }

    @Override
    public ViewHolder createViewHolder(int position, View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, Data.Danmaku danmaku, int viewType) {
        holder.mTime.setText(String.format(Locale.US, "%02d:%02d", danmaku.videoTime / 60, danmaku.videoTime % 60));
        boolean voice = danmaku.danmakuType == DANMAKU_TYPE_VOICE;
        holder.mMsg.setText(voice ? danmaku.timeLength + "\"" : danmaku.msg);
        holder.mPlayBtn.setVisibility(voice ? View.VISIBLE : View.GONE);
        holder.mPlayBtn.setSelected(danmaku == playingDanmaku);
        holder.mPlayBtn.setOnClickListener(v -> listener.onDanmakuPlay(danmaku, position));
        // Activated, not selected: the list resets its rows' selection, and with it the play control's.
        holder.getItemView().setActivated(position == selectedPosition);
    }

    public interface OnDanmakuPlayListener {
        /**
         * @param point the row of the danmaku
         */
        void onDanmakuPlay(Data.Danmaku danmaku, int point);
    }

    static class ViewHolder extends BaseViewHolder {
        final TextView mTime;
        final TextView mMsg;
        final ImageView mPlayBtn;

        ViewHolder(View itemView) {
            super(itemView);
            mTime = (TextView) itemView.findViewById(R.id.danmakuTime);
            mMsg = (TextView) itemView.findViewById(R.id.danmakuMsg);
            mPlayBtn = (ImageView) itemView.findViewById(R.id.danmakuPlayBtn);
        }
    }
}
