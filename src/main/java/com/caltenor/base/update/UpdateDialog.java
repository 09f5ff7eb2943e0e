/*
 * Update prompt dialog whose title, message and force flag can be set before or after it is shown.
 * Each setter stores its value and touches the view only once onCreate has inflated the layout,
 * and onCreate replays the stored values, so call order does not matter. Confirm dismisses and
 * starts the APK download; cancel records the version as skipped, then dismisses.
 */
package com.caltenor.base.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

import java.lang.ref.WeakReference;

public class UpdateDialog extends Dialog {
    private String message;
    private View cancelButton;
    private View confirmButton;
    private String dialogTitle;
    private WeakReference<Context> contextRef;
    private TextView titleView;
    private TextView messageView;
    private boolean forceUpdate;

    public UpdateDialog(Context context) {
        this(context, R.style.CustomDialog);
        contextRef = new WeakReference<Context>(context);
        dialogTitle = contextRef.get().getString(R.string.TxtFindNewVersion);
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setForceUpdate(boolean isForce) {
        forceUpdate = isForce;
        if (cancelButton != null) {
            // A forced update hides the cancel button, leaving confirm as the only button.
            cancelButton.setVisibility(isForce ? View.GONE : View.VISIBLE);
        }
    }

    public void setMessage(String msg) {
        message = msg;
        if (messageView != null) {
            // The message is rendered as HTML, so callers pass line breaks as <br/> tags.
            messageView.setText(Html.fromHtml(message));
        }
    }

    public void setDialogTitle(String title) {
        dialogTitle = title;
        if (titleView != null) {
            titleView.setText(dialogTitle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(MApplication.getInstance(), R.layout
                .dialog_update,
                null);
        setContentView(contentView);
        confirmButton = contentView.findViewById(R.id.confirm_btn);
        cancelButton = contentView.findViewById(R.id.cancel_btn);
        titleView = contentView.findViewById(R.id.title);
        messageView = contentView.findViewById(R.id.message);
        // Views exist only from here on, so values set earlier are applied now.
        setDialogTitle(dialogTitle);
        setMessage(message);
        setForceUpdate(forceUpdate);
        confirmButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                UpdateDialog.this.dismiss();
                UpdateManager.getInstance().downloadApk();
            }
        });
        cancelButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                UpdateManager.getInstance().skipVersion();
                UpdateDialog.this.dismiss();
            }
        });
    }
}
