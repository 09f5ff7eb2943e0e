/*
 * Shows a form of exam and mail address fields as a panel stacked over the current screen. The
 * constructor attaches the panel to the activity's content frame, hides it and preloads the enter
 * and exit animations. slideIn makes the panel visible before animating. slideOut only animates
 * and leaves the hiding to the exit animation's end callback. The close button, wired by
 * SetAddressDialog_ViewBinding, clears StorageUtils memory and then slides the panel out.
 */
package com.caltenor.kaoji.module.exam.sign.view.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.storage.StorageUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

/**
 * Overlay panel added straight into the activity's content view instead of a real Dialog. It
 * starts hidden and slides in and out through slideIn and slideOut.
 */
public class SetAddressDialog extends BaseSignView{
    /**
     * The activity's android.R.id.content frame. Each new instance adds its own panel here, so
     * building two instances stacks two panels.
     */
    private ViewGroup contentContainer;
    @BindView(R.id.closeBtn)
    public ImageView mCloseBtn;
    @BindView(R.id.exam_provinceTxt)
    public TextView mExamProvinceTxt;
    @BindView(R.id.examcityTxt)
    public TextView mExamCityTxt;
    @BindView(R.id.mailprovinceTxt)
    public TextView mMailprovinceTxt;
    @BindView(R.id.mailcityTxt)
    public TextView mMailcityTxt;
    @BindView(R.id.mailareaTxt)
    public TextView mMailareaTxt;
    @BindView(R.id.mailAdressEdit)
    public EditText mMailAdressEdit;
    @BindView(R.id.plusBtn)
    public TextView mPlusBtn;
    private Animation showAnimation;
    private Animation hideAnimation;
    public SetAddressDialog(View view){
        super(view);
        // getContext() must return an Activity, or this cast throws.
        contentContainer = (ViewGroup) ((Activity)getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
        // Returning true consumes every touch on the panel root, so taps do not reach the screen
        // beneath it.
        this.view.setOnTouchListener((view1, motionEvent) -> true);
        view.findViewById(R.id.contentLayout).setClickable(true);
        contentContainer.addView(getView());
        // The panel starts hidden; slideIn is what makes it visible.
        getView().setVisibility(View.GONE);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.up_from_bottom);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.down_from_top);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding waits for the end of the exit animation. Hiding at its start would cut
                // the slide off.
                getView().setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void slideOut(){
        getView().startAnimation(hideAnimation);
    }

    public void slideIn(){
        getView().setVisibility(View.VISIBLE);
        getView().startAnimation(showAnimation);
    }


    @OnClick({R.id.closeBtn})
    public void onClick(View view) {
        // Runs on every click, before the id is checked.
        StorageUtils.clearMemory();
        switch (view.getId()) {
            case R.id.closeBtn:{
                slideOut();
            }
            break;
        }
    }


}
