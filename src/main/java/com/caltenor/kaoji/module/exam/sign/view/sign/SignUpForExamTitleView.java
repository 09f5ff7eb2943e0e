/*
 * Draws a four-step progress header for exam sign-up, inflating its layout into itself and
 * starting with step one selected. setStep moves the highlight by first clearing every step and
 * re-enabling every divider, then selecting the steps already passed plus the current one and
 * disabling the dividers between them.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.kaoji.R;

public class SignUpForExamTitleView extends LinearLayout {

    @BindView(R.id.step1_layout)
    RelativeLayout mStep1Layout;
    @BindView(R.id.step2_layout)
    RelativeLayout mStep2Layout;
    @BindView(R.id.step3_layout)
    RelativeLayout mStep3Layout;
    @BindView(R.id.step4_layout)
    RelativeLayout mStep4Layout;
    @BindView(R.id.divide4)
    View mDivide4;
    @BindView(R.id.divide3)
    View mDivide3;
    @BindView(R.id.divide2)
    View mDivide2;

    public SignUpForExamTitleView(Context context) {
        this(context,null);
    }

    /**
     * Inflating with this as the root must come before ButterKnife.bind, because binding looks the
     * step and divider views up among the inflated children.
     */
    public SignUpForExamTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.title_sign_step,this);
        ButterKnife.bind(this);
        mStep1Layout.setSelected(true);
    }

    /**
     * step is zero-based. For example, 2 selects steps one to three and disables dividers 2 and 3,
     * while divider 4 stays enabled. Values 3 and 4 share a branch, so both end on the last step
     * with every divider disabled.
     */
    public void setStep(int step){
        mStep1Layout.setSelected(false);
        mStep2Layout.setSelected(false);
        mStep3Layout.setSelected(false);
        mStep4Layout.setSelected(false);
        mDivide4.setEnabled(true);
        mDivide3.setEnabled(true);
        mDivide2.setEnabled(true);
        View bindTarget=null;
        switch (step){
            case 0:
                bindTarget=mStep1Layout;
                break;
            case 1:
                mDivide2.setEnabled(false);
                mStep1Layout.setSelected(true);
                bindTarget=mStep2Layout;
                break;
            case 2:
                mDivide2.setEnabled(false);
                mDivide3.setEnabled(false);
                mStep1Layout.setSelected(true);
                mStep2Layout.setSelected(true);
                bindTarget=mStep3Layout;
                break;
            case 4:
            case 3:
                mDivide2.setEnabled(false);
                mDivide3.setEnabled(false);
                mDivide4.setEnabled(false);
                mStep1Layout.setSelected(true);
                mStep2Layout.setSelected(true);
                mStep3Layout.setSelected(true);
                bindTarget=mStep4Layout;
                break;
        }
        bindTarget.setSelected(true);
    }
}
