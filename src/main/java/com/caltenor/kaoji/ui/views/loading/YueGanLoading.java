/*
 * A loading dialog built on BaseDialog whose content is the yuegan_loading layout, reached through
 * a ViewHolder; it shows a message text and sets its root view visible or gone along with show and
 * dismiss.
 */
package com.caltenor.kaoji.ui.views.loading;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.views.dialog.BaseDialog;
import com.caltenor.kaoji.R;

public class YueGanLoading extends BaseDialog
{
    /**
     * Assigned only in createContentView, so setMessage, show and dismiss need that method to have
     * run first.
     */
    private ViewHolder holder;

    public YueGanLoading(Context context)
    {
        super(context);
    }
    
    @Override
    public void setMessage(String msg)
    {
        holder.mProgressTxt.setText(msg);
    }

    @Override
    protected View createContentView()
    {
        // Inflated with a null parent; BaseDialog receives the root as the content view.
        holder = new ViewHolder(View.inflate(getContext(), R.layout.yuegan_loading, null));
        return holder.getRootView();
    }
    
    @Override
    public void dismiss()
    {
        super.dismiss();
        holder.getRootView().setVisibility(View.GONE);
    }
    
    @Override
    public void show()
    {
        super.show();
        holder.getRootView().setVisibility(View.VISIBLE);
    }

    static class ViewHolder
    {
        @BindView(R.id.progress_img)
        LoadingBallView mProgressImg;
        @BindView(R.id.progress_txt)
        TextView mProgressTxt;
        @BindView(R.id.loading_layout)
        RelativeLayout mLoadingLayout;
        View rootView;

        ViewHolder(View source)
        {
            rootView = source;
            // Binds the three fields from the inflated layout passed in.
            ButterKnife.bind(this, source);
        }

        public View getRootView()
        {
            return rootView;
        }
    }
}
