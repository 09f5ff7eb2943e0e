/*
 * Shows a musician's handbook card in the dialog provided by HandBookBoxHandler. initHandBookView
 * inflates the musician_box layout, and showBox then fills it for each clicked musician. Rarity
 * picks the background, the label colour and the description-background level, and genre picks the
 * school label style. The unlock flag decides whether abilities, biography, name, image and
 * collected count are shown or masked. The collected count comes from the activated musician list
 * held by GameResourceDbHelper.
 */
package com.caltenor.kaoji.module.game.handbook.click;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.caltenor.base.utils.MImageDisplayer;
import com.caltenor.db.bean.ActiviedMusicianId;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.utils.TextViewUtils;
import com.caltenor.proto.Concert;

public class HandBookMusicianClickHandler extends HandBookBoxHandler<Concert.MusicianInfo> {
    public HandBookMusicianClickHandler(Context context,OnHandBookBoxShowStateChangedLisntener mOnHandBookBoxShowStateChangedLisntener) {
        super(context,mOnHandBookBoxShowStateChangedLisntener);
    }

    @Override
    protected HandBookBoxView initHandBookView() {
        // Inflated with no parent, so the dialog's setContentView supplies the layout parameters.
        return new HandBookMusicianBox(View.inflate(getContext(), R.layout.musician_box,null));
    }




   /**
    * showBox reads these bound views and colours, so they must be bound before it runs.
    */
   public static class HandBookMusicianBox extends HandBookBoxView<Concert.MusicianInfo>{
       @BindView(R.id.schoolsTxt)
       TextView mSchoolsTxt;
       @BindView(R.id.rareTxt)
       TextView mRareTxt;
       @BindView(R.id.musicianName)
       TextView mMusicianName;
       @BindView(R.id.musicianDescBg)
       ImageView mMusicianDescBg;
       @BindView(R.id.musicianBg)
       FrameLayout mMusicianBg;
       @BindView(R.id.abilityTxt)
       TextView mAbilityTxt;
       @BindView(R.id.musicianDescTxt)
       TextView mMusicianDescTxt;
       @BindView(R.id.boxBg)
       RelativeLayout mBoxBg;
       @BindView(R.id.musicianImg)
       ImageView mMusicianImg;
       @BindView(R.id.collectNumber)
       TextView mCollectNumber;

       @BindColor(R.color.musician_box_normal_color) int normal;
       @BindColor(R.color.musician_box_rare_color) int rare;
       @BindColor(R.color.musician_box_poetry_color) int poetry;
        public HandBookMusicianBox(View view) {
            super(view);
        }

