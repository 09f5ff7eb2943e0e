/*
 * Holds the views of one button: a clickable root view of any type plus an icon and a label, all
 * public so outside code can set them.
 */
package com.caltenor.kaoji.module.exam.test2.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamTestVideoBtnView extends BaseSignView {
    @BindView(R.id.btn)
    public View btn;
    @BindView(R.id.btn_icon)
    public ImageView ivIcon;
    @BindView(R.id.btn_text)
    public TextView btnText;

    public CommonExamTestVideoBtnView(View view) {
        super(view);
    }


}
