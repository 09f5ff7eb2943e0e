/*
 * Draws one tab: a checkable title with a state-dependent icon above it and an optional badge.
 * bindTab sets the title, its colour and the normal and selected icons from a
 * HomeTabsBean.TabsBean; setBadge shows, styles or hides the badge; setTabChecked flips the
 * checked state, which switches the icon between its two drawables.
 */
package com.caltenor.kaoji.module.exam.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.Badge;
import com.caltenor.kaoji.bean.HomeTabsBean;

import java.lang.ref.WeakReference;

public class TabView extends RelativeLayout {
    @BindView(R.id.iv_find_badge_icon)
    ImageView ivFindBadgeIcon;

    @BindView(R.id.tv_find_badge)
    TextView tvFindBadge;

    @BindView(R.id.ll_find_badge)
    View llFindBadge;

    @BindView(R.id.tv_find)
    CheckedTextView tvFind;

    /**
     * Holds the construction context weakly; bindTab reads it back to resolve drawable names.
     */
    private WeakReference<Context> contextRef;
    public TabView(Context context) {
        super(context);
        contextRef = new WeakReference<Context>(context);
        View.inflate(context, R.layout.include_main_tab,this);
        ButterKnife.bind(this);
    }

    public void bindTab(HomeTabsBean.TabsBean tab) {

        Context context = contextRef.get();

        tvFind.setText(tab.getTabName());

        tvFind.setTextColor(Color.parseColor(tab.getTitleColor()));

        HomeTabsBean.TabsBean.TabImgBean tabImg = tab.getTabImg();
        if (tabImg != null) {
            // The tab image bean supplies resource names rather than ids, so each is resolved at
            // runtime against this app's own drawable resources.
            int normalImgId = context.getResources().getIdentifier(tabImg.getNormal(), "drawable", context.getPackageName());
            int selectedImgId = context.getResources().getIdentifier(tabImg.getSelected(), "drawable", context.getPackageName());

            StateListDrawable selectDrawable = new StateListDrawable();
            Drawable normalDrawable = getResources().getDrawable(normalImgId);
            Drawable checkedDrawable = getResources().getDrawable(selectedImgId);
            // A StateListDrawable uses the first state set that matches, and an empty set matches
            // everything, so the checked entry must be added before the fallback or the selected
            // icon would never show.
            selectDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
            selectDrawable.addState(new int[]{}, normalDrawable);
            // The combined drawable goes in the top slot, above the text, at its intrinsic size.
            tvFind.setCompoundDrawablesWithIntrinsicBounds(null, selectDrawable, null, null);
        }


    }

    public void setBadge(Badge badge){
        if(badge == null){
            llFindBadge.setVisibility(View.GONE);
        }else{
            llFindBadge.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(badge.getBgColor())) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The corner radius is given in pixels.
                gradientDrawable.setCornerRadius(4);
                gradientDrawable.setColor(Color.parseColor(badge.getBgColor().trim()));
                llFindBadge.setBackground(gradientDrawable);
            }

            if(!TextUtils.isEmpty(badge.getIcon())){
                // The icon is loaded at half the badge's declared width and height, treated as dp
                // and converted to pixels; a width of 40 gives 20 dp.
                ImageLoader.loadWithSize(ivFindBadgeIcon, badge.getIcon(), AppStatusUtils.dpToPx(getContext(), (badge.getWidth() / 2)), AppStatusUtils.dpToPx(getContext(), (badge.getHeight() / 2)));
            }

            // An empty title or title colour leaves the previous text or colour in place, so a
            // reused tab may keep values from an earlier badge.
            if(!TextUtils.isEmpty(badge.getTitle())){
                tvFindBadge.setText(badge.getTitle());
            }

            if(!TextUtils.isEmpty(badge.getTitleColor())){
                tvFindBadge.setTextColor(Color.parseColor(badge.getTitleColor().trim()));
            }
        }
    }

    public void setTabChecked(boolean isChecked) {
        // tvFind is null after unbind, and the guard turns a call made then into a no-op.
        if (tvFind != null) {
            tvFind.setChecked(isChecked);
        }
    }
}