        @Override
        public void showBox(Concert.MusicianInfo musicianInfo) {
            // The rarity number is passed straight to setImageLevel, so rarity 2 sets level 2 on
            // the description background drawable.
            int descBgLevle=musicianInfo.rarity;
            mMusicianDescBg.setImageLevel(descBgLevle);
            mRareTxt.setText(musicianInfo.rarityName);
            mSchoolsTxt.setText(musicianInfo.genreName);
            // The normal background and colour are set first as defaults, so a rarity other than
            // 1, 2 or 3 keeps the normal look.
            int boxBgResid=R.drawable.musician_box_normal_bg;
            mRareTxt.setTextColor(normal);
            String ablity=getContext().getString(R.string.TxtNone);
            switch (musicianInfo.rarity){
                case  1:
                    boxBgResid=R.drawable.musician_box_normal_bg;
                    mRareTxt.setTextColor(normal);
                    break;
                case 2:
                    boxBgResid=R.drawable.musician_box_rare_bg;
                    mRareTxt.setTextColor(rare);
                    break;
                case 3:
                    boxBgResid=R.drawable.musician_box_poetry_bg;
                    mRareTxt.setTextColor(poetry);
                    break;
            }
            mBoxBg.setBackgroundResource(boxBgResid);
            // Genre 1 and any unknown genre keep the default label background and colour set here;
            // only genres 2 and 3 replace them.
            mSchoolsTxt.setBackgroundResource(R.drawable.pic_yyjk_gd_normal);
            mSchoolsTxt.setTextColor(Color.parseColor("#6e8f33"));
            switch(musicianInfo.genre){
                case 2:
                    mSchoolsTxt.setBackgroundResource(R.drawable.pic_yyjk_yg_normal);
                    mSchoolsTxt.setTextColor(Color.parseColor("#b62853"));
                    break;
                case 3:
                    mSchoolsTxt.setBackgroundResource(R.drawable.pic_yyjk_df_normal);
                    mSchoolsTxt.setTextColor(Color.parseColor("#1032a0"));
                    break;
            }

            if(musicianInfo.isUnlocked){
                StringBuffer stringBuffer=new StringBuffer();
                // Each ability of type 1 to 4 adds its formatted text plus a trailing space. For
                // example, types 1 and 3 give two phrases separated by a space, with one more
                // space at the end. Other types are skipped.
                for (Concert.Ability abilits :musicianInfo.ability) {
                    switch (abilits.type){
                    case 1:
                        stringBuffer.append(getContext().getString(R.string.TxtMusicianAblityAudienceStartNum,abilits.value)).append(" ");
                            break;
                    case 2:
                        stringBuffer.append(getContext().getString(R.string.TxtMusicianAblityAudienceNum,abilits.value)).append(" ");
                        break;
                    case 3:
                        stringBuffer.append(getContext().getString(R.string.TxtMusicianAblityVelocitySpeed,abilits.value)).append(" ");
                        break;
                    case 4:
                        stringBuffer.append(getContext().getString(R.string.TxtMusicianAblityAudienceGrowth,abilits.value)).append(" ");
                            break;
                    }
                }
                // If no ability produced text, the TxtNone string fetched earlier stays in place.
                if(stringBuffer.length()>0){
                    ablity=stringBuffer.toString();
                }

                // Both texts go through setHtml, so markup in the format strings or in the
                // biography is rendered.
                TextViewUtils.setHtml(mAbilityTxt,getContext().getString(R.string.TxtMusicianBoxAbilityDesc,ablity));
                TextViewUtils.setHtml(mMusicianDescTxt,getContext().getString(R.string.TxtMusicianBoxDesc,musicianInfo.biography));

                MImageDisplayer.getInstance().displayUrl(mMusicianImg,0,musicianInfo.unlockPopImage);
                mMusicianName.setText(musicianInfo.title);

                // Look up how many of this musician the user has collected; default to 1
                ActiviedMusicianId activiedMusicianId=new ActiviedMusicianId();
               activiedMusicianId.setActivedId(musicianInfo.id);
            // indexOf matches through ActiviedMusicianId.equals against a new instance that holds
            // only the musician id. The list is fetched again for get, so it must not change
            // between the two calls.
            int userMusicianIndex=GameResourceDbHelper.getInstance().getActiviedMusicianIds().indexOf(activiedMusicianId);
            int number=1;
            mCollectNumber.setVisibility(View.VISIBLE);
            // A found entry replaces the default with its user record's num; for example, a stored
            // num of 3 shows 3.
            if(userMusicianIndex!=-1){
                ActiviedMusicianId temp= GameResourceDbHelper.getInstance().getActiviedMusicianIds().get(userMusicianIndex);
                number=temp.getUserMunsic().num;
            }
            TextViewUtils.setHtml(mCollectNumber,getContext().getString(R.string.TxtMusicianBoxNumberDesc,number));

            }else{
                // Locked musicians hide the count and show UNLOCK_DESC in place of the name,
                // abilities and biography, and use the lock image instead of the unlock one.
                mCollectNumber.setVisibility(View.GONE);
                MImageDisplayer.getInstance().displayUrl(mMusicianImg,0,musicianInfo.lockPopImage);
                TextViewUtils.setHtml(mAbilityTxt,getContext().getString(R.string.TxtMusicianBoxAbilityDesc,UNLOCK_DESC));
                TextViewUtils.setHtml(mMusicianDescTxt,getContext().getString(R.string.TxtMusicianBoxDesc,UNLOCK_DESC));
                mMusicianName.setText(UNLOCK_DESC);
            }

        }
    }

}
