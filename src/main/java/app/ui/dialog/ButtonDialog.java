/*
 * Shows a two-button dialog with a title, placed at the top of its window. The cancel button only
 * dismisses, while the confirm button dismisses and then calls the DialogClickListener if one was
 * set. ButtonDialogBuilder constructs the dialog at once, and its setters write straight into that
 * dialog's views and fields. create() therefore returns the same already-configured instance, and
 * setters called after create still affect it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.ids.DimenIds;
import app.ui.ids.LayoutIds;
import app.ui.ids.StyleIds;
import app.ui.common.ViewIds;

/**
 * @Description : 带按键的弹框
 */
public class ButtonDialog extends BaseDialog implements View.OnClickListener {
    /**
     * 标题TextView
     */
    TextView titleText;
    /**
     * 取消按钮
     */
    TextView cancelButton;
    /**
     * 确定按钮
     */
    TextView confirmButton;

    /**
     * 按钮点击回调
     */
    private DialogClickListener clickListener;

    public ButtonDialog(Context context) {
        // Falls back to StyleIds.styleDialogTheme when no theme is given.
        this(context, StyleIds.styleDialogTheme);
    }

    public ButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Views are looked up during construction so the builder's setters can reach titleText and
        // the buttons immediately after new.
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context Context
     */
    private void initView(Context context) {
        View view = View.inflate(context, LayoutIds.layoutTwoButtonDialog, null);
        titleText = view.findViewById(ViewIds.title);
        cancelButton = view.findViewById(ViewIds.leftButton);
        confirmButton = view.findViewById(ViewIds.rightButton);
        ImageView iconImage = view.findViewById(ViewIds.icon);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(view);
        Window window = getWindow();
        // The window is pinned to the top edge by the gravity below, and this top padding from
        // dialogTopPaddingShort moves the content down from that edge.
        view.setPadding(0, getContext().getResources().getDimensionPixelOffset(DimenIds.dialogTopPaddingShort), 0, 0);
        window.setGravity(Gravity.TOP);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.leftButton) {
            dismiss();
        } else if (id == ViewIds.rightButton) {
            // The dialog is dismissed before the callback runs, so the listener is called after
            // the dismiss request.
            dismiss();
            if (clickListener != null) {
                clickListener.onConfirm();
            }
        }
    }

    public static class ButtonDialogBuilder {

        /**
         * The builder owns exactly one dialog, created in its constructor and handed out unchanged
         * by create().
         */
        ButtonDialog dialog;

        public ButtonDialogBuilder(Activity activity) {
            dialog = new ButtonDialog(activity);
        }

        public ButtonDialog create() {
            return dialog;
        }

        /**
         * 设置是否可按后退键取关闭弹框
         *
         * @param value 是否可按后退键取关闭弹框
         * @return ButtonDialogBuilder
         */
        public ButtonDialogBuilder setCancelable(boolean value) {
            dialog.setCancelable(value);
            return this;
        }

        /**
         * 设置是否可点击外部关闭弹框
         *
         * @param value boolean
         * @return ButtonDialogBuilder
         */
        public ButtonDialogBuilder setCanceledOnTouchOutside(boolean value) {
            dialog.setCanceledOnTouchOutside(value);
            return this;
        }

        /**
         * 设置点击回调
         *
         * @param listener DialogClickListener
         * @return ButtonDialogBuilder
         */
        public ButtonDialogBuilder setClickListener(DialogClickListener listener) {
            // Writes the private field directly, which works because the builder is nested in
            // ButtonDialog; the dialog has no setter of its own.
            dialog.clickListener = listener;
            return this;
        }

        /**
         * 设置标题
         *
         * @param text String
         * @return ButtonDialogBuilder
         */
        public ButtonDialogBuilder setTitle(String text) {
            dialog.titleText.setText(text);
            return this;
        }

        /**
         * 设置确定按键背景
         *
         * @param backgroundResId int
         * @return ButtonDialogBuilder
         */
        public ButtonDialogBuilder setConfirmButtonBackground(int backgroundResId) {
            dialog.confirmButton.setBackgroundResource(backgroundResId);
            return this;
        }
    }
}
