/*
 * Shows a dialog that asks for text, with a message, gold and energy figures, and cancel and
 * confirm buttons, all from one inflated layout. The nested Builder creates the dialog at once and
 * writes straight into its views, so each setter changes the live dialog and build returns that
 * same instance. A click dismisses the dialog and then reports to a DialogPlusActionListener2:
 * cancel calls onActinCancel, and confirm calls onAction. The back key and outside touches close
 * the dialog with no callback. The caller reads the typed text through getEditText.
 */
package com.caltenor.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltenor.common.R;

public class DialogInputPlus extends CommonDialog implements View.OnClickListener {
    TextView mMessage;
    TextView mCancelBtn;
    EditText mEditText;
    TextView mConfirmBtn;
    /**
     * Null until the Builder sets it; both onClick branches check for null, so a dialog without a
     * listener still closes.
     */
    private DialogPlusActionListener2 mDialogPlusActionListener;
    TextView mEnergy;
    TextView mGold;

    /**
     * Passes the style from com.caltenor.common.R directly, so the parent's one-argument
     * constructor is never used here.
     */
    public DialogInputPlus(Context context) {
        this(context, R.style.CustomDialog);
    }

    public DialogInputPlus(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    /**
     * The view lookups fill the fields that the Builder setters use right after construction, so
     * they must run inside the constructor before any setter is called.
     */
    private void init(Context context) {
        View parent = View.inflate(context, R.layout.dialog_plus_input, null);
        mMessage = (TextView) parent.findViewById(R.id.message);
        mCancelBtn = (TextView) parent.findViewById(R.id.cancel_btn);
        mConfirmBtn = (TextView) parent.findViewById(R.id.confirm_btn);
        mEditText = (EditText) parent.findViewById(R.id.inputContainer);
        mEnergy = (TextView) parent.findViewById(R.id.energy);
        mGold = (TextView) parent.findViewById(R.id.gold);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        setContentView(parent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            dismiss();
            if (mDialogPlusActionListener != null) {
                mDialogPlusActionListener.onActinCancel();
            }
        } else if (id == R.id.confirm_btn) {
            // An empty field makes confirm do nothing: the dialog stays open and onAction is not
            // called. Any single character counts as input, even a space, since only the length is
            // checked.
            if (mEditText.getText().length() != 0) {
                dismiss();
                if (mDialogPlusActionListener != null) {
                    mDialogPlusActionListener.onAction();
                }
            }

        }
    }

    /**
     * Dismissing keeps the view contents, so the text can still be read here from inside onAction,
     * after the dialog has closed.
     */
    public String getEditText() {
        return mEditText.getText().toString();
    }

    public static class Builder {
        DialogInputPlus mDialogPlus;

        public Builder(Activity context) {
            mDialogPlus = new DialogInputPlus(context);
        }

        /**
         * Shows the number as plain digits, e.g. 1500 becomes "1500", with no grouping.
         */
        public Builder setGold(int gold) {
            mDialogPlus.mGold.setText(String.valueOf(gold));
            return this;
        }

        public Builder setEnergy(int engergy) {
            mDialogPlus.mEnergy.setText(String.valueOf(engergy));
            return this;
        }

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

        public Builder setDialogPlusActionListener(DialogPlusActionListener2 dialogPlusActionListener) {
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

        public Builder setNegativeBtnBgResource(int resource) {
            mDialogPlus.mCancelBtn.setBackgroundResource(resource);
            return this;
        }

        public Builder setEditHint(String hint) {
            mDialogPlus.mEditText.setHint(hint);
            return this;
        }

        /**
         * Takes a string resource id, unlike the String overload above.
         */
        public Builder setEditHint(int hint) {
            mDialogPlus.mEditText.setHint(hint);
            return this;
        }

        public DialogInputPlus build() {
            return mDialogPlus;
        }
    }
}
