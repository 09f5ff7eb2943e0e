/*
 * Connects the left text and right icon of a title row inside a given view, so each shows bean
 * data and dispatches its own action when tapped. Nothing is inflated here. tv_left and tv_right
 * are looked up in the view passed in, and the null checks allow layouts that lack either child.
 * bind stores each action as a tag, and onClick reads it and passes it to ActionDispatcher.
 */
package com.caltenor.kaoji.module.exam.main.view2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.util.AppStatusUtils;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.ActionBtnBean;
import com.caltenor.kaoji.bean.TitleButtonBean;

import java.lang.ref.WeakReference;

public class TitleBarHolder implements View.OnClickListener {
    private TextView leftText;
    private ImageView rightIcon;

    private WeakReference<Context> contextRef;

    private View view;

    public TitleBarHolder(Context context, View view) {
        contextRef = new WeakReference<>(context);
        this.view = view;
        initViews();
    }

    private void initViews() {
        leftText = (TextView) view.findViewById(R.id.tv_left);
        rightIcon = (ImageView) view.findViewById(R.id.tv_right);
        if (leftText != null) {
            leftText.setOnClickListener(this);
        }
        if (rightIcon != null) {
            rightIcon.setOnClickListener(this);
        }
    }

    public void bind(TitleButtonBean left, ActionBtnBean right) {
        if (left != null && leftText != null) {
            leftText.setTag(R.id.tag_key, left.getAction());
            leftText.setText(left.getTitle());
            if (!TextUtils.isEmpty(left.getTitleColor())) {
                leftText.setTextColor(Color.parseColor(left.getTitleColor()));
            }
        }
        if (right != null && rightIcon != null) {
            if (!TextUtils.isEmpty(right.getImg())) {
                // The bean's width and height are halved with integer division before the dp-to-px
                // conversion, so a width of 45 becomes 22 dp.
                int width = AppStatusUtils.dpToPx(contextRef.get(), right.getWidth() / 2);
                int height = AppStatusUtils.dpToPx(contextRef.get(), right.getHeight() / 2);
                ImageLoader.loadWithSize(rightIcon, right.getImg(), width, height);
            }
            // The action is tagged even when no image is given, so the icon stays tappable.
            rightIcon.setTag(R.id.tag_key, right.getAction());
        }
    }

    @Override
    public void onClick(View v) {
        Object obj = v.getTag(R.id.tag_key);
        if (obj == null) {
            return;
        }
        // This holder's own hashCode is the dispatch key, and there is no setter to change it.
        ActionDispatcher.dispatchAction((ActionBean) obj, hashCode());
    }
}
