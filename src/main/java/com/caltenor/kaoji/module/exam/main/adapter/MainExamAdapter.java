/*
 * Shows a list of exam cards in a RecyclerView, each styled by the colors, images and texts that
 * arrive with its ExamsBean. setExams replaces the whole list and triggers a full rebind.
 * onCreateViewHolder inflates one card layout per holder, and onBindViewHolder hands the bean at
 * each position to that holder's bindExam. Each holder records the layout's own backgrounds,
 * drawable and text colors when it is built, so a recycled card can fall back to them whenever a
 * bean leaves a style blank.
 */
package com.caltenor.kaoji.module.exam.main.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamsBean;

import java.util.ArrayList;
import java.util.List;

public class MainExamAdapter extends RecyclerView.Adapter<MainExamAdapter.ExamHolder> {
    /**
     * Owned by the adapter and refilled only through setExams, which adds the caller's elements
     * into this list rather than keeping the caller's list.
     */
    private List<ExamsBean> exams;

    public MainExamAdapter() {
        exams = new ArrayList<>();
    }


    @Override
    public void onBindViewHolder(ExamHolder holder, int position) {
        holder.bindExam(exams.get(position));
    }

    @Override
    public ExamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.exam_card_item_kj, null);
        return new ExamHolder(itemView);
    }

    /**
     * Clears first so the new list fully replaces the old one, then notifyDataSetChanged makes
     * every visible card rebind. Passing null fails in addAll after the old items are already
     * gone.
     */
    public void setExams(List<ExamsBean> list) {
        exams.clear();
        exams.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return exams.size();
    }

    class ExamHolder extends RecyclerView.ViewHolder {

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
        Context context;
        /**
         * These styles are read from the inflated layout before any bean is bound. bindExam
         * restores them when a bean's field is empty; otherwise a color or background from an
         * earlier row would stay on the recycled card.
         */
        private Drawable defaultCardBg;
        private Drawable defaultStatus;
        private Drawable defaultActionBg;
        private ColorStateList defaultNameColors;
        private ColorStateList defaultLevelNameColors;
        private ColorStateList defaultOrgNameColors;
        private ColorStateList defaultTimeColors;
        private ColorStateList defaultActionColors;

        public ExamHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            // Binding must come before the default captures below, since those read the bound view
            // fields.
            ButterKnife.bind(this, itemView);
            defaultCardBg = constraintlayout.getBackground();
            defaultStatus = iv_status.getDrawable();
            defaultActionBg = actionBtn.getBackground();
            defaultNameColors = tv_name.getTextColors();
            defaultLevelNameColors = tv_levelName.getTextColors();
            defaultOrgNameColors = tv_orgName.getTextColors();
            defaultTimeColors = tv_time.getTextColors();
            defaultActionColors = actionBtn.getTextColors();
        }

        public void bindExam(final ExamsBean examsBean) {
            // A null entry is skipped, so the views keep whatever the holder showed last.
            if(examsBean == null){
                return;
            }
            // A non-empty color string is trimmed and then parsed, e.g. " #FFEEDD " becomes
            // #FFEEDD. A string parseColor does not recognize throws IllegalArgumentException and
            // aborts the rest of the bind.
            if (!TextUtils.isEmpty(examsBean.getCardBgColor())){
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(examsBean.getCardBgColor().trim()));
                drawable.setCornerRadius(20.0F);//设置圆角
                constraintlayout.setBackground(drawable);
            } else {
                constraintlayout.setBackground(defaultCardBg);
            }
            // The tag is rewritten on every bind so a recycled card never carries the previous
            // exam's action.
            constraintlayout.setTag(examsBean.getAction());
            if (!TextUtils.isEmpty(examsBean.getSrcId())){
                if (context != null){
                    // The source id is treated as a mipmap resource name in this app's package;
                    // getIdentifier returns 0 when no such name exists.
                    int resId = context.getResources().getIdentifier(examsBean.getSrcId(),"mipmap",context.getPackageName());
                    iv_status.setImageResource(resId);
                }
            } else {
                iv_status.setImageDrawable(defaultStatus);
            }
            // Runs after the status icon is set, so the remote image loads into the same ImageView
            // over the local or default drawable.
            if (!TextUtils.isEmpty(examsBean.getInsideImg())){
                ImageLoader.loadDefault(iv_status, examsBean.getInsideImg());
            }
            tv_name.setText(examsBean.getStudentName());
            if (!TextUtils.isEmpty(examsBean.getStudentNameColor())){
                tv_name.setTextColor(Color.parseColor(examsBean.getStudentNameColor().trim()));
            } else {
                tv_name.setTextColor(defaultNameColors);
            }
            tv_levelName.setText(examsBean.getLevelName());
            if (!TextUtils.isEmpty(examsBean.getLevelNameColor())){
                tv_levelName.setTextColor(Color.parseColor(examsBean.getLevelNameColor().trim()));
            } else {
                tv_levelName.setTextColor(defaultLevelNameColors);
            }
            tv_orgName.setText(examsBean.getOrgName());
            if (!TextUtils.isEmpty(examsBean.getOrgNameColor())){
                tv_orgName.setTextColor(Color.parseColor(examsBean.getOrgNameColor().trim()));
            } else {
                tv_orgName.setTextColor(defaultOrgNameColors);
            }
            tv_time.setText(examsBean.getTimeText());
            if (!TextUtils.isEmpty(examsBean.getTimeTextColor())){
                tv_time.setTextColor(Color.parseColor(examsBean.getTimeTextColor().trim()));
            } else {
                tv_time.setTextColor(defaultTimeColors);
            }
            actionBtn.setText(examsBean.getDescName());
            if (!TextUtils.isEmpty(examsBean.getDescNameColor())){
                actionBtn.setTextColor(Color.parseColor(examsBean.getDescNameColor().trim()));
            } else {
                actionBtn.setTextColor(defaultActionColors);
            }
            if (!TextUtils.isEmpty(examsBean.getDescBgColor())){
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(examsBean.getDescBgColor().trim()));
                // The eight radii are corner pairs in the order top-left, top-right, bottom-right,
                // bottom-left, so only the two bottom corners get the 20-pixel rounding.
                drawable.setCornerRadii(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 20.0F, 20.0F, 20.0F, 20.0F});
                actionBtn.setBackground(drawable);
            } else {
                actionBtn.setBackground(defaultActionBg);
            }
        }


    }
}
