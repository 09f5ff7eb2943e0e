/*
 * RecyclerView adapter that inflates a homework item layout for each row, using a view holder that
 * keeps only the item view.
 */
package com.caltenor.kaoji.module.homework;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.HomeworkViewHolder> {
    private Context mContext;

    public HomeWorkAdapter(Context c) {
        mContext = c;
    }

    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the application context and no parent, so the row keeps no layout params
        // from the RecyclerView.
        View v = View.inflate(MApplication.getAppContext(), R.layout.home_work_item, null);
        return new HomeworkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HomeworkViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    protected class HomeworkViewHolder extends RecyclerView.ViewHolder {

        public HomeworkViewHolder(View itemView) {
            super(itemView);
        }
    }
}
