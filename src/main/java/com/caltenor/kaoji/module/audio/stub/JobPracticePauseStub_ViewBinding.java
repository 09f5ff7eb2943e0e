/*
 * Binds the pause window's views from source into the fields of a JobPracticePauseStub, passing
 * only the context of source to the base record window binding. No click method is bound here,
 * because the stub sets its own listeners on the finish, go-on and demo buttons. unbind()
 * therefore has no listener to detach: it runs the base unbind and clears each field it set.
 */
package com.caltenor.kaoji.module.audio.stub;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.caltenor.kaoji.R;

public class JobPracticePauseStub_ViewBinding<T extends JobPracticePauseStub> extends BaseRecordWindowStub_ViewBinding<T> {
    public JobPracticePauseStub_ViewBinding(T target, View source) {
        super(target, source.getContext());

        // Every field must exist in source with the declared type; a missing id or wrong type
        // throws IllegalStateException naming the field, so a layout without any of these views
        // fails at binding time.
        target.mBehindRipper = Utils.findRequiredViewAsType(source, R.id.behindRipper, "field 'mBehindRipper'", ImageView.class);
        target.mVideoDemoBtn = Utils.findRequiredViewAsType(source, R.id.videoDemoBtn, "field 'mVideoDemoBtn'", TextView.class);
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mMainLayout'", LinearLayout.class);
        target.mPracticeDuration = Utils.findRequiredViewAsType(source, R.id.practiceDuration, "field 'mPracticeDuration'", TextView.class);
        target.mPracticeHappiness = Utils.findRequiredViewAsType(source, R.id.practiceHappiness, "field 'mPracticeHappiness'", TextView.class);
        target.mPracticeEnergy = Utils.findRequiredViewAsType(source, R.id.practiceEnergy, "field 'mPracticeEnergy'", TextView.class);
        target.mPracticeGold = Utils.findRequiredViewAsType(source, R.id.practiceGold, "field 'mPracticeGold'", TextView.class);
        target.mFinishBtn = Utils.findRequiredViewAsType(source, R.id.finishBtn, "field 'mFinishBtn'", TextView.class);
        target.mGoonBtn = Utils.findRequiredViewAsType(source, R.id.goonBtn, "field 'mGoonBtn'", TextView.class);
        target.mPracticeState = Utils.findRequiredViewAsType(source, R.id.practiceState, "field 'mPracticeState'", LinearLayout.class);
        target.mFrontRipe = Utils.findRequiredViewAsType(source, R.id.frontRipe, "field 'mFrontRipe'", ImageView.class);
        target.mTeacherRequireView = Utils.findRequiredViewAsType(source, R.id.teacherRequireView, "field 'mTeacherRequireView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local before super.unbind(), so clearing the fields does not
        // depend on this.target after the base unbind.
        T target = this.target;
        super.unbind();
        target.mBehindRipper = null;
        target.mVideoDemoBtn = null;
        target.mMainLayout = null;
        target.mPracticeDuration = null;
        target.mPracticeHappiness = null;
        target.mPracticeEnergy = null;
        target.mPracticeGold = null;
        target.mFinishBtn = null;
        target.mGoonBtn = null;
        target.mPracticeState = null;
        target.mFrontRipe = null;
        target.mTeacherRequireView = null;
    }
}
