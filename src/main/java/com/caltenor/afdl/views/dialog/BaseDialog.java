/*
 * Abstract dialog whose constructor, with AfdlStyles.DIALOG_THEME as the default theme, sets the
 * content view from createContentView() right away. That call runs inside this constructor, so it
 * happens before subclass field initializers and subclass constructor bodies run.
 */
package com.caltenor.afdl.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.caltenor.afdl.AfdlStyles;

/**
 * 自定义基本对话框
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        this(context, AfdlStyles.DIALOG_THEME);
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        setContentView(createContentView());
    }

    /**
     * 设置消息提示文本
     */
    public abstract void setMessage(String message);

    /**
     * 创建对话框具体内容视图
     */
    protected abstract View createContentView();
}
