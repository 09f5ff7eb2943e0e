/*
 * Shows one hint block: a hint line, an optional icon and a clickable root that dispatches the
 * block's action. bind writes the block's data into the views and stores its action as a tag on
 * the root, and onClickBtn reads that tag back when the root is tapped.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ExamHintBlock;
import com.caltenor.kaoji.bean.ImgBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

public class CommonExamHintBlockView extends BaseSignView {
    @BindView(R.id.constraintlayout)
    View constraintlayout;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_hint)
    TextView tv_hint;


    public CommonExamHintBlockView(View convertView) {
        super(convertView);
    }

    /**
     * A null block returns at once and leaves whatever an earlier bind displayed; the text colour
     * changes only when a colour string is given, and Color.parseColor throws on a string it
     * cannot parse.
     */
    public void bind(ExamHintBlock examHintBlock) {
        if (examHintBlock == null) return;
        tv_hint.setText(examHintBlock.getHint());
        if (!TextUtils.isEmpty(examHintBlock.getHintColor()))
            tv_hint.setTextColor(Color.parseColor(examHintBlock.getHintColor()));
        ImgBean imgBean = examHintBlock.getImg();
        if (imgBean != null && !TextUtils.isEmpty(imgBean.getSrc())) {
            // The image's width and height are halved before dp conversion, so a 120 by 80 image
            // is requested at 60dp by 40dp; integer division drops odd remainders.
            ImageLoader.loadWithSize(iv_icon, imgBean.getSrc(), AppStatusUtils.dpToPx(getContext(), imgBean.getWidth() / 2), AppStatusUtils.dpToPx(getContext(), imgBean.getHeight() / 2));
        }

        // The action, possibly null, travels on the root's tag so the click handler can find it
        // without keeping a field.
        constraintlayout.setTag(R.id.tag_key, examHintBlock.getAction());
    }

    @OnClick(R.id.constraintlayout)
    void onClickBtn(View v) {
        // The tag is cast back to ActionBean, and this view's hashCode is passed as the second
        // argument.
        ActionDispatcher.dispatchAction((ActionBean) v.getTag(R.id.tag_key), hashCode());
    }
}
