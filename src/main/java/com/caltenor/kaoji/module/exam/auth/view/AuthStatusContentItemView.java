/*
 * Shows one read-only form row as a title and a value TextView, filled from a FromBean. Title,
 * hint and colours keep their previous or layout values when the bean leaves them empty, while the
 * value text is always overwritten.
 */
package com.caltenor.kaoji.module.exam.auth.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.FromBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class AuthStatusContentItemView extends BaseSignView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_value)
    TextView tvValue;

    public AuthStatusContentItemView(View inflate) {
        super(inflate);
    }

    /**
     * A null bean returns before any view is touched. Color strings go to Color.parseColor
     * untrimmed, so a malformed one such as "red " throws IllegalArgumentException.
     */
    public void bindBean(FromBean fromBean) {
        if (fromBean == null)
            return;
        if (!TextUtils.isEmpty(fromBean.getTitle()))
            tvTitle.setText(fromBean.getTitle());
        if (!TextUtils.isEmpty(fromBean.getTitleColor()))
            tvTitle.setTextColor(Color.parseColor(fromBean.getTitleColor()));

        if (!TextUtils.isEmpty(fromBean.getHint()))
            tvValue.setHint(fromBean.getHint());
        if (!TextUtils.isEmpty(fromBean.getHintColor()))
            tvValue.setHintTextColor(Color.parseColor(fromBean.getHintColor()));

        if (!TextUtils.isEmpty(fromBean.getTxtColor()))
            tvValue.setTextColor(Color.parseColor(fromBean.getTxtColor()));

        // The value is cleared to an empty string rather than skipped when absent, so the hint set
        // above shows and no earlier value stays on screen.
        if (!TextUtils.isEmpty(fromBean.getValue()))
            tvValue.setText(fromBean.getValue());
        else
            tvValue.setText("");
    }
}
