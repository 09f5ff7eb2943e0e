/*
 * Shows a dialog with a title, an icon, a message and a close icon, pinned to the top of its
 * window with a minimum height. Tapping the close icon only dismisses. Tapping the message text
 * dismisses and then calls the DialogClickListener, so the message serves as the confirm action.
 * ImageDialogBuilder builds the dialog in its constructor and each setter edits its views
 * directly, so create() returns that same instance. closeDialog lets callers dismiss it without a
 * view click.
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
 * @Description : 带图片的弹框
 */
public class ImageDialog extends BaseDialog implements View.OnClickListener {
    /**
     * 标题TextView
     */
    TextView titleText;
    /**
     * 信息TextView
     */
    TextView messageText;
    /**
     * 关闭按键
     */
    ImageView closeButton;
    /**
     * 图标
     */
    ImageView iconImage;
    /**
     * 确定按键回调
     */
    private DialogClickListener clickListener;

    public ImageDialog(Context context) {
        // Uses the same default theme as the other dialogs in this package.
        this(context, StyleIds.styleDialogTheme);
    }

    public ImageDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Views are looked up in the constructor so the builder's setters can write to them
        // straight after creation.
        initView(context);
    }

    /**
     * 初始化View
     *
     * @param context Context
     */
    private void initView(Context context) {
        View view = View.inflate(context, LayoutIds.layoutImageDialog, null);
        titleText = view.findViewById(ViewIds.title);
        messageText = view.findViewById(ViewIds.message);
        closeButton = view.findViewById(ViewIds.close);
        iconImage = view.findViewById(ViewIds.icon);
        closeButton.setOnClickListener(this);
        // Registering the message for clicks creates the confirm path handled in onClick.
        messageText.setOnClickListener(this);
        setContentView(view);
        Window window = getWindow();
        // The minimum height and the top padding both come from dimension resources. This dialog
        // uses dialogTopPadding rather than the short variant used by the two-button dialogs.
        view.setMinimumHeight(getContext().getResources().getDimensionPixelOffset(DimenIds.dialogMinHeight));
        view.setPadding(0, getContext().getResources().getDimensionPixelOffset(DimenIds.dialogTopPadding), 0, 0);
        window.setGravity(Gravity.TOP);
    }

    /**
     * 关闭弹框
     */
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == ViewIds.close) {
            dismiss();
        } else if (id == ViewIds.message) {
            // Dismissed first, so the listener runs after the dialog has been asked to close.
            dismiss();
            if (clickListener != null) {
                clickListener.onConfirm();
            }
        }
    }

    public static class ImageDialogBuilder {
        /**
         * Single dialog built by the constructor and returned by create(). Every setter targets
         * this instance.
         */
        ImageDialog dialog;

        public ImageDialogBuilder(Activity activity) {
            dialog = new ImageDialog(activity);
        }

        public ImageDialog create() {
            return dialog;
        }

        /**
         * 设置内容
         *
         * @param text 内容
         * @return ImageDialogBuilder
         */
        public ImageDialogBuilder setMessage(String text) {
            dialog.messageText.setText(text);
            return this;
        }

        /**
         * 设置是否可按后退键取关闭弹框
         *
         * @param value 是否可按后退键取关闭弹框
         * @return ImageDialogBuilder
         */
        public ImageDialogBuilder setCancelable(boolean value) {
            dialog.setCancelable(value);
            return this;
        }

        /**
         * 设置是否可点击外部关闭弹框
         *
         * @param value boolean
         * @return ImageDialogBuilder
         */
        public ImageDialogBuilder setCanceledOnTouchOutside(boolean value) {
            dialog.setCanceledOnTouchOutside(value);
            return this;
        }

        /**
         * 设置关闭按键是否可见
         *
         * @param value boolean
         * @return ImageDialogBuilder
         */
        public ImageDialogBuilder setCloseVisible(boolean value) {
            // INVISIBLE rather than GONE keeps the close icon's space in the layout, so the other
            // views do not shift when it is hidden.
            dialog.closeButton.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        /**
         * 设置点击回调
         *
         * @param listener DialogClickListener
         * @return ImageDialogBuilder
         */
        public ImageDialogBuilder setClickListener(DialogClickListener listener) {
            dialog.clickListener = listener;
            return this;
        }

        /**
         * 设置标题
         *
         * @param text String
         * @return ImageDialogBuilder
         */
        public ImageDialogBuilder setTitle(String text) {
            dialog.titleText.setText(text);
            return this;
        }

        /**
         * 设置内容背景
         *
         * @param backgroundResId int
         * @return ImageDialogBuilder
         */
        public ImageDialogBuilder setMessageBackground(int backgroundResId) {
            // Because the message acts as the confirm tap target, this background styles that
            // target.
            dialog.messageText.setBackgroundResource(backgroundResId);
            return this;
        }

        /**
         * 设置图标
         *
         * @param resource int
         * @return ImageDialogBuilder
         */
        public ImageDialogBuilder setIconResource(int resource) {
            // Replaces whatever image the layout gave the icon, using a drawable resource id.
            dialog.iconImage.setImageResource(resource);
            return this;
        }
    }
}
