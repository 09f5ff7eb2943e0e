/*
 * Sign-up step view that exposes one ImageView, bound from R.id.warrentImage through @BindView on
 * the view given to the constructor.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class SignForExamWarrentView extends BaseSignView {

    @BindView(R.id.warrentImage)
    public ImageView mWarrentImage;

    public SignForExamWarrentView(View view) {
        super(view);
    }

}
