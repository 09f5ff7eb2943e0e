/*
 * Base for pages with a top title bar. The common layout holds a title, back and close buttons, a
 * row of right-hand icon buttons and a fragment container. initView binds colors, finds these
 * views, wires the buttons, then calls the initContent, initTitleActivityView, init chain so
 * subclasses fill the page; setters that touch these views work only after that. Right-hand
 * buttons carry an action in their tag, and the shared onClick dispatches it with this page's hash
 * code.
 */
package com.caltenor.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionDispatcher;
import app.storage.StorageUtils;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.ActionBean;
import com.caltenor.kaoji.bean.RightBtn;

import java.util.ArrayList;
import java.util.List;

/**
 * 顶部带标题栏
 *
 */
public abstract class TBaseTitleBarActivity extends TBaseActivity implements View.OnClickListener{

    private View titleBar;
    /**
     * 返回按钮
     */
    private ImageView backButton;

    /**
     * 关闭按钮
     */
    private ImageView closeButton;

    /**
     * 中部文字布局
     */
    private TextView titleText;
    public FrameLayout fragmentContent;
    private LinearLayout rightLayout;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Filled by the generated binder when ButterKnife.bind runs in initView.
     */
    @BindColor(R.color.title_bar_bg)
    int mImmerTitleDefaultColor;

    @Override
    public void setContentLayout() {
        // Selects the shared title-bar layout for every subclass; the ids looked up in initView
        // come from it.
        contentLayoutId = R.layout.activity_common;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        View titleBg = findViewById(R.id.titleBg);
        titleBar = findViewById(R.id.title_bar);
        backButton = (ImageView) findViewById(R.id.title_back);
        closeButton = (ImageView) findViewById(R.id.title_close);
        titleText = (TextView) findViewById(R.id.center_txt);
        // 返回
        backButton.setOnClickListener((v) ->{onBackClick(v);});
        closeButton.setOnClickListener((v)->{onCloseClick(v);});
        fragmentContent = (FrameLayout) findViewById(R.id.fragment_content);
        rightLayout = (LinearLayout) findViewById(R.id.right_layout);
        // Runs after every view is found, so subclass init code can already set the title or
        // buttons.
        initContent(savedInstanceState);
        // Swipe-back is turned off for title-bar pages.
        setSwipeBackEnable(false);
    }

    private void onBackClick(View v) {
        backAndFinish();
    }

    private void onCloseClick(View v) {
        finishCurrent();
    }

    public void addFragment(Fragment fragment) {
        loadFragment(R.id.fragment_content, fragment);
    }

    /**
     * 结束当前
     */
    protected void finishCurrent(){
        finish();
    }

    /**
     * 退出方式
     */
    protected void backAndFinish() {
        // Back clears the disk cache before finishing, while the close button finishes without
        // clearing it.
        StorageUtils.clearDiskCache();
        finish();
    }

    public ImageView getBackButton() {
        return this.backButton;
    }

    /**
     * 隐藏标题栏
     */
    public void hideTitleBar() {
        goneView(titleBar);
    }


    /**
     * Pages name this hook initContent, initTitleActivityView or init.
     */
    public void initContent(Bundle savedInstanceState) {
        initTitleActivityView(savedInstanceState);
    }

    public void initTitleActivityView(Bundle savedInstanceState) {
        init(savedInstanceState);
    }

    public void init(Bundle savedInstanceState) {
    }

    @Override
    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows and enables the back button, or hides and disables it.
     */
    public void setBackEnabled(boolean enabled) {
        // INVISIBLE keeps the button's space in the bar, and disabling stops clicks while it is
        // hidden.
        backButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        backButton.setEnabled(enabled);
    }

    public void setTitle2(int resId) {
        titleText.setText(resId);
    }

    public void setTitleHtml(String content) {
        // Null or empty content leaves the title unchanged; the text is parsed as HTML, so markup
        // such as <b> is rendered.
        if(TextUtils.isEmpty(content)){
            return;
        }
        if(titleText != null){
            titleText.setText(Html.fromHtml(content));
        }
    }

    public void setCloseVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // Only views carrying an ActionBean under tag_key dispatch anything, such as the buttons
        // built in setRightButtons; this page's hash code is passed along with the action.
        ActionBean action = (ActionBean) v.getTag(R.id.tag_key);
        if (action != null) {
            ActionDispatcher.dispatchAction(action, this.hashCode());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void setRightButtons(List<RightBtn> list) {
        // Old buttons are removed first, so each call replaces the row and an empty list leaves it
        // empty; the list must not be null.
        rightLayout.removeAllViews();
        // A single LayoutParams is shared by every button: a square sized from one dimension
        // resource, with a left margin from another.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.px_50), getResources().getDimensionPixelSize(R.dimen.px_50));
        params.leftMargin = getResources().getDimensionPixelSize(R.dimen.px_30);
        for (RightBtn rightBtn : list) {
            ImageView button = new ImageView(this);
            button.setScaleType(ImageView.ScaleType.CENTER_CROP);
            button.setLayoutParams(params);
            // Each button loads the item's image and stores the item's action as its tag for
            // onClick.
            ImageLoader.loadDefault(button, rightBtn.getImg());
            button.setTag(R.id.tag_key, rightBtn.getAction());
            button.setOnClickListener(this);
            rightLayout.addView(button);
        }
    }
}
