/*
 * Empty-state view with a message and an action button. Pressing the button clears StorageUtils
 * memory and posts an ACTIVITY_EVENT_TYPE_GOTO_RECOMMEND event on the shared EventBus.
 */
package com.caltenor.kaoji.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.storage.StorageUtils;

import com.caltenor.base.module.event.ActivityEvent;
import com.caltenor.base.module.event.ActivityEventType;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.kaoji.R;

public class CustomEmptyView extends LinearLayout {
    public CustomEmptyView(Context context) {
        this(context, null);
    }
    /**
     * Public so callers can set the message text directly.
     */
    public TextView emptyText;
    public View actionButton;

    public CustomEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.custom_list_empty_view, this);
        emptyText = (TextView) findViewById(R.id.empty_content);
        actionButton=findViewById(R.id.action_btn);
        actionButton.setOnClickListener(view -> {
            StorageUtils.clearMemory();
            ActivityEvent activityEvent = new ActivityEvent(ActivityEventType.ACTIVITY_EVENT_TYPE_GOTO_RECOMMEND);
            EventBus.getInstance().post(activityEvent);
        });
    }


    public void setEmptyDrawable(Drawable drawable) {
        // Puts the drawable above the text. setCompoundDrawables draws nothing unless the drawable
        // already has bounds, so callers must call setBounds before passing it.
        emptyText.setCompoundDrawables(null, drawable, null, null);
    }
}
