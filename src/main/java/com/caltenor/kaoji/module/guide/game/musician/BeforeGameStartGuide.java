/*
 * Full-screen overlay shown before a game starts. It inflates its layout, binds the action button
 * to the public mActionBtn field, and attach places it over an activity's content. It registers no
 * click handler of its own, so any response to the button must be set up from outside through
 * mActionBtn.
 */
package com.caltenor.kaoji.module.guide.game.musician;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;

public class BeforeGameStartGuide extends RelativeLayout {
    @BindView(R.id.actionBtn)
    public TextView mActionBtn;

    public BeforeGameStartGuide(Context context) {
        super(context);
        inflate(context, R.layout.before_game_guide, this);
        ButterKnife.bind(this);
    }


    public void attach(Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
