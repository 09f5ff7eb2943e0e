/*
 * A full-screen guide overlay for the homework area. The constructor inflates its layout, binds
 * its views, builds an alpha animation on the glow image and starts hidden. attach adds the
 * overlay over an activity's content and shows it. The setVisibility override ties the animation
 * to visibility, so each show starts it and each hide cancels it. Either bound click closes the
 * overlay and updates the new-user guide state, and a tap on the fake record also opens the full
 * homework list with the presenter's commented tasks.
 */
package com.caltenor.kaoji.module.guide.homework;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.kaoji.module.homework.all.AllHomeWorkActivity;
import com.caltenor.kaoji.module.main.home3.HomeMainPresenter2;
import com.caltenor.kaoji.utils.anim.AnimationCreator;

public class HomeWorkGuideView extends RelativeLayout {
    @BindView(R.id.closeBtn)
    View mCloseBtn;
    @BindView(R.id.guangView)
    ImageView mGuangView;
    @BindView(R.id.fakeRecord)
    FrameLayout mFakeRecord;
    HomeMainPresenter2 mHomeMainPresenter2;
    Animator mAnimator;

    public HomeWorkGuideView(Context context, HomeMainPresenter2 mainPresenter2) {
        super(context);
        inflate(context, R.layout.home_work_guide, this);
        ButterKnife.bind(this);
        mHomeMainPresenter2 = mainPresenter2;
        // This must be built before the setVisibility(GONE) call below, because the override uses
        // mAnimator and would fail while it is still null.
        mAnimator = AnimationCreator.createAlphaAnim(mGuangView);
        setVisibility(View.GONE);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            mAnimator.start();
        } else {
            mAnimator.cancel();
        }
    }

    public void attach(Activity activity, float x, float y) {
        activity.addContentView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.closeBtn, R.id.fakeRecord})
    public void onClick(View v) {
        setVisibility(View.GONE);
        NewBeeGuideManager.getInstance().updateNewBeeState();
        switch (v.getId()) {
            case R.id.fakeRecord:
                AllHomeWorkActivity.enter(mHomeMainPresenter2.getCommentedTasks());
                break;
        }
    }
}
