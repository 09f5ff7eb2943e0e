/*
 * Shows a single-button notice whose message is parsed as HTML, with the confirm button reporting
 * to a DialogPlusActionListener. The nested Builder creates the dialog immediately and sets its
 * views directly, and build returns that same instance without showing it. Confirm dismisses the
 * dialog and then calls onAction; the back key and outside touches close it without a callback.
 */
package com.caltenor.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.caltenor.common.R;

public class GameDialogPlus extends CommonDialog implements View.OnClickListener {
    TextView mMessage;
    TextView mConfirmBtn;
    private DialogPlusActionListener mDialogPlusActionListener;

    public GameDialogPlus(Context context) {
        this(context, R.style.CustomDialog);
    }

    /**
     * Any theme passed here replaces CustomDialog; init then inflates the layout into the themed
     * dialog.
     */
    public GameDialogPlus(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        View parent = View.inflate(context, R.layout.game_dialog_plus, null);
        mMessage = (TextView) parent.findViewById(R.id.message);
        mConfirmBtn = (TextView) parent.findViewById(R.id.confirm_btn);
        mConfirmBtn.setOnClickListener(this);
        setContentView(parent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            dismiss();
        } else if (id == R.id.confirm_btn) {
            // The dialog is dismissed before onAction runs, and with no listener set the dialog
            // simply closes.
            dismiss();
            if (mDialogPlusActionListener != null) {
                mDialogPlusActionListener.onAction();
            }
        }
    }

    public static class Builder {
        GameDialogPlus mDialogPlus;

        public Builder(Activity context) {
            mDialogPlus = new GameDialogPlus(context);
        }

        public Builder setMessageTxt(String messageTxt) {
            // Html.fromHtml turns markup into styled text, so a message like "<b>5</b> coins"
            // shows the 5 in bold; characters such as < and & are read as markup.
            mDialogPlus.mMessage.setText(Html.fromHtml(messageTxt));
            return this;
        }

        public Builder setPostiveBtnTxt(String txt) {
            mDialogPlus.mConfirmBtn.setText(txt);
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

        public Builder setPostiveBtnBgResource(int resource) {
            mDialogPlus.mConfirmBtn.setBackgroundResource(resource);
            return this;
        }

        /**
         * Returns the dialog without showing it.
         */
        public GameDialogPlus build() {
            return mDialogPlus;
        }
    }
}
