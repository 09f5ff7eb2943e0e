/*
 * Looks up five views in the given root and stores them on the target, attaching a debouncing
 * click listener to three of them. @UiThread marks that construction belongs on the main thread,
 * and @CallSuper on unbind requires any subclass override to call it. The three clickable views
 * are also held in this binding, so unbind can detach their listeners after the target's fields
 * are cleared. Clearing target last is what makes a repeated unbind throw.
 */
package com.caltenor.kaoji.module.stage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

/**
 * Binding for StageBottomStubView2: the three buttons share onClick(View), the energy text and the
 * guide button are fields only.
 */
public class StageBottomStubView2_ViewBinding<T extends StageBottomStubView2> implements Unbinder {
    protected T target;

    private View shelfBtnView;
    private View luckyDrawerView;
    private View startGameBtnView;

    @UiThread
    public StageBottomStubView2_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each button is found, cast and given its listener before the next lookup. A missing or
        // wrongly typed id throws IllegalStateException at the first failing view, and no view
        // after it is bound.
        view = Utils.findRequiredView(source, R.id.shelfBtn, "field 'mShelfBtn' and method 'onClick'");
        target.mShelfBtn = Utils.castView(view, R.id.shelfBtn, "field 'mShelfBtn'", ImageView.class);
        shelfBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so the target's single handler receives which
                // of the three buttons fired.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.luckyDrawer, "field 'mLuckyDrawer' and method 'onClick'");
        target.mLuckyDrawer = Utils.castView(view, R.id.luckyDrawer, "field 'mLuckyDrawer'", ImageView.class);
        luckyDrawerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.startGameBtn, "field 'mStartGameBtn' and method 'onClick'");
        target.mStartGameBtn = Utils.castView(view, R.id.startGameBtn, "field 'mStartGameBtn'", ImageView.class);
        startGameBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRequirdCoin = Utils.findRequiredViewAsType(source, R.id.requirdCoin, "field 'mRequirdCoin'", TextView.class);
        target.mGameGuideBtn = Utils.findRequiredViewAsType(source, R.id.gameGuideBtn, "field 'mGameGuideBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mShelfBtn = null;
        target.mLuckyDrawer = null;
        target.mStartGameBtn = null;
        target.mRequirdCoin = null;
        target.mGameGuideBtn = null;

        // Detaching after the target's fields are nulled still works, because these loops go
        // through this binding's own view fields, not the target's.
        shelfBtnView.setOnClickListener(null);
        shelfBtnView = null;
        luckyDrawerView.setOnClickListener(null);
        luckyDrawerView = null;
        startGameBtnView.setOnClickListener(null);
        startGameBtnView = null;

        this.target = null;
    }
}
