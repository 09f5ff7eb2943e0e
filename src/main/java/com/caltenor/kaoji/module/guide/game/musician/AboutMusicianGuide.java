/*
 * Full-screen guide overlay that inflates the layout it shares with StageGameEndGuide, and attach
 * lays it over an activity's content. Its action button hides it and advances the newbie-guide
 * state through NewBeeGuideManager.
 */
package com.caltenor.kaoji.module.guide.game.musician;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;

public class AboutMusicianGuide extends RelativeLayout {
    public AboutMusicianGuide(Context context) {
        super(context);
        inflate(context, R.layout.game_end_guide, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.actionBtn)
    public void onClick() {
        setVisibility(View.GONE);
        NewBeeGuideManager.getInstance().updateNewBeeState();
    }

    /**
     * Adds the overlay above the activity's existing content, filling it in both directions;
     * onClick only hides it and never removes it.
     */
    public void attach(Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
