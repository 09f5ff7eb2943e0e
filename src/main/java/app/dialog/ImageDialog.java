/*
 * Dialog with a title, a message, an image loaded from a source string, and confirm and cancel
 * buttons. The nested Builder creates the dialog up front, and each setter writes straight into
 * its views or listener fields, so build() returns that same instance. Either button dismisses the
 * dialog and then calls onConfirm on its own listener, if one was set.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogClickListener;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;

/**
 * 带图片的对话框
 */
public class ImageDialog extends BaseDialog implements View.OnClickListener {
    private DialogClickListener confirmListener;
    /**
     * Optional; it is also invoked through onConfirm, just like the confirm listener.
     */
    private DialogClickListener cancelListener;
    TextView cancelButton;
    TextView confirmButton;
    ImageView qrCodeImage;
    TextView messageText;
    TextView titleText;

    public ImageDialog(Context context) {
        // Uses the CustomDialog style.
        this(context, R.style.CustomDialog);
    }

    /**
     * The views exist as soon as the constructor returns, so the Builder setters can be called
     * immediately.
     */
    public ImageDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.dialog_show_image, null);
        titleText = view.findViewById(R.id.tv_title);
        cancelButton = view.findViewById(R.id.cancel_btn);
        confirmButton = view.findViewById(R.id.confirm_btn);
        qrCodeImage = view.findViewById(R.id.iv_qrcode);
        messageText = view.findViewById(R.id.tv_msg);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        setContentView(view);
    }

    @Override
    public void onClick(View view) {
        // Each branch dismisses first, so the callback runs after this dialog has started closing.
        // Clicks on other views are ignored.
        switch (view.getId()) {
            case R.id.confirm_btn:
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
            case R.id.cancel_btn:
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onConfirm();
                }
                break;
        }
    }

    /**
     * Each setter acts on the live dialog, so calling one after build() still changes the dialog
     * that was returned, because both refer to the same object.
     */
    public static class Builder {
        ImageDialog dialog;

        public ImageDialog build() {
            return dialog;
        }

        public Builder(Activity context) {
            dialog = new ImageDialog(context);
        }

        public Builder setTitle(String title) {
            dialog.titleText.setText(title);
            return this;
        }

        public Builder setConfirmListener(DialogClickListener listener) {
            dialog.confirmListener = listener;
            return this;
        }

        public Builder setCancelListener(DialogClickListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.messageText.setText(message);
            return this;
        }

        public Builder setConfirmText(String text) {
            dialog.confirmButton.setText(text);
            return this;
        }

        /**
         * Takes a View visibility constant such as View.VISIBLE or View.GONE.
         */
        public Builder setConfirmVisibility(int visible) {
            dialog.confirmButton.setVisibility(visible);
            return this;
        }


        public Builder setCancelText(String text) {
            dialog.cancelButton.setText(text);
            return this;
        }

        public Builder setCancelVisibility(int visible) {
            dialog.cancelButton.setVisibility(visible);
            return this;
        }

        /**
         * Passes code to ImageLoader as the image source and loads it at the given width and
         * height.
         */
        public Builder setQrCode(String code, int width, int height) {
            ImageLoader.loadWithSize(dialog.qrCodeImage, code, width, height);
            return this;
        }
    }
}
