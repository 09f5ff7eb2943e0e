/*
 * Full-screen end-of-game guide that inflates the same layout as AboutMusicianGuide, and attach
 * lays it over an activity's content. Its action button first advances the newbie-guide state and
 * then hides the overlay, which stays in the view tree.
 */
package com.caltenor.kaoji.module.guide.game.stage;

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

public class StageGameEndGuide extends RelativeLayout {
    public StageGameEndGuide(Context context) {
        super(context);
        inflate(context, R.layout.game_end_guide, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.actionBtn)
    public void onClick() {
        NewBeeGuideManager.getInstance().updateNewBeeState();
        setVisibility(View.GONE);
    }

    public void attach(final Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
