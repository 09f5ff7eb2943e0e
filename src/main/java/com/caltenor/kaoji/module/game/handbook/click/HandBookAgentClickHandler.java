/*
 * Shows a detail box for a tapped agent, passed in as SpyInfo. The context and the fragment's
 * show/hide listener go to HandBookBoxHandler, and initHandBookView supplies the box by inflating
 * agent_box into a HandBookAgentBox whose fields are bound by id. showBox builds one
 * unlock-condition text from the genre and rarity requirements. It then fills the image, name and
 * description depending on whether the agent is unlocked.
 */
package com.caltenor.kaoji.module.game.handbook.click;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.TextViewUtils;
import com.caltenor.proto.Concert;

public class HandBookAgentClickHandler extends HandBookBoxHandler<Concert.SpyInfo> {
    public HandBookAgentClickHandler(Context context, OnHandBookBoxShowStateChangedLisntener onHandBookBoxShowStateChangedLisntener) {
        super(context, onHandBookBoxShowStateChangedLisntener);
    }

    @Override
    protected HandBookBoxView initHandBookView() {
        return new HandBookAgentBox(View.inflate(getContext(), R.layout.agent_box, null));
    }

    protected class HandBookAgentBox extends HandBookBoxView<Concert.SpyInfo> {

        @BindView(R.id.agentName)
        TextView mAgentName;
        @BindView(R.id.agentImg)
        ImageView mAgentImg;
        @BindView(R.id.agentBg)
        FrameLayout mAgentBg;
        @BindView(R.id.unlockCondition)
        TextView mUnlockCondition;
        @BindView(R.id.agentDescTxt)
        TextView mAgentDescTxt;
        @BindView(R.id.boxBg)
        RelativeLayout mBoxBg;

        public HandBookAgentBox(View view) {
            super(view);
        }

        @Override
        public void showBox(Concert.SpyInfo props) {
            // Falls back to the TxtNone text when there is no condition, or when neither the genre
            // nor the rarity part is set.
            String condDesc = getContext().getString(R.string.TxtNone);


            StringBuffer bufferDesc = new StringBuffer();
            if (props.cond != null) {
                if (props.cond.genre != null) {
                    // Both parts use the same TxtAgentUnlockCondDesc format with a count and a
                    // name. When both are present they are joined by a single space, genre text
                    // first.
                    bufferDesc.append(getContext().getString(R.string.TxtAgentUnlockCondDesc, props.cond.genre.number, props.cond.genre.genreName));
                }
                if (props.cond.rarity != null) {
                    if (bufferDesc.length()>0) {
                        bufferDesc.append(" ");
                    }
                    bufferDesc.append(getContext().getString(R.string.TxtAgentUnlockCondDesc, props.cond.rarity.number, props.cond.rarity.rarityName));
                }
            }

            if (bufferDesc.length() > 0) {
                condDesc = bufferDesc.toString();
            }
            // The unlock condition is shown in both states. Locked agents use lockPhoto and show
            // UNLOCK_DESC for the name and the biography.
            if (props.isUnlocked) {
                MImageDisplayer.getInstance().displayUrlAsBitmap(mAgentImg, 0, props.unlockPhoto);
                mAgentName.setText(props.title);

                // Condition and description are set through setHtml, so the resource strings and
                // the values inserted into them can carry HTML markup.
                TextViewUtils.setHtml(mUnlockCondition, getContext().getString(R.string.TxtAgentBoxUnlockConditionDesc, condDesc));
                TextViewUtils.setHtml(mAgentDescTxt, getContext().getString(R.string.TxtAgentBoxDesc, props.biography));
            } else {
                MImageDisplayer.getInstance().displayUrlAsBitmap(mAgentImg, 0, props.lockPhoto);
                mAgentName.setText(UNLOCK_DESC);

                TextViewUtils.setHtml(mUnlockCondition, getContext().getString(R.string.TxtAgentBoxUnlockConditionDesc, condDesc));
                TextViewUtils.setHtml(mAgentDescTxt, getContext().getString(R.string.TxtAgentBoxDesc, UNLOCK_DESC));
            }
        }
    }
}
