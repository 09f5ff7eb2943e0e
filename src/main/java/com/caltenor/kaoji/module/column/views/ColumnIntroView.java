/*
 * Intro section that renders a column's HTML content in a web view capped at a fixed height, with
 * a button that removes the cap. loadContent feeds detail.content into the web view. A click on
 * viewAllBtn hides the button and switches the web view to wrap-content height; nothing switches
 * it back.
 */
package com.caltenor.kaoji.module.column.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltenor.kaoji.R;
import com.caltenor.afdl.views.AfdlWebView;
import com.caltenor.proto.StuColumn;

public class ColumnIntroView extends LinearLayout {
    @BindDimen(R.dimen.px_800)
    int halfHeight;
    @BindView(R.id.webview)
    AfdlWebView mWebview;
    @BindView(R.id.viewAllBtn)
    TextView mViewAllBtn;
    @BindView(R.id.parentLayout)
    LinearLayout mParentLayout;
    private RelativeLayout.LayoutParams halfHeightParams, wrapHeightParams;


    public ColumnIntroView(Context context) {
        super(context);
        View.inflate(context, R.layout.colum_intro_header, this);
        ButterKnife.bind(this);

        // Built after bind, so halfHeight holds the bound dimension rather than 0.
        halfHeightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, halfHeight);
        wrapHeightParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        mWebview.setLayoutParams(halfHeightParams);
    }

    @OnClick(R.id.viewAllBtn)
    public void onViewClicked() {
        expandWebView();
    }

    public void loadContent(StuColumn.StuColumnInfo detail) {
        // Loads the HTML string directly, with empty base and history URLs, declared as UTF-8
        // text/html.
        mWebview.loadDataWithBaseURL("", detail.content, "text/html", "utf-8", "");
    }

    private void expandWebView() {
        mViewAllBtn.setVisibility(GONE);
        mWebview.setLayoutParams(wrapHeightParams);
    }

    public void setViewVisibility(int visibility) {
        mParentLayout.setVisibility(visibility);
    }
}
