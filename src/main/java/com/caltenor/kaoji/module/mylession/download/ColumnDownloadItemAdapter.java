/*
 * Renders each DownloadCategory as a row with a cover, a title, a success line and a failure line.
 * The success line gives the count and the formatted total size, and the failure line is shown
 * only when failures exist. CommonAdapter drives the three hooks: inflate the row, wrap it in a
 * ViewHolder that binds its views once, then fill it for each position through show.
 */
package com.caltenor.kaoji.module.mylession.download;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.adapter.CommonAdapter;
import com.caltenor.afdl.adapter.CommonViewHolder;
import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.db.bean.DownloadCategory;
import com.caltenor.kaoji.R;

public class ColumnDownloadItemAdapter extends CommonAdapter<DownloadCategory, ColumnDownloadItemAdapter.ViewHolder> {
    public ColumnDownloadItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(int position, LayoutInflater layoutInflater, int viewType) {
        // Inflated with no parent, so the root element's layout attributes get no parent
        // LayoutParams.
        return layoutInflater.inflate(R.layout.lession_download_item, null);
    }

    @Override
    public ViewHolder onCreateViewHolder(int position, View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position, DownloadCategory loadDownloadCategory, int viewType) {
        viewHolder.show(loadDownloadCategory);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    protected static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.classIcon)
        ImageView mClassIcon;
        @BindView(R.id.className)
        TextView mClassName;
        @BindView(R.id.downloadSuccessInfo)
        TextView mDownloadSuccessInfo;
        @BindView(R.id.downloadFailureInfo)
        TextView mDownloadFailureInfo;
        Context mContext;

        public ViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            // Views are bound once per holder, and later show calls reuse the bound fields.
            ButterKnife.bind(this, itemView);
        }

        public void show(DownloadCategory category) {
            mClassName.setText(category.getTitle());
            MImageDisplayer.getInstance().displayCover(category.getCoverUrl(), mClassIcon);
            // Reset first because holders are reused: a row that showed failures must not keep
            // that line for a category with none. INVISIBLE keeps the line's space, so the row
            // height does not change.
            mDownloadFailureInfo.setVisibility(View.INVISIBLE);
            int failureSum = category.getFailureCount();
            int successSum = category.getSuccessCount();
            // Formatter turns the byte total into a short size string with a unit, such as KB or
            // MB; getSuccessFileSize must be non-null for longValue.
            String fileSize = Formatter.formatFileSize(mContext, category.getSuccessFileSize().longValue());
            // Only a count above zero shows the line: 0 failures leaves it invisible, while 2
            // shows the failure text filled with 2.
            if (failureSum > 0) {
                mDownloadFailureInfo.setVisibility(View.VISIBLE);
                mDownloadFailureInfo.setText(mContext.getString(R.string.TxtDownloadFailureSum, failureSum));
            }
            mDownloadSuccessInfo.setText(mContext.getString(R.string.TxtDownloadSuccessSum, successSum, fileSize));
        }
    }
}
