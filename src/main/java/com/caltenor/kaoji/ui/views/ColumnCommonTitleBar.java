/*
 * Title bar for column pages with two copies of each control, one on a white backing and one on a
 * transparent backing. setTitleAlpha cross-fades the two backings, and each setter changes both
 * copies together. The constructor inflates the layout, binds the views, takes the play
 * indicators' AnimationDrawables and registers the bar with EventBus. Player events then start or
 * stop the indicator animation through setIndicatorAnimating, and the playing flag keeps a second
 * start from restarting the drawables. Because the bar registers itself, its owner must call
 * unregisterEventBus when the bar is no longer used.
 */
package com.caltenor.kaoji.ui.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.afdl.views.AutoBgImageView;
import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.player.ColumnCache;
import com.caltenor.kaoji.module.player.PlayerEvent;
import com.caltenor.kaoji.module.player.PlayerManager;
import com.caltenor.proto.TeacherColumn;

public class ColumnCommonTitleBar extends RelativeLayout {
    public ColumnCommonTitleBar(Context context) {
        this(context, null);
    }

    public
    @BindView(R.id.backTxt)
    TextView mBackTxt;
    public
    @BindView(R.id.shareBtn)
    ImageView mShareBtn;
    public
    @BindView(R.id.downloadBtn)
    ImageView mDownloadBtn;
    public
    @BindView(R.id.playIndicator)
    ImageView mPlayIndicator;

    public
    @BindView(R.id.shareBtn2)
    ImageView mShareBtn2;
    public
    @BindView(R.id.downloadBtn2)
    ImageView mDownloadBtn2;
    public
    @BindView(R.id.playIndicator2)
    ImageView mPlayIndicator2;

    public
    @BindView(R.id.center_txt)
    TextView mCenterTxt;
    public
    @BindView(R.id.title_back)
    AutoBgImageView mTitleBack;
    public
    @BindView(R.id.title_back2)
    AutoBgImageView mTitleBack2;

    public
    @BindView(R.id.titleBar_white_backend)
    RelativeLayout mTitleBarWhiteBackend;
    public
    @BindView(R.id.titleBar_transprent_backend)
    RelativeLayout mTitleBarTransprentBackend;
    /**
     * True between a start and the next stop of the indicator animation.
     */
    private boolean playing;

