/*
 * Binds a BlockBean to a tappable row: background, title and hint with optional colors, an arrow
 * image, and a bottom divider. bindBlock stores the block's action as the layout's tag, and
 * clickLayout reads it back and passes it to ActionDispatcher together with this view's hashCode.
 */
package com.caltenor.kaoji.module.exam.result.view;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.BlockBean;
import com.caltenor.kaoji.module.exam.sign.base2.BaseSignView;

/**
 * 模块
 */
public class CommonExamBlockView extends BaseSignView {
    @BindView(R.id.constraintlayout)
    ConstraintLayout constraintlayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.divider)
    View divider;

    @OnClick(R.id.constraintlayout)
    void clickLayout(View view) {
        // The tag is null until bindBlock has run with a non-null block, so an earlier click
        // dispatches null.
        ActionDispatcher.dispatchAction((ActionBean) view.getTag(), hashCode());
    }

    public CommonExamBlockView(View view) {
        super(view);
    }

    public void bindBlock(BlockBean block) {
        if (block == null) {
            return;
        }
        // Each color is applied only when non-empty. "#FF0000" parses, while "FF0000" makes
        // Color.parseColor throw IllegalArgumentException.
        if (!TextUtils.isEmpty(block.getBgColor())) {
            constraintlayout.setBackgroundColor(Color.parseColor(block.getBgColor()));
        }
        tvTitle.setText(block.getTitle());
        if (!TextUtils.isEmpty(block.getTitleColor())) {
            tvTitle.setTextColor(Color.parseColor(block.getTitleColor()));
        }
        tvHint.setText(block.getHint());
        if (!TextUtils.isEmpty(block.getHintColor())) {
            tvHint.setTextColor(Color.parseColor(block.getHintColor()));
        }
        if (!TextUtils.isEmpty(block.getArrow())) {
            ImageLoader.loadDefault(ivArrow, block.getArrow());
        }
        if (!TextUtils.isEmpty(block.getDividerColor())) {
            divider.setBackgroundColor(Color.parseColor(block.getDividerColor()));
        }
        // INVISIBLE keeps the divider's space, so the row height stays the same whether or not the
        // divider shows.
        divider.setVisibility(block.isShowBottomDivider() ? View.VISIBLE : View.INVISIBLE);
        // The tag is stored even when the action is null, which replaces any action from an
        // earlier bind.
        constraintlayout.setTag(block.getAction());
    }
}
