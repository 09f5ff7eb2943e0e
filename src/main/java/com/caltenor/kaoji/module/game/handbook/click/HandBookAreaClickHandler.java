/*
 * Shows a detail box for a tapped district, passed in as DistrictInfo. initHandBookView inflates
 * area_box into a HandBookAreaBox whose fields are bound by id, and the show/hide listener goes to
 * HandBookBoxHandler. showBox turns the district's ability list into one line of text and shows
 * the unlock number. It then picks the image, name and description according to isUnlocked.
 */
package com.caltenor.kaoji.module.game.handbook.click;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.TextViewUtils;
import com.caltenor.proto.Concert;

public class HandBookAreaClickHandler  extends HandBookBoxHandler<Concert.DistrictInfo>{
    public HandBookAreaClickHandler(Context context, OnHandBookBoxShowStateChangedLisntener onHandBookBoxShowStateChangedLisntener) {
        super(context, onHandBookBoxShowStateChangedLisntener);
    }

    @Override
    protected HandBookBoxView initHandBookView() {
        return new HandBookAreaBox(View.inflate(getContext(), R.layout.area_box, null));
    }

    protected class HandBookAreaBox extends HandBookBoxView<Concert.DistrictInfo> {

        @BindView(R.id.areaName)
        TextView mAreaName;
        @BindView(R.id.areaImg)
        ImageView mAreaImg;
        @BindView(R.id.boxBg)
        RelativeLayout mBoxBg;
        @BindView(R.id.areanDescTxt)
        TextView mAreanDescTxt;
        @BindView(R.id.areaAdditionDescTxt)
        TextView mAreaAdditionDescTxt;
        @BindView(R.id.unlockNumber)
        TextView mUnlockNumber;

        public HandBookAreaBox(View view) {
            super(view);
        }

        @Override
        public void showBox(Concert.DistrictInfo props) {
            //处理region描述
            String abilityDesc = getContext().getString(R.string.TxtNone);
            StringBuffer bufferDesc = new StringBuffer();
            // Each ability of type 1 to 4 adds its formatted text and a trailing space, so
            // abilities of types 2 and 3 give "audience text, space, speed text, space". Other
            // types are skipped. An empty list, or one with only unknown types, leaves TxtNone.
            for (Concert.Ability abilits : props.ability) {
                switch (abilits.type) {
                    case 2:
                        bufferDesc.append(getContext().getString(R.string.TxtMusicianAblityAudienceNum, abilits.value)).append(" ");
                        break;
                    case 3:
                        bufferDesc.append(getContext().getString(R.string.TxtMusicianAblityVelocitySpeed, abilits.value)).append(" ");
                        break;
                    case 1:
                        bufferDesc.append(getContext().getString(R.string.TxtMusicianAblityAudienceStartNum, abilits.value)).append(" ");
                        break;
                    case 4:
                        bufferDesc.append(getContext().getString(R.string.TxtMusicianAblityAudienceGrowth, abilits.value)).append(" ");
                        break;
                }
            }
            if (bufferDesc.length() > 0) {
                abilityDesc = bufferDesc.toString();
            }

            // The ability text is wrapped in TxtAreaBoxAdditionDesc and set as HTML.
            TextViewUtils.setHtml(mAreaAdditionDescTxt, getContext().getString(R.string.TxtAreaBoxAdditionDesc, abilityDesc));
            // The text is set but the view is then made INVISIBLE, so it keeps its layout space
            // without being seen.
            mAreaAdditionDescTxt.setVisibility(View.INVISIBLE);
            // The unlock number is shown in both states.
            mUnlockNumber.setText(String.valueOf(props.unlockHappyniess));

            if (props.isUnlocked) {
                // Unlocked districts load popImage from a URL, while locked ones use a local
                // drawable and UNLOCK_DESC for the name and description.
                MImageDisplayer.getInstance().displayUrlAsBitmap(mAreaImg, 0, props.popImage);
                mAreaName.setText(props.districtName);
                TextViewUtils.setHtml(mAreanDescTxt, getContext().getString(R.string.TxtAreaBoxDesc, props.biography));
            } else {
                //未解锁显示同一张图片
                mAreaImg.setImageResource(R.drawable.pic_dqk_wjs_normal);
                mAreaName.setText(UNLOCK_DESC);
                TextViewUtils.setHtml(mAreanDescTxt, getContext().getString(R.string.TxtAreaBoxDesc,UNLOCK_DESC));
            }
        }
    }
}
