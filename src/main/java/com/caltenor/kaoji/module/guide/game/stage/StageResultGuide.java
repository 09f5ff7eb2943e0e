/*
 * Overlay for the lottery result, which attach adds over the activity. Pressing okBtn advances the
 * newbie-guide state, dismisses any dialog assigned to the public mDialog field, and hides the
 * overlay.
 */
package com.caltenor.kaoji.module.guide.game.stage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;

public class StageResultGuide extends RelativeLayout {
    public Dialog mDialog;
    public StageResultGuide(Context context) {
        super(context);
        inflate(context, R.layout.lottery_result_guide, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.okBtn)
    public void onClick() {
        NewBeeGuideManager.getInstance().updateNewBeeState();
        // mDialog is assigned only from outside this class, so the check skips the dismissal when
        // no dialog was given.
        if (mDialog!=null){
            mDialog.dismiss();
        }
        setVisibility(View.GONE);
    }
    public void attach(final Activity activity) {
        activity.addContentView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
