/*
 * Binds CardViewHolder's card, layout, image and text fields by id from the inflated card view,
 * and routes clicks on the constraint layout to the holder's onClick. unbind nulls every field and
 * removes the click listener. A second call to unbind throws.
 */
package com.caltenor.kaoji.ui.views.card;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class CardMainAdapter$CardViewHolder_ViewBinding<T extends CardMainAdapter.CardViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the listener it installed.
     */
    private View clickView;

    public CardMainAdapter$CardViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'mCardView'", CardView.class);
        // The view is looked up once without a type, wired for clicks below, then cast for the
        // field. One lookup serves both uses.
        clickView = Utils.findRequiredView(source, R.id.constraintlayout, "field 'constraintlayout' and method 'onClick'");
        target.constraintlayout = Utils.castView(clickView, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
        // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding one to
        // target.onClick.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_levelName = Utils.findRequiredViewAsType(source, R.id.tv_levelName, "field 'tv_levelName'", TextView.class);
        target.tv_orgName = Utils.findRequiredViewAsType(source, R.id.tv_orgName, "field 'tv_orgName'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.actionBtn = Utils.findRequiredViewAsType(source, R.id.actionBtn, "field 'actionBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so the bindings cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCardView = null;
        target.constraintlayout = null;
        target.iv_status = null;
        target.tv_name = null;
        target.tv_levelName = null;
        target.tv_orgName = null;
        target.tv_time = null;
        target.actionBtn = null;

        // Removes the listener so that the view no longer holds a reference to this binding or its
        // target.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
