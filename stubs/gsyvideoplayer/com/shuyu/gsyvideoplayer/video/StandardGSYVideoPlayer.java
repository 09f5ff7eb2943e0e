// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the project's calls only.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

/**
 * The player with its controls: a start button that starts, pauses and resumes, a back button,
 * a bottom bar with a fullscreen button, and a cover shown until playback starts. The controls
 * come from getLayoutId()'s layout when it has views with the ids start, back, fullscreen,
 * layout_bottom and thumb; the ones it lacks are made here.
 */
public class StandardGSYVideoPlayer extends GSYVideoView {
    protected View mStartButton;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;
    protected boolean mIsTouchWiget = true;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * With 0 nothing is inflated and init makes every control as a plain view, unlike the library,
     * which returns its own standard layout here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this);
        }
        mStartButton = findOrMake("start", new ImageView(context), LayoutParams.WRAP_CONTENT);
        mBackButton = (ImageView) findOrMake("back", new ImageView(context), LayoutParams.WRAP_CONTENT);
        mThumbImageViewLayout = (ViewGroup) findOrMake("thumb", new FrameLayout(context), LayoutParams.MATCH_PARENT);
        mBottomContainer = (ViewGroup) findViewByName("layout_bottom");
        if (mBottomContainer == null) {
            LinearLayout bottom = new LinearLayout(context);
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.BOTTOM));
            mBottomContainer = bottom;
        }
        mFullscreenButton = (ImageView) findViewByName("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mBottomContainer.addView(mFullscreenButton);
        }
        mStartButton.setOnClickListener(v -> clickStartIcon());
        mThumbImageViewLayout.bringToFront();
        mStartButton.bringToFront();
    }

    private View findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private View findOrMake(String name, View made, int size) {
        View found = findViewByName(name);
        if (found != null) return found;
        addView(made, new LayoutParams(size, size, android.view.Gravity.CENTER));
        return made;
    }

    /** What a tap on the start button does by itself. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (mVideoAllCallBack != null) mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                startPlayLogic();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        if (state == CURRENT_STATE_NORMAL) {
            changeUiToNormal();
        } else {
            mThumbImageViewLayout.setVisibility(View.INVISIBLE);
        }
    }

    /** Shows the cover and the start button again. */
    protected void changeUiToNormal() {
        mThumbImageViewLayout.setVisibility(View.VISIBLE);
        mStartButton.setVisibility(View.VISIBLE);
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The flag is only stored and nothing here reads it, whereas in the library it turns the touch
     * gestures for seeking, volume and brightness on or off.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
