/*
 * Customizes the GSY standard video player with its own layout, exposes the bottom control bar and
 * a way to return the UI to its normal state, and forwards each state change to an optional
 * listener after the base player has applied it.
 */
package com.caltenor.kaoji.module.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.caltenor.kaoji.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    private OnStateListener stateListener;

    public MyStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_video_layout_standard;
    }

    public ViewGroup getBottomContainer(){
        return this.mBottomContainer;
    }

    public void resetPlayerUi() {
        super.changeUiToNormal();
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // With no listener set, state changes only update the base UI.
        if(stateListener!=null){
            stateListener.onStateChanged(state);
        }
    }

    public void setOnStateListener(OnStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public interface OnStateListener {
        void onStateChanged(int state);
    }
}
