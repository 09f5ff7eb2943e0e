/*
 * Binds the views of a PracticeFinishAbleWindowStub from source and connects the sign-in task
 * button to the stub's onClick(), passing only the context of source to the base record window
 * binding. unbind() runs the base unbind, clears each field it set and detaches the listener it
 * stored, so the button stops reaching the stub.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class PracticeFinishAbleWindowStub_ViewBinding<T extends PracticeFinishAbleWindowStub> extends BaseRecordWindowStub_ViewBinding<T> {
    private View signinTaskBtnClickView;

    public PracticeFinishAbleWindowStub_ViewBinding(T target, View source) {
        super(target, source.getContext());

        // A missing id or a wrong view type throws IllegalStateException with the quoted field
        // name, so the layout must contain every one of these views.
        target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'", ImageView.class);
        target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'", TextView.class);
        target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
        target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
        target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
        target.mStarLevel = Utils.findRequiredViewAsType(source, R.id.starLevel, "field 'mStarLevel'", ImageView.class);
        // The button is kept in signinTaskBtnClickView as well as in the typed field, because
        // unbind() needs it to remove the listener after the field is cleared.
        View view = Utils.findRequiredView(source, R.id.signinTaskBtn, "field 'mSigninTaskBtn' and method 'onClick'");
        target.mSigninTaskBtn = Utils.castView(view, R.id.signinTaskBtn, "field 'mSigninTaskBtn'", TextView.class);
        signinTaskBtnClickView = view;
        // The debounced listener passes a burst of taps to onClick() once, calling the target
        // given to this constructor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
        target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local before super.unbind(), so the clears below do not rely
        // on this.target afterwards.
        T target = this.target;
        super.unbind();
        target.mBehindRipper = null;
        target.mPracticeDuration = null;
        target.mPracticeHappiness = null;
        target.mPracticeEnergy = null;
        target.mPracticeGold = null;
        target.mStarLevel = null;
        target.mSigninTaskBtn = null;
        target.mMainLayout = null;
        target.mFrontRipe = null;

        signinTaskBtnClickView.setOnClickListener(null);
        signinTaskBtnClickView = null;
    }
}
