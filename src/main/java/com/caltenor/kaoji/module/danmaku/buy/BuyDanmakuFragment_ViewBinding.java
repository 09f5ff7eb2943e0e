/*
 * Binds the danmaku purchase fragment's container, three text views, icon and action button into
 * its fields, and reads two dimensions into int fields. The icon and the action button each get a
 * debouncing listener that forwards the tapped view to onClick, and their raw views are kept here
 * for unbind. unbind nulls the six view fields and detaches both listeners but leaves topMargin
 * and dimens40 as they are.
 */
package com.caltenor.kaoji.module.danmaku.buy;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binds the BuyDanmakuFragment views and dimensions and sends the icon and action button clicks to
 * its onClick. It must be unbound at most once.
 */
public class BuyDanmakuFragment_ViewBinding<T extends BuyDanmakuFragment> implements Unbinder {
    protected T target;

    /**
     * Raw views of the two clickable items, kept only to remove their listeners in unbind.
     */
    private View iconView;
    private View actionView;

    public BuyDanmakuFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // These four are bound without listeners; findRequiredViewAsType throws if a view is
        // missing or of another type.
        target.mItemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'mItemContainer'", LinearLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mSecondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'mSecondTitle'", TextView.class);
        target.mDescDetail = Utils.findRequiredViewAsType(source, R.id.descDetail, "field 'mDescDetail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.icon, "field 'mIcon' and method 'onClick'");
        target.mIcon = Utils.castView(view, R.id.icon, "field 'mIcon'", ImageView.class);
        iconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.actionBtn, "field 'mActionBtn' and method 'onClick'");
        target.mActionBtn = Utils.castView(view, R.id.actionBtn, "field 'mActionBtn'", TextView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        Resources res = source.getResources();
        // Both values are rounded to whole pixels for the device density before the fragment uses
        // them.
        target.topMargin = res.getDimensionPixelSize(R.dimen.px_20);
        target.dimens40 = res.getDimensionPixelSize(R.dimen.px_40);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mItemContainer = null;
        target.mTitle = null;
        target.mSecondTitle = null;
        target.mDescDetail = null;
        target.mIcon = null;
        target.mActionBtn = null;
        iconView.setOnClickListener(null);
        iconView = null;
        actionView.setOnClickListener(null);
        actionView = null;

        // Cleared last so that a repeat unbind fails the null check.
        this.target = null;
    }
}
