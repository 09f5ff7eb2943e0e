/*
 * ButterKnife binding for StageLotteryGuide. The constructor finds the glow image and the
 * fakeLottery frame in the source view, stores them in the guide's fields and routes taps on the
 * frame to onClick. unbind undoes all of this and can succeed only once per binding.
 */
package com.caltenor.kaoji.module.guide.game.stage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class StageLotteryGuide_ViewBinding<T extends StageLotteryGuide> implements Unbinder {
    protected T target;

    private View fakeLotteryView;

    @UiThread
    public StageLotteryGuide_ViewBinding(final T target, View source) {
        this.target = target;

        target.mGuangView = Utils.findRequiredViewAsType(source, R.id.guangView, "field 'mGuangView'", ImageView.class);
        View view;
        // The description string is used only in the error raised when the layout lacks this
        // required view.
        view = Utils.findRequiredView(source, R.id.fakeLottery, "field 'mFakeLottery' and method 'onClick'");
        target.mFakeLottery = Utils.castView(view, R.id.fakeLottery, "field 'mFakeLottery'", FrameLayout.class);
        fakeLotteryView = view;
        // The debouncing listener drops further clicks until the next main-thread pass, so a quick
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the last step of this method clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGuangView = null;
        target.mFakeLottery = null;

        fakeLotteryView.setOnClickListener(null);
        fakeLotteryView = null;

        this.target = null;
    }
}
