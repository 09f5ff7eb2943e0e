/*
 * Shows each lottery announcement as a plain white TextView built in code, with no layout file.
 * The text of each row comes from GameValueUtils.showAnnounceDesc, applied to the item at the
 * bound position.
 */
package com.caltenor.kaoji.module.game.lottery.announce;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.utils.GameValueUtils;
import com.caltenor.proto.Concert;

import java.util.ArrayList;
import java.util.List;

/**
 * One line per lottery announcement, in the same words as the latest one on the lottery screen.
 */
public class AnnounceAdapter extends RecyclerView.Adapter<AnnounceAdapter.AnnounceViewHolder> {
    private List<Concert.AnnounceInfo> mDataList = new ArrayList<>();

    /**
     * The given list is stored as is, not copied, and the RecyclerView is not notified, so the
     * caller has to trigger a refresh itself. A null list would make getItemCount throw.
     */
    public void setDataList(List<Concert.AnnounceInfo> dataList) {
        mDataList = dataList;
    }

    @Override
    public AnnounceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is a single TextView, so the holder's text field is the item view itself; px_20
        // padding is applied on all four sides.
        TextView textView = new TextView(parent.getContext());
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.px_20);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        // RecyclerView.LayoutParams are set by hand because the view is not inflated against the
        // parent; rows fill the width and wrap the text height.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AnnounceViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(AnnounceViewHolder holder, int position) {
        GameValueUtils.showAnnounceDesc(holder.mAnnounceTxt, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class AnnounceViewHolder extends RecyclerView.ViewHolder {
        TextView mAnnounceTxt;

        AnnounceViewHolder(TextView itemView) {
            super(itemView);
            mAnnounceTxt = itemView;
        }
    }
}
