/*
 * Shows a one-button prompt with a message, an icon and a close icon, placed near the top of the
 * screen. The nested Builder creates the dialog at once and edits its views directly; build
 * returns that instance and forceShow also shows it. Only the main button reaches the
 * DialogPlusActionListener, after the dialog is dismissed. The close icon, the back key or an
 * outside touch just close it.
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

public class DialogPlus extends CommonDialog implements View.OnClickListener {

    TextView mMessage;
    TextView mPlusBtn;
    ImageView mCloseBtn;
    ImageView mPlusIcon;
    private DialogPlusActionListener mDialogPlusActionListener;

    public DialogPlus(Context context) {
        this(context, R.style.CustomDialog);
    }

    public DialogPlus(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    private void init(Context context) {
        View parent = View.inflate(context, R.layout.dialog_plus_layout, null);
        mMessage = (TextView) parent.findViewById(R.id.message);
        mPlusBtn = (TextView) parent.findViewById(R.id.plusBtn);
        mCloseBtn = (ImageView) parent.findViewById(R.id.closeBtn);
        mPlusIcon = (ImageView) parent.findViewById(R.id.plusIcon);
        mCloseBtn.setOnClickListener(this);
        mPlusBtn.setOnClickListener(this);
        setContentView(parent);
        // getWindow is read after setContentView. Gravity TOP anchors the dialog to the top edge,
        // the px_150 top padding pushes the content down from that edge, and px_854 sets a minimum
        // height.
        Window dialogWindow = getWindow();
        parent.setMinimumHeight(getContext().getResources().getDimensionPixelOffset(R.dimen.px_854));
        parent.setPadding(0, getContext().getResources().getDimensionPixelOffset(R.dimen.px_150), 0, 0);
        dialogWindow.setGravity(Gravity.TOP);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeBtn) {
            // Closing here never calls the listener, so callers cannot tell it apart from a
            // back-key cancel.
            dismiss();
        } else if (id == R.id.plusBtn) {
            dismiss();
            if (mDialogPlusActionListener != null) {
                mDialogPlusActionListener.onAction();
            }
        }
    }

    /**
     * Only dismisses; the same instance can be shown again later.
     */
    public void destroy() {
        dismiss();
    }

    public static class Builder {
        DialogPlus mDialogPlus;

        public Builder(Activity context) {
            mDialogPlus = new DialogPlus(context);
        }

        public Builder setBtnTxt(String btnTxt) {
            mDialogPlus.mPlusBtn.setText(btnTxt);
            return this;
        }

        public Builder setPlusBtnBgResource(int res) {
            mDialogPlus.mPlusBtn.setBackgroundResource(res);
            return this;
        }

        public Builder setMessageTxt(String messageTxt) {
            mDialogPlus.mMessage.setText(messageTxt);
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

        public Builder setCloseBtnVisible(boolean show) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout, so hiding it does
            // not shift the other views.
            mDialogPlus.mCloseBtn.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            return this;
        }

        public DialogPlus build() {
            return mDialogPlus;
        }

        /**
         * Shows the dialog straight away and returns it; build only returns the same instance, so
         * its result is not needed here.
         */
        public DialogPlus forceShow() {
            build();
            mDialogPlus.show();
            return mDialogPlus;
        }
    }
}
