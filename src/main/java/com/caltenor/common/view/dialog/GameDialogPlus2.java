/*
 * Shows a two-button notice with a plain-text message; the cancel button can be hidden to leave
 * only confirm. The nested Builder creates the dialog straight away and writes into its views, so
 * its setters change the live dialog. Its build returns that instance without showing it. Confirm
 * dismisses the dialog and then calls the DialogPlusActionListener. Cancel, the back key and
 * outside touches only dismiss it.
 */
package com.caltenor.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltenor.common.R;

public class GameDialogPlus2 extends CommonDialog implements View.OnClickListener {
    TextView mMessage;
    TextView mCancelBtn;
    TextView mConfirmBtn;
    /**
     * Null unless the Builder sets it; onClick checks for null before calling it.
     */
    private DialogPlusActionListener mDialogPlusActionListener;

    public GameDialogPlus2(Context context) {
        this(context, R.style.CustomDialog);
    }

    public GameDialogPlus2(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        View parent = View.inflate(context, R.layout.game_dialog_plus2, null);
        mMessage = (TextView) parent.findViewById(R.id.message);
        mCancelBtn = (TextView) parent.findViewById(R.id.cancel_btn);
        mConfirmBtn = (TextView) parent.findViewById(R.id.confirm_btn);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        setContentView(parent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            // No callback on cancel, so the listener only learns about confirm.
            dismiss();
        } else if (id == R.id.confirm_btn) {
            dismiss();
            if (mDialogPlusActionListener != null) {
                mDialogPlusActionListener.onAction();
            }
        }
    }

    public static class Builder {
        GameDialogPlus2 mDialogPlus;

        public Builder(Activity context) {
            mDialogPlus = new GameDialogPlus2(context);
        }

        /**
         * Text is shown as given, with no HTML parsing, unlike GameDialogPlus.
         */
        public Builder setMessageTxt(String messageTxt) {
            mDialogPlus.mMessage.setText(messageTxt);
            return this;
        }

        public Builder setPostiveBtnTxt(String txt) {
            mDialogPlus.mConfirmBtn.setText(txt);
            return this;
        }

        public Builder setNegativeBtnTxt(String txt) {
            mDialogPlus.mCancelBtn.setText(txt);
            return this;
        }

        public Builder setDialogPlusActionListener(DialogPlusActionListener dialogPlusActionListener) {
            mDialogPlus.mDialogPlusActionListener = dialogPlusActionListener;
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
         * Takes a drawable resource id for the confirm background; 0 removes the background.
         */
        public Builder setPostiveBtnBgResource(int resource) {
            mDialogPlus.mConfirmBtn.setBackgroundResource(resource);
            return this;
        }

        public Builder setNegativeBtnBgResource(int resource) {
            mDialogPlus.mCancelBtn.setBackgroundResource(resource);
            return this;
        }

        /**
         * GONE, not INVISIBLE, so the button takes no space; the Builder has no call that shows it
         * again.
         */
        public Builder hideNegativeBtn() {
            mDialogPlus.mCancelBtn.setVisibility(View.GONE);
            return this;
        }

        /**
         * Returns the same dialog on every call, so building twice still gives one instance.
         */
        public GameDialogPlus2 build() {
            return mDialogPlus;
        }
    }
}
