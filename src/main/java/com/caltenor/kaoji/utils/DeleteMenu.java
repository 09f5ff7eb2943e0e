/*
 * Keeps one app-wide popup that asks the user to confirm a deletion. init stores the context and
 * builds the popup. attach sets the anchor view and listener. show writes the given text on the
 * confirm button and animates the popup at the anchor. dettach clears both and dismisses.
 * Confirming dismisses with animation and calls confirm 210 ms later, while cancelling only
 * dismisses.
 */
package com.caltenor.kaoji.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.ui.views.window.BasePopupMenu;

public class DeleteMenu {
    private static DeleteMenu ourInstance = new DeleteMenu();
    private BasePopupMenu mMenu;
    private Context mContext;
    private View mAttachView;
    private DeletePickeListener mDeletePickeListener;
    private Handler mHandler = new Handler();
    private TextView mConfirmView;

    public static DeleteMenu getInstance() {
        return ourInstance;
    }

    private DeleteMenu() {

    }

    public void init(Context context) {
        this.mContext = context;
        initMenu("");
    }

    private void initMenu(String content) {
        // The view is built only once. Later calls just set the button text, so a second init with
        // another context keeps the first view.
        if (mMenu == null) {
            View view = View.inflate(mContext, R.layout.delete_confirm_windows, null);

            mConfirmView = (TextView) view.findViewById(R.id.deleteBtn);
            view.findViewById(R.id.deleteBtn).setOnClickListener(new AfdlViewClickListener(1000) {
                @Override
                public void onFired(View v) {
                    mMenu.animateDismiss();
                    // The listener is read when the delayed task runs, so a dettach within those
                    // 210 ms drops the confirm call.
                    mHandler.postDelayed(() -> {
                        if (null != mDeletePickeListener) {
                            mDeletePickeListener.confirm();
                        }
                    }, 210);

                }
            });
            view.findViewById(R.id.cancel_btn).setOnClickListener(v -> mMenu.animateDismiss());
            mMenu = new BasePopupMenu(mContext, view);
        }

        // init passes an empty string here, so the button text only carries meaning once show
        // supplies it.
        mConfirmView.setText(content);

    }


    public void attach(View view, DeletePickeListener listener) {
        this.mAttachView = view;
        this.mDeletePickeListener = listener;
    }

    public void show(String content) {
        // Without a prior attach, show does nothing.
        if (mAttachView != null) {
            initMenu(content);
            mMenu.animateShow(mAttachView);
        }
    }

    public void dismiss() {
        mMenu.dismiss();
    }

    public void dettach() {
        mAttachView = null;
        this.mDeletePickeListener = null;
        dismiss();
    }

    public interface DeletePickeListener {
        void confirm();
    }
}
