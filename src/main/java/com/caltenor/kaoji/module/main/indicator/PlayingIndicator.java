/*
 * A single floating "now playing" icon that is moved from one activity to another. It is added as
 * an extra content view pinned to the top-right corner. show attaches it to the given activity and
 * always leaves it hidden, and setVisible then reveals it and starts or stops its frame animation.
 * A tap opens the player panel for whichever activity currently holds the icon. The attached flag
 * and the activity reference together record where the view lives, and detach resets both.
 */
package com.caltenor.kaoji.module.main.indicator;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.player.PlayerManager;

public class PlayingIndicator {
    private ImageView indicatorView;
    private AnimationDrawable animation;
    private Activity activity;
    /**
     * Created eagerly, so the application instance must exist when this class is first loaded.
     */
    private static final PlayingIndicator INSTANCE = new PlayingIndicator();

    private boolean attached = false;

    private PlayingIndicator() {
        initView();
    }

    private void addToActivity(Activity activity) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are offsets from the top-right corner of the activity's content frame.
        layoutParams.topMargin = MApplication.getInstance().getDimensionOffset(R.dimen.px_130);
        layoutParams.rightMargin = MApplication.getInstance().getDimensionOffset(R.dimen.px_10);
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // addContentView adds the icon on top of the existing layout instead of replacing it.
        activity.addContentView(indicatorView, layoutParams);
    }

    public static PlayingIndicator getInstance() {
        return INSTANCE;
    }

    private void initView() {
        indicatorView = (ImageView) View.inflate(MApplication.getInstance(), R.layout.playing_indicator, null);
        indicatorView.setOnClickListener(this::onIndicatorClick);
        // The layout's image drawable must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) indicatorView.getDrawable();
    }

    private void onIndicatorClick(View v) {
        PlayerManager.getInstance().showPanel(activity);
    }

    public void show(Activity activity) {
        // Calling show again for the same attached activity skips the re-add. A View can have only
        // one parent, so adding it a second time would throw.
        if (!attached || this.activity != activity) {
            // Move the indicator when it is still attached to a different activity
            if (this.activity != null && this.activity != activity) {
                // Removes the icon from the old activity's tree first, so it has no parent when it
                // is added to the new one.
                detach();
            }
            this.activity = activity;
            addToActivity(activity);
            attached = true;
        }
        // The icon stays hidden until setVisible(true, …) is called.
        this.indicatorView.setVisibility(View.GONE);
    }

    public synchronized void detach() {
        if (null == indicatorView) return;
        // When the icon has no parent, this returns without touching the flag or the activity
        // reference.
        if (indicatorView.getParent() == null) return;
        attached = false;
        // Drops the reference so a finished activity is not held by the singleton.
        this.activity = null;
        ((ViewGroup) indicatorView.getParent()).removeView(indicatorView);
    }

    public void hide() {
        if (indicatorView.getVisibility() == View.GONE) return;
        indicatorView.setVisibility(View.GONE);
    }

    public void setVisible(boolean visible, boolean animating) {
        // Hiding leaves the animation's running state untouched. Only a visible call applies the
        // animating flag.
        indicatorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) return;
        setAnimating(animating);
    }

    public void setAnimating(boolean animating) {
        if (animating) animation.start();
        else animation.stop();
    }
}
