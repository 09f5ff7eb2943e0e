/*
 * Shows a gold and an energy amount with cancel and confirm buttons, and reports either choice to
 * one DialogPlusActionListener2. The nested Builder creates the dialog at once and fills its views
 * directly, so build returns that instance without showing it. Each button dismisses the dialog
 * first, then calls onActinCancel or onAction. The back key or an outside touch closes it with no
 * callback.
 */
package com.caltenor.common.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltenor.common.R;

public class GameGiftDialog extends CommonDialog implements View.OnClickListener {
    TextView mCancelBtn;
    TextView mConfirmBtn;
    /**
     * Stays null unless the Builder sets it; both branches of onClick check for null.
     */
    private DialogPlusActionListener2 mDialogPlusActionListener;
    TextView mEnergy;
    TextView mGold;

    public GameGiftDialog(Context context) {
        this(context, R.style.CustomDialog);
    }

    public GameGiftDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        View parent = View.inflate(context, R.layout.dialog_game_gold_layout, null);
        mEnergy = (TextView) parent.findViewById(R.id.energy);
        mCancelBtn = (TextView) parent.findViewById(R.id.cancel_btn);
        mConfirmBtn = (TextView) parent.findViewById(R.id.confirm_btn);
        mGold = (TextView) parent.findViewById(R.id.gold);
        mCancelBtn.setOnClickListener(this);
        mConfirmBtn.setOnClickListener(this);
        setContentView(parent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            // Dismissal comes before the callback in both branches, so the listener runs with the
            // dialog already closed.
            dismiss();
            if (mDialogPlusActionListener != null) {
                mDialogPlusActionListener.onActinCancel();
            }
        } else if (id == R.id.confirm_btn) {
            dismiss();
            if (mDialogPlusActionListener != null) {
                mDialogPlusActionListener.onAction();
            }

        }
    }

    public static class Builder {
        GameGiftDialog mDialogPlus;

        public Builder(Activity context) {
            mDialogPlus = new GameGiftDialog(context);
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

        /**
         * Writes the number as plain decimal digits, e.g. 20 becomes "20"; a negative value keeps
         * its minus sign.
         */
        public Builder setGold(int gold) {
            mDialogPlus.mGold.setText(String.valueOf(gold));
            return this;
        }

        /**
         * Same conversion as setGold, into the energy view.
         */
        public Builder setEnergy(int engergy) {
            mDialogPlus.mEnergy.setText(String.valueOf(engergy));
            return this;
        }

        /**
         * Returns the dialog without showing it; callers must call show.
         */
        public GameGiftDialog build() {
            return mDialogPlus;
        }
    }
}
