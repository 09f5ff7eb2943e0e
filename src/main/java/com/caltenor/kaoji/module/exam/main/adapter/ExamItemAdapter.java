/*
 * RecyclerView adapter that draws one card per ExamsBean. The texts come from the bean, and the
 * optional colors arrive as color strings parsed with Color.parseColor after trimming. Optional
 * background colors become rounded GradientDrawables. The card image comes from a bundled mipmap
 * name, a remote image, or both. Tapping a card passes the bean's action to ActionDispatcher.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;

import com.caltenor.base.adapter.BaseRecyclerAdapter;
import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamsBean;

public class ExamItemAdapter extends BaseRecyclerAdapter<ExamsBean> {
    public ExamItemAdapter(Context context) {
        super(context, true);
    }

    @Override
    protected int[] getLayoutIds() {
        // Only one layout exists, so createViewHolder ignores viewType.
        return new int[]{R.layout.adapter_exam_item};
    }

    @Override
    protected BaseViewHolder createViewHolder(View v, int viewType) {
        return new ExamHolder(v);
    }

    /**
     * Holder for one exam card. Its fields are filled by ExamItemAdapter$ExamHolder_ViewBinding.
     */
    class ExamHolder extends BaseViewHolder {
        @BindView(R.id.start_divider)
        View startDivider;
        @BindView(R.id.constraintlayout)
        ConstraintLayout constraintlayout;
        @BindView(R.id.iv_status)
        ImageView iv_status;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_levelName)
        TextView tv_levelName;
        @BindView(R.id.tv_orgName)
        TextView tv_orgName;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.actionBtn)
        TextView actionBtn;

        public ExamHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position) {
            // Only the first card shows the leading divider. Both branches are needed because
            // holders are recycled across positions.
            if (position == 0) {
                startDivider.setVisibility(View.VISIBLE);
            } else {
                startDivider.setVisibility(View.GONE);
            }
            ExamsBean item = getItem(position);
            if (!TextUtils.isEmpty(item.getCardBgColor())) {
                GradientDrawable drawable = new GradientDrawable();
                // The string is trimmed before parsing, so " #FF3366 " becomes "#FF3366".
                // Color.parseColor throws IllegalArgumentException for text it cannot parse.
                drawable.setColor(Color.parseColor(item.getCardBgColor().trim()));
                // The radius is 20 in pixels, not dp.
                drawable.setCornerRadius(20f);
                constraintlayout.setBackground(drawable);
            }
            // The card's action is stored as the tag on the card layout.
            constraintlayout.setTag(item.getAction());
            if (!TextUtils.isEmpty(item.getSrcId())) {
                Context context = getContext();
                if (context != null) {
                    // The mipmap is looked up by name in this app's package. getIdentifier returns
                    // 0 when no resource has that name.
                    int idPic = context.getResources().getIdentifier(item.getSrcId(), "mipmap", context.getPackageName());
                    iv_status.setImageResource(idPic);
                }
            }
            // insideImg is applied after srcId, so when both are set the remote image is the last
            // one loaded into iv_status.
            if (!TextUtils.isEmpty(item.getInsideImg())) {
                ImageLoader.loadDefault(iv_status, item.getInsideImg());
            }
            tv_name.setText(item.getStudentName());
            if (!TextUtils.isEmpty(item.getStudentNameColor())) {
                tv_name.setTextColor(Color.parseColor(item.getStudentNameColor().trim()));
            }
            tv_levelName.setText(item.getLevelName());
            if (!TextUtils.isEmpty(item.getLevelNameColor())) {
                tv_levelName.setTextColor(Color.parseColor(item.getLevelNameColor().trim()));
            }
            tv_orgName.setText(item.getOrgName());
            if (!TextUtils.isEmpty(item.getOrgNameColor())) {
                tv_orgName.setTextColor(Color.parseColor(item.getOrgNameColor().trim()));
            }
            tv_time.setText(item.getTimeText());
            if (!TextUtils.isEmpty(item.getTimeTextColor())) {
                tv_time.setTextColor(Color.parseColor(item.getTimeTextColor().trim()));
            }
            actionBtn.setText(item.getDescName());
            if (!TextUtils.isEmpty(item.getDescNameColor())) {
                actionBtn.setTextColor(Color.parseColor(item.getDescNameColor().trim()));
            }
            if (!TextUtils.isEmpty(item.getDescBgColor())) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(item.getDescBgColor().trim()));
                // The radii come as x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. Only the two bottom corners get a radius of 20 px.
                drawable.setCornerRadii(new float[]{0, 0, 0, 0, 20, 20, 20, 20});
                actionBtn.setBackground(drawable);
            }
            // A new listener is set on each bind and replaces the one from the holder's previous
            // item.
            getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unqualified hashCode() inside the anonymous listener resolves to the
                    // listener object's own hash, and that hash is passed along with the action.
                    ActionDispatcher.dispatchAction(item.getAction(), hashCode());
                }
            });
        }
    }
}
