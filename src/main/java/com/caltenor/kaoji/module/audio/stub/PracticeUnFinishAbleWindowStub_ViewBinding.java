/*
 * Binds the views of a PracticeUnFinishAbleWindowStub from source, passing only the context of
 * source to the base record window binding. No click methods are bound, because the stub sets its
 * own listeners on the finish and go-on buttons. unbind() therefore only runs the base unbind and
 * clears each field it set.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class PracticeUnFinishAbleWindowStub_ViewBinding<T extends PracticeUnFinishAbleWindowStub> extends BaseRecordWindowStub_ViewBinding<T> {
    public PracticeUnFinishAbleWindowStub_ViewBinding(T target, View source) {
        super(target, source.getContext());

        // A missing id or a wrong view type throws IllegalStateException naming the field, so the
        // layout must hold all of these views, including quitDesc.
        target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'", ImageView.class);
        target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'", TextView.class);
        target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
        target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
        target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
        target.mQuitDesc = Utils.findRequiredViewAsType(source, R.id.quitDesc, "field 'mQuitDesc'", TextView.class);
        target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finishBtn, "field 'mFinishBtn'", TextView.class);
        target.mGoonBtn = Utils.findRequiredViewAsType(source, R.id.goonBtn, "field 'mGoonBtn'", TextView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
        target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is held in a local before super.unbind(), so clearing the fields does not
        // rely on this.target after the base unbind.
        T target = this.target;
        super.unbind();
        target.mBehindRipper = null;
        target.mPracticeDuration = null;
        target.mPracticeHappiness = null;
        target.mPracticeEnergy = null;
        target.mPracticeGold = null;
        target.mQuitDesc = null;
        target.mFinishBtn = null;
        target.mGoonBtn = null;
        target.mMainLayout = null;
        target.mFrontRipe = null;
    }
}
