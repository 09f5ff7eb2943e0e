/*
 * Shows handbook entries in a reusable dialog. A click passes the item to handleBookClicked, which
 * builds the subclass's box view on first use, fills it with the item and shows the dialog. The
 * box view and the dialog are made once per handler and reused for every later click. An optional
 * listener is told when the box appears (from show) and when the dialog is dismissed, so callers
 * can track which handler's box is on screen.
 */
package com.caltenor.kaoji.module.game.handbook.click;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.base.stub.BaseStubView;
import com.caltenor.base.views.dialog.CommonDialog;
import com.caltenor.kaoji.R;

public abstract class HandBookBoxHandler<T> extends BaseHandBookClickHandler<T> implements DialogInterface.OnDismissListener {
    /**
     * Placeholder text that subclasses show in place of the details of an entry that is still
     * locked.
     */
    protected static final String UNLOCK_DESC="? ? ?";
    private HandBookDialog mHandBookDialog;
    private OnHandBookBoxShowStateChangedLisntener mOnHandBookBoxShowStateChangedLisntener;
    private HandBookBoxView<T> mHandBookBoxView;
    public HandBookBoxHandler(Context context,OnHandBookBoxShowStateChangedLisntener onHandBookBoxShowStateChangedLisntener){
        super(context);
        mHandBookDialog=new HandBookDialog(context);
        // The handler listens for its own dialog's dismissal so that it can report onBoxHide.
        mHandBookDialog.setOnDismissListener(this);
        mOnHandBookBoxShowStateChangedLisntener=onHandBookBoxShowStateChangedLisntener;
    }

    @Override
    public void onHandBookClicked(T t) {
        handleBookClicked(t);
    }

    /**
     * Runs on any dismissal, including the tap on the box view set up in handleBookClicked; the
     * listener may be null, so it is checked first.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
if(mOnHandBookBoxShowStateChangedLisntener!=null){
    mOnHandBookBoxShowStateChangedLisntener.onBoxHide(this);
}
    }

    public void show(){
        mHandBookDialog.show();
        if(mOnHandBookBoxShowStateChangedLisntener!=null){
            mOnHandBookBoxShowStateChangedLisntener.onBoxShow(this);
        }
    }
    /**
     * Dialog.hide only hides the window without dismissing it, so onBoxHide is not reported from
     * here.
     */
    public void hide(){
        mHandBookDialog.hide();
    }
    protected HandBookDialog getHandBookDialog(){
        return mHandBookDialog;
    }


    protected void handleBookClicked(T t){
        // The view is built and attached to the dialog only on the first click; later clicks reuse
        // it and just refill it through showBox.
        if(mHandBookBoxView==null){
             mHandBookBoxView=initHandBookView();
             mHandBookDialog.setContentView(mHandBookBoxView.getView());
             mHandBookBoxView.getView().setOnClickListener(new AfdlViewClickListener() {
                 @Override
                 public void onFired(View v) {
                     mHandBookDialog.dismiss();
                 }
             });
        }
        // The box is filled before show() so that the dialog appears with this item's content.
        mHandBookBoxView.showBox(t);
        show();
    }

    protected abstract HandBookBoxView initHandBookView();



    public static interface OnHandBookBoxShowStateChangedLisntener{
        void onBoxShow(HandBookBoxHandler handler);
        void onBoxHide(HandBookBoxHandler handler);
    }

    public abstract static  class HandBookBoxView<T> extends BaseStubView{

        public HandBookBoxView(View view) {
            super(view);
        }

        public abstract  void showBox(T t);
    }

    /**
     * Inner class tied to the handler; the one-argument constructor applies the CustomDialog
     * style.
     */
    protected class HandBookDialog extends CommonDialog {
        public HandBookDialog(Context context) {
            this(context, R.style.CustomDialog);
        }
        public HandBookDialog(Context context, int theme) {
            super(context, theme);
        }
        public void setView(View view) {
            setContentView(view);
        }

    }
}
