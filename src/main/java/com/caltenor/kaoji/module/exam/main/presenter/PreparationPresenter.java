/*
 * Loads a banner and preparation data for the view and draws them into a banner view, a recommend
 * section and a selection section. Nothing loads on resume until setAutoLoad(true), because
 * autoLoad starts false. The selection section gets this presenter as its listener. Through
 * select() it stores a chosen value in selectedValues, then rebuilds the preparation request with
 * the updated map. The banner request is built once and reissued. Each response type remembers its
 * last unikey, and a response with an equal key is not redrawn.
 */
package com.caltenor.kaoji.module.exam.main.presenter;

import android.content.Context;

import app.action.TextCompare;
import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.PreparationApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.Preparation;
import com.caltenor.kaoji.bean.PreparationAll;
import com.caltenor.kaoji.bean.PreparationBanner;
import com.caltenor.kaoji.bean.Recommend;
import com.caltenor.kaoji.module.exam.main.listener.ModuleSelectListener;
import com.caltenor.kaoji.module.exam.main.view.PreparationView;
import com.caltenor.kaoji.module.exam.main.view2.RecommendSection;
import com.caltenor.kaoji.module.exam.main.view2.SelectionHolder;

import java.util.HashMap;
import java.util.Map;

public class PreparationPresenter extends BasePresenter<PreparationView> implements ModuleSelectListener {
    private ApiRequestHandler preparationRequest;
    private ApiRequestHandler bannerRequest;
    private String lastPreparationKey = "";
    private String lastBannerKey = "";
    /**
     * Defaults to false; select() still triggers a reload regardless of this flag.
     */
    private boolean autoLoad = false;

    /**
     * Holds values from select(), keyed by selection key. Entries are only overwritten, never removed.
     */
    private Map<String, Integer> selectedValues = new HashMap<>();

    private TitleBarHelper headerView;
    private RecommendSection recommendSection;
    private SelectionHolder allSection;


    public PreparationPresenter(Context context, PreparationView view) {
        super(context, view);
        headerView = new TitleBarHelper(context);
        // Sections look up their child views in the view's root during construction, so that root
        // must already contain them when the presenter is built.
        recommendSection = new RecommendSection(getContext(), view.getRootView());
        allSection = new SelectionHolder(getContext(), view.getRootView(), this);
    }

    /**
     * A null part leaves the section showing its previous binding.
     */
    private void showAll(PreparationAll all) {
        if (all == null)
            return;
        allSection.bind(all);
    }

    private void showRecommend(Recommend bean) {
        if (bean == null)
            return;
        recommendSection.bind(bean);
    }

    /**
     * Unlike the banner request, this one is rebuilt on each call, so it is created with the
     * current selectedValues. The old request is cancelled and unregistered before the new one is
     * added.
     */
    private void loadPreparation() {
        if (preparationRequest != null) preparationRequest.cancel();
        removeRequestHandler(preparationRequest);
        preparationRequest = PreparationApiManager.getInstance().init(selectedValues).setApiRequestCallback(new ApiCallback<Preparation>() {
            @Override
            public void onSuccess(Preparation bean) {
                finishLoading();
                if (bean == null)
                    return;
                // Bound before the key check, so a repeated response still refreshes the header.
                headerView.bindHeader(bean.getPageTitle(), bean.getServiceBtn());
                if (TextCompare.isEqual(lastPreparationKey, bean.getUnikey())) return;
                lastPreparationKey = bean.getUnikey();
                showRecommend(bean.getRecommend());
                showAll(bean.getAll());
            }

            @Override
            public void onFailure(int code, String msg) {
                finishLoading();
            }
        });
        preparationRequest.go();
        addRequestHandler(preparationRequest);
    }

    /**
     * Reached only after the banner key changed, so the header is rebound only for new banner
     * data.
     */
    private void showBanner(PreparationBanner banner) {
        if (banner == null)
            return;
        headerView.bindHeader(banner.getPageTitle(), banner.getServiceBtn());
        view.getBannerView().setBanner(banner);
    }

    private void loadBanner() {
        if (bannerRequest == null) {
            bannerRequest = PreparationApiManager.getInstance().banner().setApiRequestCallback(new ApiCallback<PreparationBanner>() {
                @Override
                public void onSuccess(final PreparationBanner bean) {
                    if (bean == null)
                        return;
                    if (TextCompare.isEqual(lastBannerKey, bean.getUnikey())) return;
                    lastBannerKey = bean.getUnikey();
                    showBanner(bean);
                }

                // Banner failures are ignored and do not call finishLoading; only the preparation
                // request drives the loading state.
                @Override
                public void onFailure(int code, String msg) {

                }
            });
            // Registered once, on creation; later calls reuse it after cancel().
            addRequestHandler(bannerRequest);
        } else {
            bannerRequest.cancel();
        }
        bannerRequest.go();
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Banner is requested first, but both calls are asynchronous and may complete in either
        // order.
        if (autoLoad) {
            loadBanner();
            loadPreparation();
        }
    }

    /**
     * A repeated key replaces its earlier value. The reload runs even while autoLoad is false.
     */
    @Override
    public void select(String key, int value) {
        selectedValues.put(key, value);
        loadPreparation();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
