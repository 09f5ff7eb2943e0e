/*
 * Holds the title and description text views of a description card and fills them from a DescBean.
 * ButterKnife assigns both fields through the matching ViewBinding class.
 */
package com.caltenor.kaoji.module.exam.testintro.view;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ExamTestIntroData;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class ExamTestIntroDescView extends BaseSignView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    public ExamTestIntroDescView(View view) {
        super(view);
    }

    public void bindData(ExamTestIntroData.DescBean data) {
        // A null bean leaves whatever text the views already show.
        if (data==null){
            return;
        }
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getTxts());
    }

}
