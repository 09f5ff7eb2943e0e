/*
 * Shows a two-button dialog built from the same layout as ButtonDialog, but with the buttons'
 * roles swapped. Here the left button confirms and the right button cancels. Confirm dismisses and
 * then calls the DialogClickListener, while cancel only dismisses. MultiTextDialogBuilder
 * constructs the dialog up front and sets the title and each button's text, text colour and
 * background straight on the views. create() returns that same instance. Unlike the other
 * builders, it offers no cancelable or outside-touch setters, so Dialog's defaults apply unless
 * they are changed on the dialog itself.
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
 * @Description : 多种字样的弹框
 */
public class MultiTextDialog extends BaseDialog implements View.OnClickListener {
    /**
     * 标题TextView
     */
    TextView titleText;
    /**
     * 确定按钮
     */
    TextView confirmButton;
    /**
     * 取消按钮
     */
    TextView cancelButton;

    /**
     * 按钮点击回调
     */
    private DialogClickListener clickListener;

    public MultiTextDialog(Context context) {
        // Uses the same default theme as the other dialogs in this package.
        this(context, StyleIds.styleDialogTheme);
    }

    public MultiTextDialog(Context context, int themeResId) {
        super(context, themeResId);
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
        // The left button is wired as confirm and the right as cancel, the opposite of
        // ButtonDialog with the same layout ids.
        confirmButton = view.findViewById(ViewIds.leftButton);
        cancelButton = view.findViewById(ViewIds.rightButton);
        ImageView iconImage = view.findViewById(ViewIds.icon);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(view);
        Window window = getWindow();
        view.setPadding(0, getContext().getResources().getDimensionPixelOffset(DimenIds.dialogTopPaddingShort), 0, 0);
        window.setGravity(Gravity.TOP);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The left button is the confirm action. It dismisses before notifying the listener.
        if (id == ViewIds.leftButton) {
            dismiss();
            if (clickListener != null) {
                clickListener.onConfirm();
            }
        } else if (id == ViewIds.rightButton) {
            // The right button is the cancel action and only dismisses.
            dismiss();
        }
    }

    public static class MultiTextDialogBuilder {

        /**
         * Single dialog created in the constructor and returned by create(). Setters keep working
         * on it after create.
         */
        MultiTextDialog dialog;

        public MultiTextDialogBuilder(Activity activity) {
            dialog = new MultiTextDialog(activity);
        }

        public MultiTextDialog create() {
            return dialog;
        }

        /**
         * 设置点击回调
         *
         * @param listener DialogClickListener
         * @return MultiTextDialogBuilder
         */
        public MultiTextDialogBuilder setClickListener(DialogClickListener listener) {
            dialog.clickListener = listener;
            return this;
        }

        /**
         * 设置标题
         *
         * @param text String
         * @return MultiTextDialogBuilder
         */
        public MultiTextDialogBuilder setTitle(String text) {
            dialog.titleText.setText(text);
            return this;
        }

        /**
         * 设置确定按键背景
         *
         * @param backgroundResId int
         * @return MultiTextDialogBuilder
         */
        public MultiTextDialogBuilder setConfirmButtonBackground(int backgroundResId) {
            // Takes a drawable resource id, applied with setBackgroundResource.
            dialog.confirmButton.setBackgroundResource(backgroundResId);
            return this;
        }

        /**
         * 设置确定按键文字
         *
         * @param text String
         * @return MultiTextDialogBuilder
         */
        public MultiTextDialogBuilder setConfirmButtonText(String text) {
            dialog.confirmButton.setText(text);
            return this;
        }

        /**
         * 设置确定按键文字颜色
         *
         * @param color int
         * @return MultiTextDialogBuilder
         */
        public MultiTextDialogBuilder setConfirmButtonTextColor(int color) {
            // Expects a packed ARGB colour value, such as one returned by Color.parseColor, not a
            // colour resource id.
            dialog.confirmButton.setTextColor(color);
            return this;
        }

        /**
         * 设置取消按键背景
         *
         * @param backgroundResId int
         * @return MultiTextDialogBuilder
         */
        public MultiTextDialogBuilder setCancelButtonBackground(int backgroundResId) {
            // Takes a drawable resource id, unlike the colour setters, which take resolved colour
            // values.
            dialog.cancelButton.setBackgroundResource(backgroundResId);
            return this;
        }

        /**
         * 设置取消按键文字
         *
         * @param text String
         * @return MultiTextDialogBuilder
         */
        public MultiTextDialogBuilder setCancelButtonText(String text) {
            dialog.cancelButton.setText(text);
            return this;
        }

        /**
         * 设置取消按键文字颜色
         *
         * @param color int
         * @return MultiTextDialogBuilder
         */
        public MultiTextDialogBuilder setCancelButtonTextColor(int color) {
            // Also takes a resolved ARGB colour value, not a resource id.
            dialog.cancelButton.setTextColor(color);
            return this;
        }
    }
}
