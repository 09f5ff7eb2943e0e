/*
 * Declares the boy, girl and next views of a gender step, plus one click method shared by the
 * three buttons.
 */
package com.caltenor.kaoji.module.bind.teacher.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.holder.BaseViewHolder;
import com.caltenor.kaoji.R;

public class BindTeacherSetStudentGenderStubView extends BaseViewHolder {

    @BindView(R.id.boyImg)
    ImageView mBoyImg;
    @BindView(R.id.boyBtn)
    RelativeLayout mBoyBtn;
    @BindView(R.id.girlImg)
    ImageView mGirlImg;
    @BindView(R.id.girlBtn)
    RelativeLayout mGirlBtn;
    @BindView(R.id.nextBtn)
    TextView mNextBtn;

    /**
     * The three ids share this method, and the binding passes the tapped view as its argument.
     */
    @OnClick({R.id.boyBtn, R.id.girlBtn, R.id.nextBtn})
    public void onClick(View view) {
        throw null;
    }

    protected BindTeacherSetStudentGenderStubView() {
        super(null);
    }
}
