/*
 * Sign-up view for the ID step that exposes the ID-type row and its label, the ID number input and
 * a separate text for the number's error, each bound by id through @BindView.
 */
package com.caltenor.kaoji.module.exam.sign.view.sign;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;
import com.caltenor.kaoji.ui.views.ALEditText;

public class SignForExamIDNumberView extends BaseSignView {

    @BindView(R.id.idTypeLayout)
    public LinearLayout mIDTypeLinear;
    @BindView(R.id.idTypeTxt)
    public TextView mIDTypeTxt;
    @BindView(R.id.idNumberEdit)
    public ALEditText mIDNumberEdit;
    @BindView(R.id.idNumberError)
    public TextView mIDNumberErrorTxt;

    public SignForExamIDNumberView(View view) {
        super(view);
    }

}
