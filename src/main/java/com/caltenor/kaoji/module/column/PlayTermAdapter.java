/*
 * Lists a column's terms for playback. Each row shows a title, a relative update time with play
 * count, and a play indicator that animates for the term PlayerManager reports as playing. The
 * adapter passes its playable flag and listener into each ViewHolder on every bind, and
 * setPlayable redraws all rows. The indicator's enabled state is never changed here, and no row
 * selection is shown. Taps on the indicator go to the listener's onContinuePlay only when playback
 * is allowed.
 */
package com.caltenor.kaoji.module.column;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.adapter.BaseRecyclerAdapter;
import com.caltenor.afdl.adapter.BaseViewHolder;
import com.caltenor.base.util.TimeFormatter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.listener.ColumnTermListener;
import com.caltenor.kaoji.module.player.PlayerManager;
import com.caltenor.proto.StuColumn;

import java.util.List;

public class PlayTermAdapter extends BaseRecyclerAdapter<StuColumn.StuColumnTermList, PlayTermAdapter.ViewHolder> {
    private boolean playable = false;
    /**
     * No method of this class changes this flag, so it stays false. bind receives it but does not
     * read it.
     */
    private boolean selectable = false;
    private ColumnTermListener listener;


    public PlayTermAdapter(Context context) {
        super(context);
    }

    @Override
    public View createItemView(int position, LayoutInflater inflater, int viewType) {
        // Uses the same row layout as the column detail list. The null parent makes the inflater
        // drop the root layout_* attributes.
        return inflater.inflate(R.layout.column_detail_item, null);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0, so ids cannot identify rows.
        return 0;
    }

    @Override
    public void setDataList(List<StuColumn.StuColumnTermList> data) {
        super.setDataList(data);
        // Notifies after storing the new list so visible rows rebind.
        notifyDataSetChanged();
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, StuColumn.StuColumnTermList localEntity, int state) {
        // Handing over the adapter's current flags on each bind keeps recycled holders in step
        // with setPlayable.
        holder.bind(localEntity, listener, playable, selectable);
    }

    @Override
    public ViewHolder createViewHolder(int position, View convertView, int viewType) {
        return new ViewHolder(convertView);
    }

    public PlayTermAdapter setListener(ColumnTermListener listener) {
        this.listener = listener;
        return this;
    }





    public PlayTermAdapter setPlayable(boolean playable) {
        this.playable = playable;
        // The playable flag decides whether taps start playback, so every row is rebound.
        notifyDataSetChanged();
        return this;
    }

    protected static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.playIndicator)
        ImageView mPlayIndicator;
        @BindView(R.id.termTitle)
        TextView mTermTitle;
        @BindView(R.id.updateTime)
        TextView mUpdateTime;
        @BindView(R.id.actionBtn)
        ImageView mActionBtn;
        @BindView(R.id.downloadedIv)
        ImageView mDownloadedIv;
        @BindView(R.id.downloadPercent)
        TextView mDownloadPercent;
        /**
         * Taken from the item view for string formatting in bind.
         */
        private Context context;
        private StuColumn.StuColumnTermList term;
        /**
         * Copied from the adapter at bind time; read when the indicator is tapped.
         */
        private boolean playable;
        private ColumnTermListener listener;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void bind(StuColumn.StuColumnTermList term, ColumnTermListener listener, boolean playable, boolean selectable) {
            this.term = term;
            this.playable = playable;
            this.listener = listener;
            mTermTitle.setText(term.title);

            // The relative update time and the play count fill TxtPlayTimeDesc in that order.
            mUpdateTime.setText(context.getString(R.string.TxtPlayTimeDesc, TimeFormatter.formatRelativeTime(term.updatedTime), term.plays));

            Drawable drawable = mPlayIndicator.getDrawable();
            // Stops any animation left on a recycled row before the indicator image is reset.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            mPlayIndicator.setImageResource(R.drawable.list_play_btn_selector);

            //判断当前播放专栏
            StuColumn.StuColumnTermList currentTerm = PlayerManager.getInstance().getCurrentTerm();
            boolean isPlaying = PlayerManager.getInstance().isPlaying();
            // The animation shows only when the ids match and playback is running; a paused
            // current term keeps the plain button.
            if (currentTerm != null && currentTerm.id == term.id && isPlaying) {
                // The following cast assumes playing_anim_blue inflates to an AnimationDrawable.
                mPlayIndicator.setImageResource(R.drawable.playing_anim_blue);
                ((AnimationDrawable)mPlayIndicator.getDrawable()).start();
            }
            // Hidden on every bind; INVISIBLE keeps their space, so rows keep a fixed layout.
            mActionBtn.setVisibility(View.INVISIBLE);
            mDownloadedIv.setVisibility(View.INVISIBLE);
            mDownloadPercent.setVisibility(View.INVISIBLE);
        }

        @OnClick({R.id.playIndicator, R.id.actionBtn})
        public void onViewClicked(View view) {
            // The view id decides which listener callback runs.
            switch (view.getId()) {
                case R.id.playIndicator:
                    if (listener != null) {
                        // A tap plays the term when the list is playable or the term is an
                        // audition term.
                        if(playable||term.audition){
                            listener.onContinuePlay(term);
                        }
                    }
                    break;
                case R.id.actionBtn:
                    if (listener != null) {
                        // A tap on the action button passes the bound term to onTermSelected.
                        listener.onTermSelected(term);
                    }
                    break;
            }
        }
    }

}
