/*
 * Wraps an inflated input row and exposes its root view, title TextView and content EditText as
 * public fields.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonInputView extends BaseSignView {
    /**
     * Bound from R.id.parent as a plain View, so no type check is applied to it.
     */
    @BindView(R.id.parent)
    public View parent;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.et_content)
    public EditText et_content;

    public CommonInputView(View inflate) {
        super(inflate);
    }
}
