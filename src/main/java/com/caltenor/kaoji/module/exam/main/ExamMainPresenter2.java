/*
 * Presenter for a main exam screen. On every resume it requests the badge data and the tab layout,
 * and it rebuilds the view's page list from the tab response. Each request has one
 * ApiRequestHandler, built on the first call and kept in a field. Later calls cancel that handler
 * and run it again with go(), so a new load replaces one still in flight. Each response carries a
 * unikey, and the presenter keeps the last one it applied per request. A response with the same
 * unikey is dropped, so the view is redrawn only when the server data changes.
 */
package com.caltenor.kaoji.module.exam.main;

import android.content.Context;

import app.action.TextCompare;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.BadgeInfoApiManager;
import com.caltenor.base.module.api.manager.HomeApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.BadgeInfo;
import com.caltenor.kaoji.bean.BadgeInfoResp;
import com.caltenor.kaoji.bean.HomeTabsBean;
import com.caltenor.kaoji.module.exam.main.fragment.KaojiFragment;
import com.caltenor.kaoji.module.exam.main.fragment.PreparationFragment;

public class ExamMainPresenter2 extends BasePresenter<ExamMainView2> {

    /**
     * These handlers stay null until the first load. After that they are reused, and every later
     * load cancels and restarts the same handler.
     */
    ApiRequestHandler badgeInfoHandler;
    ApiRequestHandler badgeInfo2Handler;
    ApiRequestHandler tabsHandler;
    /**
     * Unikey of the last BadgeInfoResp passed to the view, compared against each new response.
     */
    private String badgeUnikey = "";
    /**
     * Unikey of the last BadgeInfo passed to the view.
     */
    private String badgeInfoUnikey = "";
    /**
     * Unikey of the last tab response applied, compared in loadTabs to skip unchanged layouts.
     */
    private String tabsUnikey = "";
    /**
     * Tab response that was last applied, set together with tabsUnikey.
     */
    private HomeTabsBean tabsBean;

    public ExamMainPresenter2(Context context, ExamMainView2 view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Both loads run on each resume, so coming back to the screen picks up server changes.
        loadBadgeInfo2();
        loadTabs();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Rebuilds the page list from scratch: KaojiFragment first, then preparationTabCount
     * PreparationFragments, then MineFragment last. For a count of 2 the list becomes [Kaoji,
     * Preparation, Preparation, Mine].
     */
    private void showTabs(int preparationTabCount) {
        view.getFragments().clear();
        view.getFragments().add(new KaojiFragment());
        for (int i = 0; i < preparationTabCount; i++) {
            // Inserting at i + 1 keeps the preparation pages between the first page and the Mine
            // page, which is added after the loop.
            view.getFragments().add(i + 1, new PreparationFragment());
        }
        view.getFragments().add(new MineFragment());
        // The adapter must be told about the change after the list is mutated, or the pager keeps
        // showing the old pages.
        view.getPagerAdapter().notifyDataSetChanged();
        // The offscreen limit equals the page count, so the pager keeps every page alive instead
        // of destroying the ones off screen. In the 2-tab example the limit is 4.
        view.getViewPager().setOffscreenPageLimit(view.getFragments().size());
    }

    //加载Tab结构
    public void loadTabs() {
        // A handler already exists from an earlier call, so the earlier request is cancelled and
        // the same handler is run again below.
        if (tabsHandler != null) {
            tabsHandler.cancel();
        } else {
            tabsHandler = HomeApiManager.getInstance().fetchTabs().setApiRequestCallback(new ApiCallback<HomeTabsBean>() {
                @Override
                public void onSuccess(HomeTabsBean homeTabsBean) {
                    if (homeTabsBean != null) {
                        // An unchanged unikey means the tab layout is the same as the one shown,
                        // so the pages are not rebuilt.
                        if (TextCompare.isEqual(tabsUnikey, homeTabsBean.getUnikey())) {
                            return;
                        }
                        tabsUnikey = homeTabsBean.getUnikey();
                        tabsBean = homeTabsBean;
                        // A null tab list counts as zero preparation tabs, which leaves only the
                        // first and Mine pages.
                        showTabs(homeTabsBean.getTabs() == null ? 0 : homeTabsBean.getTabs().size());
                        view.getTabBar().setTabs(homeTabsBean.getTabs());
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    // The fallback applies only when nothing has been shown yet. Pages from an
                    // earlier successful load are left in place after a failed refresh.
                    if (view.getFragments().size() == 0) {
                        view.getFragments().add(new KaojiFragment());
                        view.getFragments().add(new MineFragment());
                        view.getPagerAdapter().notifyDataSetChanged();
                        view.getViewPager().setOffscreenPageLimit(view.getFragments().size());
                    }
                }
            });
            // The handler is registered with the base presenter only once, when it is first built.
            addRequestHandler(tabsHandler);
        }
        // Reached on both the first and later calls, so the request always runs.
        tabsHandler.go();
    }

    public void loadBadgeInfo() {
        if (badgeInfoHandler != null) {
            badgeInfoHandler.cancel();
        } else {
            badgeInfoHandler = BadgeInfoApiManager.getInstance().fetchBadgeInfo().setApiRequestCallback(new ApiCallback<BadgeInfoResp>() {
                @Override
                public void onSuccess(BadgeInfoResp badgeInfoResp) {
                    // Same unikey means the badge data is unchanged, so the view is not updated.
                    if (TextCompare.isEqual(badgeUnikey, badgeInfoResp.getUnikey())) {
                        return;
                    }
                    badgeUnikey = badgeInfoResp.getUnikey();
                    view.showBadgeInfoResp(badgeInfoResp);

                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
            addRequestHandler(badgeInfoHandler);
        }
        badgeInfoHandler.go();
    }

    public void loadBadgeInfo2() {
        if (badgeInfo2Handler != null) {
            badgeInfo2Handler.cancel();
        } else {
            badgeInfo2Handler = BadgeInfoApiManager.getInstance().fetchBadgeInfo2().setApiRequestCallback(new ApiCallback<BadgeInfo>() {

                @Override
                public void onSuccess(BadgeInfo badgeInfo) {
                    // Same unikey as the last BadgeInfo shown, so the update is skipped.
                    if (TextCompare.isEqual(badgeInfoUnikey, badgeInfo.getUnikey())) {
                        return;
                    }
                    badgeInfoUnikey = badgeInfo.getUnikey();
                    view.showBadgeInfo(badgeInfo);
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
            addRequestHandler(badgeInfo2Handler);
        }
        badgeInfo2Handler.go();
    }

}
