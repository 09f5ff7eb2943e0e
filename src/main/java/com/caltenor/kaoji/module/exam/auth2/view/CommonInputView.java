/*
 * Holds one text-entry row, bound by ButterKnife: its root, a title and the EditText that
 * CommonInputPresenter watches for edits and focus changes.
 */
package com.caltenor.kaoji.module.exam.auth2.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonInputView extends BaseSignView{
    @BindView(R.id.parent)
    public View parent;

    @BindView(R.id.tv_title)
    public TextView tv_title;

    @BindView(R.id.et_content)
    public EditText et_content;

    public CommonInputView(View view) {
        super(view);
    }
}
