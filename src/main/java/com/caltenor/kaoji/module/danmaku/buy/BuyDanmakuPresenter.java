/*
 * Loads the danmaku service list on resume, caches it in serviceList, and drives BuyDanmakuView
 * from it. It also handles free activation and paid purchase. Each request handler is built lazily
 * on first use, registered with addRequestHandler, and reused on later calls. A successful free
 * activation zeroes the cached free count, refreshes the session's student profile, re-renders the
 * view and closes it. Paid purchases go through PayPopup, which is released in onDestroy().
 */
package com.caltenor.kaoji.module.danmaku.buy;

import android.content.Context;
import android.view.View;

import app.action.PayPopup;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.module.api.manager.VideoDanmakuApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.session.SessionManager;
import com.caltenor.kaoji.R;
import com.caltenor.proto.Service;
import com.caltenor.proto.Student;

public class BuyDanmakuPresenter extends BasePresenter<BuyDanmakuView> implements PayPopup.PayCallback {
    /**
     * Null until the first successful load. The free button is only shown from showServiceList,
     * which is called after this is assigned, so onFreeButtonClick can read it.
     */
    protected Service.ServiceListResp serviceList;
    private PayPopup helper;
    private ApiRequestHandler serviceListHandler;
    private ApiRequestHandler activeFreeHandler;
    private ApiRequestHandler profileHandler;

    public BuyDanmakuPresenter(Context context, BuyDanmakuView view) {
        super(context, view);
        helper = new PayPopup(context, view, this);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        // Runs on every resume but returns early once a list is cached. In effect, it only retries
        // after a failed or unfinished load.
        loadServiceList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.release();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {

    }

    private void activeFreeService() {
        if (activeFreeHandler == null) {
            addRequestHandler(activeFreeHandler = VideoDanmakuApiManager.getInstance()
                    .activeFreeDanmakuService()
                    .setApiRequestCallback(new ApiCallback<Service.freeServiceResp>() {
                        @Override
                        public void onSuccess(Service.freeServiceResp freeServiceResp) {
                            finishLoading();
                            // The toast reads the free count before the next line zeroes it, so
                            // these two lines must stay in this order.
                            showToast(getContext().getString(R.string.TxtActiveFreeDanmakuSuccess, serviceList.free));
                            // With free at 0, the re-render that follows takes the paid-items
                            // branch.
                            serviceList.free = 0;
                            fetchProfile();
                            getView().showServiceList(serviceList);
                            getView().close();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            finishLoading();
                        }
                    })
            );
        }
        // Every path through the callbacks calls finishLoading(), balancing this showLoading().
        showLoading();
        activeFreeHandler.go();
    }

    private void loadServiceList() {
        if (serviceList != null) {
            return;
        }
        if (serviceListHandler == null) {
            addRequestHandler(serviceListHandler = VideoDanmakuApiManager.getInstance()
                    .fetchVideoDanmakuItemList()
                    .setApiRequestCallback(new ApiCallback<Service.ServiceListResp>() {
                        @Override
                        public void onSuccess(Service.ServiceListResp serviceListResp) {
                            finishLoading();
                            serviceList = serviceListResp;
                            getView().showServiceList(serviceListResp);
                            getView().showVideo(serviceListResp.video);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            finishLoading();
                        }
                    })
            );
        }
        showLoading();
        serviceListHandler.go();
    }

    private void fetchProfile() {
        if (profileHandler == null) {
            addRequestHandler(profileHandler = StudentApiManager.getInstance().fetchProfile()
                    .setApiRequestCallback(new ApiCallback<Student.FetchProfileResp>() {
                        @Override
                        public void onSuccess(Student.FetchProfileResp profile) {
                            SessionManager.getInstance().setStudent(profile.student);
                        }

                        @Override
                        public void onFailure(int code, String msg) {

                        }
                    }));
        } else {
            // Cancels any request already in flight on the reused handler before issuing it again.
            profileHandler.cancel();
        }
        profileHandler.go();
    }


    protected void purchaseService(View view, Service.ServiceInfo info) {
        // Passes the service id, the constant 2 and the anchor view to PayPopup.
        helper.show(info.serviceId, 2, view);
    }

    protected void onFreeButtonClick() {
        // Guards against activating when no free uses remain.
        if (serviceList.free > 0) {
            activeFreeService();
        }
    }

}
