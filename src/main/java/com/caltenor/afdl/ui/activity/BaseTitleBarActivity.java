/*
 * Builds a screen from a fixed layout that holds a title bar container and a content container,
 * both filled with views that subclasses create. onInitView binds the containers, asks the
 * subclass for the title bar and content views, and places them. Only then does it call initData,
 * so data setup can rely on both views being attached.
 */
package com.caltenor.afdl.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caltenor.afdl.AfdlIds;
import com.caltenor.afdl.LayoutIds;

public abstract class BaseTitleBarActivity extends BaseActivity {
    private FrameLayout titleBarContainer;
    private FrameLayout contentContainer;

    private View contentView;
    private View titleBarView;

    private void initViews() {
        LinearLayout decorView = findViewById(AfdlIds.root_layout);
        titleBarContainer = findViewById(AfdlIds.title_bar_container);
        contentContainer = findViewById(AfdlIds.content_container);
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        // Must run first, because the add methods below write into the containers it looks up.
        initViews();
        titleBarView = createTitleBarView();
        contentView = createContentView();
        addActivityContentView(contentView);
        addActivityTitleBar(titleBarView);
        initData(savedInstanceState);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = LayoutIds.activity_base_title_bar;
    }

    public abstract void onTitleBarClick();

    public abstract void initData(Bundle savedInstanceState);

    public abstract View createContentView();

    public abstract View createTitleBarView();

    /**
     * A null view leaves the current content in place; otherwise the container is emptied so that
     * only one content view fills it.
     */
    public void addActivityContentView(View view) {
        if (view != null) {
            contentContainer.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            contentView = view;
            contentContainer.addView(contentView, layoutParams);
        }
    }

    public void addActivityTitleBar(View view) {
        if (view != null) {
            titleBarContainer.removeAllViews();
            // A click anywhere on the title bar view goes to onTitleBarClick.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTitleBarClick();
                }
            });
            // Full width, but only as tall as the title bar view itself.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titleBarView = view;
            titleBarContainer.addView(titleBarView, layoutParams);
        }
    }
}
