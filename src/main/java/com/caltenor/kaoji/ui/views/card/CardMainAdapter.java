/*
 * Turns each ExamsBean into an exam card for a card pager. createCardView inflates a fresh layout,
 * binds it through a CardViewHolder and returns the card. bindData applies text, optional hex
 * colors, backgrounds, an image and the click action from the bean. A click on the card body reads
 * the ActionBean stored as the layout's tag and hands it to ActionDispatcher.
 */
package com.caltenor.kaoji.ui.views.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ExamsBean;

public class CardMainAdapter extends CardPagerAdapter<ExamsBean> {

    public CardMainAdapter(Context context) {

        super(context);
    }

    @Override
    public CardView createCardView(int position, View convertView, ViewGroup parent, ExamsBean examsBean) {
        View view = View.inflate(context, R.layout.exam_card_item, null);
        CardViewHolder viewHolder = new CardViewHolder(view);
        viewHolder.bindData(examsBean);
        return viewHolder.mCardView;
    }

    public class CardViewHolder {
        @BindView(R.id.cardView)
        CardView mCardView;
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

        /**
         * Binding fills the fields. The holder is then stored as the card's tag so that it can be
         * found from the card.
         */
        CardViewHolder(View view) {
            ButterKnife.bind(this, view);
            mCardView.setTag(this);
        }


        /**
         * The action comes from the tag that bindData set. The holder's hashCode is passed to the
         * dispatcher alongside it.
         */
        @OnClick(R.id.constraintlayout)
        public void onClick(View view) {
            if (view.getId() == R.id.constraintlayout) {
                ActionBean action = (ActionBean) view.getTag();
                ActionDispatcher.dispatchAction(action, hashCode());
            }
        }

        /**
         * A null bean leaves the freshly inflated defaults. Each color value is trimmed and then
         * parsed by Color.parseColor, which throws IllegalArgumentException for a string it cannot
         * read, such as one without a leading # or a known color name.
         */
        public void bindData(ExamsBean bean) {
            if (bean == null) {
                return;
            }
            //cardbgcolor
            if (!TextUtils.isEmpty(bean.getCardBgColor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(bean.getCardBgColor().trim()));
                // The 20 px radius applies to all four corners of the card body.
                gradientDrawable.setCornerRadius(20);
                constraintlayout.setBackground(gradientDrawable);
            }
            //action
            constraintlayout.setTag(bean.getAction());
            //srcid
            if (!TextUtils.isEmpty(bean.getSrcId())) {
                // Calls the outer adapter's getContext, because the holder is an inner class.
                Context context = getContext();
                if (context != null) {
                    // The icon is looked up by name among the app's mipmaps. getIdentifier returns
                    // 0 when no mipmap has that name.
                    int imgId = context.getResources().getIdentifier(bean.getSrcId(), "mipmap", context.getPackageName());
                    iv_status.setImageResource(imgId);
                }
            }
            //insideimg Url
            if (!TextUtils.isEmpty(bean.getInsideImg())) {
                // Runs after the mipmap step, so when both fields are set the image loader works
                // on the same ImageView last.
                ImageLoader.loadDefault(iv_status, bean.getInsideImg());
            }
            //studentName
            tv_name.setText(bean.getStudentName());
            if (!TextUtils.isEmpty(bean.getStudentNameColor())) {
                tv_name.setTextColor(Color.parseColor(bean.getStudentNameColor().trim()));
            }
            //levelname
            tv_levelName.setText(bean.getLevelName());
            if (!TextUtils.isEmpty(bean.getLevelNameColor())) {
                tv_levelName.setTextColor(Color.parseColor(bean.getLevelNameColor().trim()));
            }
            //orgname
            tv_orgName.setText(bean.getOrgName());
            if (!TextUtils.isEmpty(bean.getOrgNameColor())) {
                tv_orgName.setTextColor(Color.parseColor(bean.getOrgNameColor().trim()));
            }
            //datetime
            tv_time.setText(bean.getTimeText());
            if (!TextUtils.isEmpty(bean.getTimeTextColor())) {
                tv_time.setTextColor(Color.parseColor(bean.getTimeTextColor().trim()));
            }
            //desc
            actionBtn.setText(bean.getDescName());
            if (!TextUtils.isEmpty(bean.getDescNameColor())) {
                actionBtn.setTextColor(Color.parseColor(bean.getDescNameColor().trim()));
            }
            if (!TextUtils.isEmpty(bean.getDescBgColor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(bean.getDescBgColor().trim()));
                // The eight values are x and y radius pairs for the top-left, top-right,
                // bottom-right and bottom-left corners. Only the two bottom corners are rounded,
                // by 20.
                float[] radius = new float[]{0, 0, 0, 0, 20, 20, 20, 20};
                gradientDrawable.setCornerRadii(radius);
                actionBtn.setBackground(gradientDrawable);
            }
        }
    }
}
