/*
 * Draws a two-button title bar that marks either the all or the commented section as selected and
 * reports user switches to a SectionChangedListener. toAll and toCommented act only when the
 * section actually changes, and they then notify the listener. setActivieSection sets the state
 * silently so it can be synced from outside.
 */
package com.caltenor.kaoji.module.homework.all;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

public class HomeWorkTitleView extends RelativeLayout {
    @BindView(R.id.allHomeWorkBtn)
    TextView mAllHomeWorkBtn;
    @BindView(R.id.commentedHomeWorkBtn)
    TextView mCommentedHomeWorkBtn;

    /**
     * Starts as true so the constructor's toCommented call passes its guard and selects the
     * commented button.
     */
    private boolean isInAll = true;

    public HomeWorkTitleView(Context context) {
        this(context,null);
    }

    public HomeWorkTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.home_work_title,this);
        ButterKnife.bind(this);
        // No listener is set yet, so this initial selection notifies nobody.
        toCommented();
    }

    @OnClick({R.id.commentedHomeWorkBtn,R.id.allHomeWorkBtn})
    public void onClick(View v){
        // The click sound plays even when the tapped section is already selected.
        CommonSoundEffecUtils.playCommonClickSoundEffect();
        switch (v.getId()){
            case R.id.commentedHomeWorkBtn:
                toCommented();
                break;
            case R.id.allHomeWorkBtn:
                toAll();
                break;
        }
    }

    public void toAll(){
        if(!isInAll){
            isInAll = true;
            mAllHomeWorkBtn.setSelected(true);
            mCommentedHomeWorkBtn.setSelected(false);
            if(mSectionChangedListener!=null){
                mSectionChangedListener.onSectionChanged(isInAll);
            }
        }
    }

    /**
     * Calls no listener; it mirrors a state chosen elsewhere without calling back.
     */
    public void setActivieSection(boolean isAll){
        isInAll = isAll;
        mCommentedHomeWorkBtn.setSelected(!isInAll);
        mAllHomeWorkBtn.setSelected(isInAll);
    }

    public void toCommented(){
        if(isInAll){
            isInAll = false;
            mAllHomeWorkBtn.setSelected(false);
            mCommentedHomeWorkBtn.setSelected(true);
            if(mSectionChangedListener!=null){
                mSectionChangedListener.onSectionChanged(isInAll);
            }
        }
    }

    public interface SectionChangedListener{
        void onSectionChanged(boolean isInAll);
    }

    public SectionChangedListener mSectionChangedListener;
}