    public ColumnCommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.column_common_title, this);
        // Must come after inflate, since binding looks up the views the layout just added.
        ButterKnife.bind(this);
        // Both casts need the layout to give each indicator an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        indicatorAnimation2 = (AnimationDrawable) mPlayIndicator2.getDrawable();
        indicatorAnimation = (AnimationDrawable) mPlayIndicator.getDrawable();
        setPlayIndicatorVisibleState(false);
        setShareBtnVisbleState(false);
        // Overrides the hide two lines up: the indicator shows as soon as ColumnCache holds any
        // term.
        refreshPlayIndicatorVisible();
        // Paired with unregisterEventBus; until that runs, EventBus keeps a reference to this
        // view.
        EventBus.getInstance().register(this);
        setDownloadBtnVisible(GONE);
    }

    private void refreshPlayIndicatorVisible() {
        // For example, three cached terms make the indicators visible, and none hides them.
        setPlayIndicatorVisibleState(ColumnCache.getInstance().getTerms().size() > 0);
    }

    public void unregisterEventBus() {
        EventBus.getInstance().unregister(this);
    }

    public void stopIndicatorAnimation() {
        setIndicatorAnimating(false);
    }

    /**
     * Restarts only while the player reports playing, so a bar resumed during a pause stays still.
     */
    public void resumeIndicatorAnimation() {
        if (PlayerManager.getInstance().isPlaying()) {
            setIndicatorAnimating(true);
        }
    }

    public void setShareBtnImages(int resId1, int resId2) {
        mShareBtn.setImageResource(resId1);
        mShareBtn2.setImageResource(resId2);
    }

    AnimationDrawable indicatorAnimation2;
    AnimationDrawable indicatorAnimation;

    /**
     * Starting also makes the indicators visible. Stopping leaves their visibility as it is, so a
     * stopped indicator still shows a still frame.
     */
    public void setIndicatorAnimating(boolean run) {
        if (run) {
            if (playing) {
                return;
            }
            setPlayIndicatorVisibleState(true);
            playing = true;
            indicatorAnimation2.start();
            indicatorAnimation.start();
        } else {
            playing = false;
            indicatorAnimation2.stop();
            indicatorAnimation.stop();
        }
    }

    /**
     * Start and resume animate the indicators; error, pause, stop and both finish events stop
     * them. Any other event type returns without changing the animation.
     */
    public void onEventMainThread(PlayerEvent<TeacherColumn.ColumnTermList> event) {
        boolean animation = true;
        switch (event.type) {
            case PLAYER_EVENT_TYPE_START:
            case PLAYER_EVENT_TYPE_RESUME:
                animation = true;
                break;
            case PLAYER_EVENT_TYPE_ERROR:
            case PLAYER_EVENT_TYPE_PAUSE:
            case PLAYER_EVENT_TYPE_STOP:
            case PLAYER_EVENT_TYPE_LIST_PLAY_FINISH:
            case PLAYER_EVENT_TYPE_PLAY_FINISH:
                animation = false;
                break;
            default:
                return;
        }
        setIndicatorAnimating(animation);
    }

    @OnClick({R.id.backTxt, R.id.playIndicator, R.id.shareBtn, R.id.downloadBtn, R.id.title_back, R.id.playIndicator2, R.id.shareBtn2, R.id.downloadBtn2, R.id.title_back2})
    public void onViewClicked(View view) {
        // The share and download ids are bound here but have no case, so a click on them does
        // nothing. setShareBtnClickListener replaces this listener on both share buttons.
        switch (view.getId()) {
            case R.id.backTxt:
            case R.id.title_back:
            case R.id.title_back2:
                // Finishes whichever activity CurrentActivity reports as current, not necessarily
                // the one that holds this bar.
                CurrentActivity.getInstance().getActivity().finish();
                break;
            case R.id.playIndicator2:
            case R.id.playIndicator:
                PlayerManager.getInstance().showPanel(CurrentActivity.getInstance().getActivity());
                break;
        }
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it to both download
     * buttons.
     */
    public void setDownloadBtnVisible(int visibility) {
        mDownloadBtn2.setVisibility(visibility);
        mDownloadBtn.setVisibility(visibility);
    }

    public void setPlayIndicatorVisibleState(boolean visible) {
        int visibility = GONE;
        if (visible) {
            visibility = VISIBLE;
            mPlayIndicator.setVisibility(visibility);
            mPlayIndicator2.setVisibility(visibility);
        }else {
            mPlayIndicator.setVisibility(visibility);
            mPlayIndicator2.setVisibility(visibility);
        }

    }

    public void setShareBtnClickListener(ThrottledClickListener clickListener) {
        mShareBtn.setOnClickListener(clickListener);
        mShareBtn2.setOnClickListener(clickListener);
    }

    public void setShareBtnVisbleState(boolean visible) {
        int visibility = GONE;
        if (visible) {
            visibility = VISIBLE;
            mShareBtn.setVisibility(visibility);
            mShareBtn2.setVisibility(visibility);
        }else {
            mShareBtn.setVisibility(visibility);
            mShareBtn2.setVisibility(visibility);
        }

    }

    /**
     * Alpha 0 shows only the transparent backing and alpha 1 only the white one. For example, 0.3
     * gives the white backing 0.3 and the transparent one 0.7.
     */
    public void setTitleAlpha(float alpha) {
        mTitleBarWhiteBackend.setAlpha(alpha);
        mTitleBarTransprentBackend.setAlpha(1.0f - alpha);
    }
}
