/*
 * Holds the clickable root, icon and label of one video button, which its binding class fills in;
 * the constructor only passes the item view to the base class.
 */
package com.caltenor.kaoji.module.exam.test3.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamTestVideoBtnView extends BaseSignView {
    public CommonExamTestVideoBtnView(View itemView) {
        super(itemView);
    }

    @BindView(R.id.btn)
    public View btn;
    @BindView(R.id.btn_icon)
    public ImageView ivIcon;
    @BindView(R.id.btn_text)
    public TextView btnText;
}
