/*
 * Binds MainFragment's pager, tab labels, badge views and tab container from its layout, and
 * routes the main and Mine buttons to clickMain and clickMine. The two clickable views are kept so
 * unbind can remove their listeners. unbind clears the target's fields and works only once.
 */
package com.caltenor.kaoji.module.exam.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
    protected T target;
    private View mainTabView;
    private View mineTabView;

    public MainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Every lookup is required; a missing id stops binding with an error naming the field.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
        // The badge containers are bound as plain View, with no cast, matching their field type.
        target.llMainBadge = Utils.findRequiredView(source, R.id.ll_main_badge, "field 'llMainBadge'");
        target.ivMainBadgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_main_badge_icon, "field 'ivMainBadgeIcon'", ImageView.class);
        target.tvMainBadge = Utils.findRequiredViewAsType(source, R.id.tv_main_badge, "field 'tvMainBadge'", TextView.class);
        target.llMineBadge = Utils.findRequiredView(source, R.id.ll_mine_badge, "field 'llMineBadge'");
        target.ivMineBadgeIcon = Utils.findRequiredViewAsType(source, R.id.iv_mine_badge_icon, "field 'ivMineBadgeIcon'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        target.tvMineBadge = Utils.findRequiredViewAsType(source, R.id.tv_mine_badge, "field 'tvMineBadge'", TextView.class);
        target.llTabsContainer = Utils.findRequiredViewAsType(source, R.id.ll_tab_container, "field 'llTabsContainer'", LinearLayout.class);
        // rl_main and rl_mine have no field in the target; only their click listeners are bound,
        // and the description names the method for the error text.
        View view = Utils.findRequiredView(source, R.id.rl_main, "method 'clickMain'");
        this.mainTabView = view;
        // Debounced: a second tap before the re-enable posted to the main thread has run is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMain();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine, "method 'clickMine'");
        this.mineTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickMine();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, so the owner must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.viewPager = null;
        target.tvMain = null;
        target.llMainBadge = null;
        target.ivMainBadgeIcon = null;
        target.tvMainBadge = null;
        target.llMineBadge = null;
        target.ivMineBadgeIcon = null;
        target.tvMine = null;
        target.tvMineBadge = null;
        target.llTabsContainer = null;
        // Clearing the listeners stops the layout from holding the fragment through the anonymous
        // listeners.
        this.mainTabView.setOnClickListener(null);
        this.mainTabView = null;
        this.mineTabView.setOnClickListener(null);
        this.mineTabView = null;
        this.target = null;
    }
}
