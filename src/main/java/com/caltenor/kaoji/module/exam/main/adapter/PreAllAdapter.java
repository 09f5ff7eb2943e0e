/*
 * Shows the full list of courses, each row with a cover image, optional labels, a title, a
 * subtitle, a description and a price, all colored by values from its AllCourses item. It builds
 * on BaseRecyclerAdapter, giving it one row layout and a PreRecommendHolder per row. Binding a row
 * fills the views and installs a click listener. That listener first records an analytics event
 * through trackCourseClick and then passes the course's action to ActionDispatcher.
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
import com.caltenor.kaoji.bean.AllCourses;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class PreAllAdapter extends BaseRecyclerAdapter<AllCourses> {
    public PreAllAdapter(Context context) {
        super(context);
    }

    /**
     * Builds the Umeng event parameters from the current session and clock. The user id falls back
     * to 0 when nobody is logged in, and the view duration is always the string "-1". viewTime is
     * formatted from seconds, e.g. 1700000000123 ms becomes 1700000000 before formatting.
     */
    private void trackCourseClick(String courseName) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SessionManager.getInstance().isLoggedIn() ? SessionManager.getInstance().getProfile().getUserId() : 0));
        params.put("courseName", courseName);
        params.put("viewDuration", String.valueOf(-1));
        params.put("viewTime", TimeFormatter.formatDateTime(System.currentTimeMillis() / 1000));
        MobclickAgent.onEvent(getContext(), "EVENT_VIEW_ACADEMY_COURSE_DETAIL", params);
    }

    @Override
    protected int[] getLayoutIds() {
        return new int[]{R.layout.adapter_preparation_all_item};
    }

    @Override
    protected BaseViewHolder createViewHolder(View view, int viewType) {
        return new PreRecommendHolder(view);
    }

    class PreRecommendHolder extends BaseViewHolder {
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubTitle;
        @BindView(R.id.tv_examTypelabel)
        TextView tvExamTypeLabel;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public PreRecommendHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            // Only the first row shows the divider. The else branch hides it again when a holder
            // that once showed row 0 is reused.
            if (position == 0) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            final AllCourses course = getItem(position);
            ImageLoader.loadCircle(ivImage, course.getImg(), 0, ImageLoader.getDefaultCornerRadius());
            // When a label is null, tvLabel is hidden for this bind.
            AboutAccountHeader courseLabel = course.getCourseLabel();
            tvLabel.setVisibility(courseLabel != null ? View.VISIBLE : View.GONE);
            if (courseLabel != null) {
                // Each label's background is a fresh shape filled with its color and rounded by 4
                // dp, converted to pixels for this context. With no color, the view keeps its
                // current background.
                if (!TextUtils.isEmpty(courseLabel.getBgColor())) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.parseColor(courseLabel.getBgColor()));
                    drawable.setCornerRadius(AppStatusUtils.dpToPx(PreAllAdapter.this.context,4f));
                    tvLabel.setBackground(drawable);
                }
                tvLabel.setText(courseLabel.getTitle());
                if (!TextUtils.isEmpty(courseLabel.getTitleColor())) {
                    tvLabel.setTextColor(Color.parseColor(courseLabel.getTitleColor()));
                }
            }
            AboutAccountHeader examTypeLabel = course.getExamTypeLabel();
            // The exam-type label is styled the same way as the course label, from its own
            // background and title colors.
            if (examTypeLabel != null) {
                if (!TextUtils.isEmpty(examTypeLabel.getBgColor())) {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.parseColor(examTypeLabel.getBgColor()));
                    drawable.setCornerRadius(AppStatusUtils.dpToPx(PreAllAdapter.this.context,4f));
                    tvExamTypeLabel.setBackground(drawable);
                }
                tvExamTypeLabel.setText(examTypeLabel.getTitle());
                if (!TextUtils.isEmpty(examTypeLabel.getTitleColor())) {
                    tvExamTypeLabel.setTextColor(Color.parseColor(examTypeLabel.getTitleColor()));
                }
            }
            tvTitle.setText(course.getTitle());
            // Each text color changes only when the course supplies one. parseColor throws
            // IllegalArgumentException for an unreadable value, which stops the rest of the bind.
            if (!TextUtils.isEmpty(course.getTitleColor())) {
                tvTitle.setTextColor(Color.parseColor(course.getTitleColor()));
            }
            tvSubTitle.setText(course.getSubtitle());
            if (!TextUtils.isEmpty(course.getSubtitleColor())) {
                tvSubTitle.setTextColor(Color.parseColor(course.getSubtitleColor()));
            }
            tvDesc.setText(course.getDesc());
            if (!TextUtils.isEmpty(course.getDescColor())) {
                tvDesc.setTextColor(Color.parseColor(course.getDescColor()));
            }
            tvPrice.setText(course.getPrice());
            if (!TextUtils.isEmpty(course.getPriceColor())) {
                tvPrice.setTextColor(Color.parseColor(course.getPriceColor()));
            }

            // The listener is replaced on every bind and captures this course, so a reused row
            // reports and dispatches the course it currently shows. The event is logged before the
            // action is dispatched.
            getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    trackCourseClick(course.getTitle());
                    ActionDispatcher.dispatchAction(course.getAction(), PreAllAdapter.this.context.hashCode());
                }
            });
        }
    }
}
