/*
 * Shows a two-button confirm dialog with a message and an icon, anchored to the top of the window.
 * The nested Builder creates the dialog at once and writes into its views, so the text, colour,
 * background and icon setters act on the live dialog. Its build returns that instance. Only the
 * confirm button reaches the DialogPlusActionListener, after the dialog is dismissed. Cancel, the
 * back key and outside touches close the dialog silently.
 */
package com.caltenor.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.common.R;

public class DialogPlus2 extends CommonDialog implements View.OnClickListener {
    Context mContext;
    TextView mMessage;
    TextView mCancelBtn;
    TextView mConfirmBtn;
    ImageView mPlusIcon;
    private DialogPlusActionListener mDialogPlusActionListener;

    public DialogPlus2(Context context) {
        this(context, R.style.CustomDialog);
    }

    public DialogPlus2(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View parent = View.inflate(context, R.layout.dialog_plus2_layout, null);
        mMessage = (TextView) parent.findViewById(R.id.message);
        mCancelBtn = (TextView) parent.findViewById(R.id.cancel_btn);
        mConfirmBtn = (TextView) parent.findViewById(R.id.confirm_btn);
        mPlusIcon = (ImageView) parent.findViewById(R.id.plusIcon);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        setContentView(parent);
        // Window gravity TOP puts the dialog at the top edge, and the px_200 top padding sets how
        // far its content sits below that edge; unlike DialogPlus, no minimum height is applied.
        Window dialogWindow = getWindow();
        parent.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_200), 0, 0);
        dialogWindow.setGravity(Gravity.TOP);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            // Cancel gives no callback, so the listener only ever hears about confirm.
            dismiss();
        } else if (id == R.id.confirm_btn) {
            dismiss();
            if (mDialogPlusActionListener != null) {
                mDialogPlusActionListener.onAction();
            }
        }
    }

    public static class Builder {
        DialogPlus2 mDialogPlus;

        public Builder(Activity context) {
            mDialogPlus = new DialogPlus2(context);
        }

        public Builder setMessageTxt(String messageTxt) {
            mDialogPlus.mMessage.setText(messageTxt);
            return this;
        }

        public Builder setPostiveBtnTxt(String txt) {
            mDialogPlus.mConfirmBtn.setText(txt);
            return this;
        }

        /**
         * Takes a colour value such as 0xFFFF0000, not a colour resource id; an id passed here
         * would be read as a colour.
         */
        public Builder setPostiveBtnTxtColor(int color) {
            mDialogPlus.mConfirmBtn.setTextColor(color);
            return this;
        }

        public Builder setDialogPlusActionListener(DialogPlusActionListener dialogPlusActionListener) {
            mDialogPlus.mDialogPlusActionListener = dialogPlusActionListener;
            return this;
        }

        public Builder setPlusIcon(int res) {
            mDialogPlus.mPlusIcon.setImageResource(res);
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            mDialogPlus.setCancelable(cancel);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mDialogPlus.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /**
         * Replaces the button background with the given drawable resource; a value of 0 removes
         * the background.
         */
        public Builder setPostiveBtnBgResource(int resource) {
            mDialogPlus.mConfirmBtn.setBackgroundResource(resource);
            return this;
        }

        public Builder setNegativeBtnBgResource(int resource) {
            mDialogPlus.mCancelBtn.setBackgroundResource(resource);
            return this;
        }

        public Builder setNegativeBtnTxt(String txt) {
            mDialogPlus.mCancelBtn.setText(txt);
            return this;
        }

        /**
         * Same rule as the confirm colour setter: a colour value, not a resource id.
         */
        public Builder setNegativeBtnTxtColor(int color) {
            mDialogPlus.mCancelBtn.setTextColor(color);
            return this;
        }


        /**
         * Returns the dialog without showing it; the caller must call show.
         */
        public DialogPlus2 build() {
            return mDialogPlus;
        }
    }
}
