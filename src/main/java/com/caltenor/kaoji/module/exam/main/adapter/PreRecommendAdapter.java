/*
 * Shows recommended courses as compact rows, each with an image, an optional label and a title.
 * Each tap logs an analytics event and dispatches the course's action. It extends
 * BaseRecyclerAdapter with one row layout and one holder type, passing true as the base
 * constructor's extra argument. It does the same per-row analytics as PreAllAdapter's
 * trackCourseClick.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;

import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.base.util.TimeFormatter;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AboutAccountHeader;
import com.caltenor.kaoji.bean.RecommendCourses;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PreRecommendAdapter extends BaseRecyclerAdapter<RecommendCourses> {
    public PreRecommendAdapter(Context context) {
        super(context, true);
    }

    private void trackCourseClick(String courseName) {
        Map<String, String> params = new HashMap<>();
        // Logged-out users are reported with id 0, and the duration is the fixed string "-1". The
        // time passed to the formatter is in seconds, e.g. 1700000000123 ms gives 1700000000.
        params.put("userId", String.valueOf(SessionManager.getInstance().isLoggedIn() ? SessionManager.getInstance().getProfile().getUserId() : 0));
        params.put("courseName", courseName);
        params.put("viewDuration", String.valueOf(-1));
        params.put("viewTime", TimeFormatter.formatDateTime(System.currentTimeMillis() / 1000));
        MobclickAgent.onEvent(getContext(), "EVENT_VIEW_ACADEMY_COURSE_DETAIL", params);
    }

    @Override
    protected int[] getLayoutIds() {
        return new int[]{R.layout.adapter_preparation_recommend_item};
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new PreRecommendHolder(view);
    }

    class PreRecommendHolder extends BaseViewHolder {
        @BindView(R.id.start_padding)
        View startPadding;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public PreRecommendHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            final RecommendCourses course = getItem(position);
            ImageLoader.loadCircle(ivImage, course.getImg(), 0, ImageLoader.getDefaultCornerRadius());
            AboutAccountHeader label = course.getLabel();
            // Rows without a label hide tvLabel, and rows with one show it again, so a recycled
            // row that had hidden it is restored.
            tvLabel.setVisibility(label != null ? View.VISIBLE : View.GONE);
            if (label != null) {
                // The background is rebuilt on each bind as a shape with the label color and a 4
                // dp corner radius in pixels. Without a color, the previous background stays.
                if (!TextUtils.isEmpty(label.getBgColor())) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.parseColor(label.getBgColor()));
                    drawable.setCornerRadius(AppStatusUtils.dpToPx(PreRecommendAdapter.this.context, 4f));
                    tvLabel.setBackground(drawable);
                }
                tvLabel.setText(label.getTitle());
                if (!TextUtils.isEmpty(label.getTitleColor())) {
                    tvLabel.setTextColor(Color.parseColor(label.getTitleColor()));
                }
            }
            tvTitle.setText(course.getTitle());
            if (!TextUtils.isEmpty(course.getTitleColor())) {
                tvTitle.setTextColor(Color.parseColor(course.getTitleColor()));
            }

            // Only the first row shows the leading spacer. Other rows hide it, so a reused
            // first-row holder loses it again.
            if (position == 0) {
                startPadding.setVisibility(View.VISIBLE);
            } else {
                startPadding.setVisibility(View.GONE);
            }

            // The listener is rebound on every bind with this course captured, so a tap reports
            // and dispatches the course the row currently shows.
            getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackCourseClick(course.getTitle());
                    ActionDispatcher.dispatchAction(course.getAction(), PreRecommendAdapter.this.context.hashCode());
                }
            });
        }
    }
}
