/*
 * Shows a vertical list of course images, one item layout each, sizing each ImageView from its
 * item's width and height before loading its source. Sizes are halved and converted from dp to
 * pixels. An item at least as wide as the application's cached size fills the parent's width at
 * the halved height instead. A zero dimension falls back to wrap content.
 */
package com.caltenor.kaoji.module.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ImgBean;

public class CourseDetailAdapter extends BaseRecyclerAdapter<ImgBean> {


    public CourseDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected int[] getLayoutIds() {
        // There is a single layout, so every item uses the same view type and holder.
        return new int[]{R.layout.adapter_course_detail_item};
    }

    @Override
    protected BaseViewHolder createViewHolder(View v, int viewType) {
        return new CourseDetailHolder(v);
    }

    class CourseDetailHolder extends BaseViewHolder {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        public CourseDetailHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(int pos) {
            ImgBean data = getItem(pos);
            LinearLayout.LayoutParams params;
            // For example, width 750 and height 400 give 375dp and 200dp. If 375dp in pixels
            // reaches the cached size, the image spans the full width and is 200dp tall; otherwise
            // it is 375dp by 200dp. Integer division drops the remainder, so a width of 751 also
            // gives 375.
            if (data.getWidth() == 0 && data.getHeight() == 0) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else if (data.getWidth() != 0 && data.getHeight() != 0) {
                if (AppStatusUtils.dpToPx(getContext(), data.getWidth() / 2) >= MApplication.getInstance().getCachedSize()) {
                    int height = AppStatusUtils.dpToPx(getContext(), data.getHeight() / 2);
                    params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                } else {
                    params = new LinearLayout.LayoutParams(AppStatusUtils.dpToPx(getContext(), data.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), data.getHeight() / 2));
                }
            } else if (data.getWidth() == 0) {
                // With width 0 and height 400, the width wraps content and the height is fixed at
                // 200dp.
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppStatusUtils.dpToPx(getContext(), data.getHeight() / 2));
            } else if (data.getHeight() == 0) {
                // With height 0 and width 750, the height wraps content and the width is fixed at
                // 375dp; the cached-size check is not applied here.
                params = new LinearLayout.LayoutParams(AppStatusUtils.dpToPx(getContext(), data.getWidth() / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = null;
            }
            // The layout params are set on every bind because holders are recycled, so one item's
            // size never carries over to the next.
            ivImage.setLayoutParams(params);
            // With an empty src no load is started and the view's current drawable is not touched.
            // Otherwise white is shown as the placeholder while loading.
            if (!TextUtils.isEmpty(data.getSrc())) {
                ImageLoader.loadWithPlaceholder(ivImage, data.getSrc(), R.color.white);
            }
        }
    }
}
