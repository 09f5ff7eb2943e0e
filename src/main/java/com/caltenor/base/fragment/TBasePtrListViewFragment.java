/*
 * Base for pull-to-refresh list pages that tie a presenter of type P to the fragment lifecycle and
 * manage an empty view and a data-end footer. onInitData styles the list, adds the footer, then
 * calls initData2 and setupListeners; initData2 runs initFragment, then initPresenter, and copies
 * mPresenter into presenter. A pull or startRefreshDelay goes through onPullRefresh to loadData
 * and the onStartRefreshing hook, and load-more goes to onLoadMoreBegin. hideLoading and
 * showDataEmptyView route through updateEmptyView, which shows the empty view when the adapter has
 * no items and hides it otherwise.
 */
package com.caltenor.base.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltenor.afdl.lifecycle.Lifecycle;
import com.caltenor.afdl.sns.SnsManager;
import com.caltenor.afdl.view.ext.ContentView;
import com.caltenor.afdl.ui.fragment.BasePtrListViewFragment2;
import com.caltenor.base.activity.TBaseTitleBarActivity;
import com.caltenor.base.toast.ToastManager;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.util.drawable.DrawableCache;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.RightBtn;
import com.caltenor.kaoji.bean.ServiceBtn;
import com.caltenor.kaoji.ui.views.loading.YueGanLoading;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class TBasePtrListViewFragment<P extends Lifecycle> extends BasePtrListViewFragment2 implements
        ContentView {

    private View noMoreView;

    /**
     * Inflates the data-end layout and adds the whole footer to the list. Its no_more_desc child
     * is kept in noMoreView and starts hidden.
     */
    private void addNoMoreFooter() {
        View noMoreFootView = createDataEndView();
        noMoreView = noMoreFootView.findViewById(R.id.no_more_desc);
        getListView().addFooterView(noMoreFootView);
        hideView(noMoreView);
    }

    /**
     * Inflated lazily by inflateEmptyView and reused after that; null until then.
     */
    protected View mListEmptyView;

    @Override
    public void showContent() {
        super.showContent();
    }

    public View createDataEndView() {
        return View.inflate(getActivity(), R.layout.default_data_end_view, null);
    }

    @Override
    public void onDefaultViewClick() {

    }

    /**
     * Only presenter receives lifecycle calls. It stays null unless a subclass sets it or
     * initPresenter assigns mPresenter.
     */
    protected P presenter;
    /**
     * Second naming of the hooks, used by fragments that override initFragment, initPresenter,
     * onStartRefreshing, onLoadMoreBegin, inflateEmptyView, getEmptyTxt and getEmptyListDrawable:
     * mPresenter becomes presenter after initPresenter.
     */
    protected P mPresenter;
    protected View mContentView;

    @Override
    public void showMessage(String message) {
        ToastManager.getInstance().showMessage(message);
    }

    @Override
    public void hideLoading() {
        // Ending loading here only re-evaluates the empty view through updateEmptyView.
        updateEmptyView();
    }

    /**
     * Order matters: mContentView is set before initFragment can use it, and mPresenter is read
     * only after initPresenter had the chance to create it. A null mPresenter leaves presenter as
     * it was.
     */
    public void initData2(Bundle savedInstanceState) {
        mContentView = rootView;
        initFragment(savedInstanceState);
        initPresenter();
        if (mPresenter != null) {
            presenter = mPresenter;
        }
    }

    public void initFragment(Bundle savedInstanceState) {
    }

    protected void initPresenter() {
    }

    /**
     * Bound to the looper of the thread that creates the fragment. onDestroy removes all its
     * pending callbacks.
     */
    protected Handler handler = new Handler();

    @Override
    protected void createLoadingDialog() {
        progressDialog = new YueGanLoading(getActivity());
    }

    /**
     * Text view inside the empty view, set by inflateEmptyView. It is null before that call, which
     * is why updateEmptyView checks it.
     */
    protected TextView mListTextView;

    public void onEmptyViewClick() {
        onLoadingViewClick();
    }

    @Override
    public View createEmptyView() {
        return inflateEmptyView();
    }

    /**
     * Inflates and wires the empty view only on the first call; later calls return the same
     * instance. A click on its text runs onEmptyViewClick, which goes on to onLoadingViewClick.
     */
    public View inflateEmptyView() {
        if (null == mListEmptyView) {
            mListEmptyView = View.inflate(getActivity(), R.layout.default_list_empty_view, null);
            mListTextView = (TextView) mListEmptyView.findViewById(R.id.empty_content);
            mListTextView.setOnClickListener((view) -> onEmptyViewClick());
        }
        return mListEmptyView;
    }

    @Override
    public View createLoadingView() {
        return View.inflate(getActivity(), R.layout.default_load_more_view, null);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        final RelativeLayout parrent = (RelativeLayout) findView(R.id.frame_parrent);
        setLoadingTextColor(getResources().getColor(R.color.default_ptr_desc_color));
        getListView().setBackgroundColor(getResources().getColor(R.color.common_section_block_color));
        getPullToRefreshList().setBackgroundColor(getResources().getColor(R.color.common_section_block_color));
        getEmptyContainer().setClickable(false);
        getListView().setOnItemClickListener(this);
        // Hides the empty container and empty view before any data is loaded.
        onViewReady();

        getListView().setFooterDividersEnabled(false);
        getListView().setHeaderDividersEnabled(false);
        this.setListSelector(R.drawable.common_list_selector);
        // The footer is added after the list is configured and before initData2, so subclass hooks
        // already find it in place.
        addNoMoreFooter();
        initData2(savedInstanceState);
        setupListeners();
    }

    @Override
    public void onPullRefresh() {
        // A refresh first hides the empty state, then asks the subclass to load through
        // onStartRefreshing.
        onViewReady();
        loadData();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        super.setLoadMoreEnabled(enabled);
        // The base class applies the flag first. Enabling then calls onShowData, and disabling
        // calls onHideData.
        if (enabled) {
            onShowData();
        } else {
            onHideData();
        }
    }

    public void onShowData() {

    }

    public void beforeDestroy() {
        //call back before fragment destory
    }

    public void onHideData() {

    }


    @Override
    public void onLoadingViewClick() {
        // Hides the empty views and completes the pull-to-refresh widget's refresh state.
        onViewReady();
        stopLoadMore();
    }

    @Override
    public void onErrorViewClick() {
    }

    protected void setupListeners() {
    }

    public void loadData() {
        onStartRefreshing();
    }

    public void onStartRefreshing() {
    }

    @Override
    public void onLoadMore() {
        onLoadMoreBegin();
    }

    public void onLoadMoreBegin() {
    }

    /**
     * Pulls to refresh after a short delay, so the first load starts once the page is laid out.
     */
    public void startRefreshDelay() {
        // The post runs on handler, so removeCallbacksAndMessages in onDestroy cancels it if the
        // fragment is destroyed within the 300 ms.
        handler.postDelayed(() -> onPullRefresh(), 300);
    }

    public void onRefreshFinish() {
        finishRefresh();
    }

    /**
     * Ends the refresh and the load-more in progress, then shows the empty view if there is no
     * data.
     */
    public void showDataEmptyView() {
        finishRefresh();
        updateEmptyView();
    }

    /**
     * getEmptyIcon and getEmptyText delegate to getEmptyListDrawable and getEmptyTxt. Overriding
     * either method changes what updateEmptyView shows.
     */
    public Drawable getEmptyIcon() {
        return getEmptyListDrawable();
    }

    public Drawable getEmptyListDrawable() {
        return DrawableCache.newKbPic;
    }

    public String getEmptyText() {
        return getEmptyTxt();
    }

    public String getEmptyTxt() {
        return getString(R.string.TxtDefaultContentEmpty);
    }

    public void updateEmptyView() {
        // Requires an adapter set on the list. When the adapter is empty, the text and top icon
        // are refreshed only if the empty view was inflated, and then the empty container and view
        // are shown. Otherwise onViewReady hides them.
        if (getListView().getAdapter().isEmpty()) {
            if (null != mListTextView) {
                mListTextView.setText(getEmptyText());
                mListTextView.setCompoundDrawables(null, getEmptyIcon(), null, null);
                // Only the empty view's root is made non-clickable; the text view keeps its own
                // click listener.
                mListEmptyView.setClickable(false);
            }
            showEmptyState();
        } else {
            onViewReady();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds ButterKnife fields to the inflated root. The Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    private final String pageName = getClass().getSimpleName();

    public void showEmptyState() {
        showView(getEmptyContainer());
        showView(mListEmptyView);
    }

    @Override
    public void onViewReady() {
        hideView(getEmptyContainer());
        hideView(mListEmptyView);
    }

    public void stopLoadMore() {
        getPullToRefreshList().onRefreshComplete();
    }

    private Unbinder unbinder;

    @Override
    public void onDestroy() {
        // Clears posted work, including a pending delayed refresh, before the presenter is
        // destroyed, so no queued refresh runs after teardown.
        handler.removeCallbacksAndMessages(null);
        beforeDestroy();
        SnsManager helper = MApplication.getSnsHelper();
        helper.release(this);
        if (null != presenter) {
            presenter.onDestroy();
        }
        // unbind runs after presenter teardown and depends on onCreateView having set unbinder.
        unbinder.unbind();
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from EventManager when the view is torn down, which happens before
        // onDestroy.
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page timing uses the simple class name, so each subclass is reported as its own page.
        // onPageStart in onResume pairs with this onPageEnd.
        MobclickAgent.onPageEnd(pageName);
        if (null != presenter) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        if (null != presenter) {
            presenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's onStart follows each onStart, not once per instance.
        if (null != presenter) {
            presenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != presenter) {
            presenter.onStop();
        }
    }

    public void handleServiceBtn(ServiceBtn btn) {
        if (btn == null) {
            return;
        }
        // Right buttons are applied only when isHandleIt is true, a button list is present and the
        // host is a TBaseTitleBarActivity. Any other case returns silently.
        if (!btn.isHandleIt()) {
            return;
        }
        List<RightBtn> rightBtns = btn.getBtns();
        if (rightBtns == null) {
            return;
        }
        if (getActivity() instanceof TBaseTitleBarActivity) {
            TBaseTitleBarActivity activity = (TBaseTitleBarActivity) getActivity();
            if (null != activity) {
                activity.setRightButtons(rightBtns);
            }
        }
    }

    public void setPageTitle(String title) {
        // Has no effect outside a TBaseTitleBarActivity. The title goes to setTitleHtml.
        if (getActivity() instanceof TBaseTitleBarActivity) {
            TBaseTitleBarActivity activity = (TBaseTitleBarActivity) getActivity();
            if (null != activity) {
                activity.setTitleHtml(title);
            }
        }
    }

    @Override
    public void showError(String message) {
        ToastManager.getInstance().showError(message);
    }

}
