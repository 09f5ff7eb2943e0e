/*
 * Loads the exam home screen's data each time it resumes and hands changed results to
 * ExamMainView. onResume fires five requests. Each fetch method builds its ApiRequestHandler once
 * and registers it with addRequestHandler; on later calls it cancels the pending run and sends the
 * same handler again. Banner, announcement and record responses are compared with the last seen
 * unikey, so an unchanged answer does not redraw the view, while the profile goes into
 * SessionManager. The pay menu is a separate helper that initPayMenu must create before
 * showPayMenu is used.
 */
package com.caltenor.kaoji.module.exam.main;

import android.content.Context;
import android.view.View;

import app.action.TextCompare;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.AnnouncementApiManager;
import com.caltenor.base.module.api.manager.BannerApiManager;
import com.caltenor.base.module.api.manager.StudentApiManager;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.kaoji.bean.AnnouncementResp;
import com.caltenor.kaoji.bean.BannerResp;
import com.caltenor.kaoji.bean.FetchExamRecordsResp;
import com.caltenor.proto.Data;
import com.caltenor.proto.Student;

public class ExamMainPresenter extends BasePresenter<ExamMainView> {

    /**
     * Null until initPayMenu is called with the view the menu attaches to.
     */
    PayMenuController payMenu;
    ApiRequestHandler bannerRequest;
    ApiRequestHandler recordsRequest;
    ApiRequestHandler profileRequest;
    ApiRequestHandler announcementRequest;
    ApiRequestHandler noticeRequest;

    /**
     * Makes only the very first fetchRecords of this presenter show the loading indicator; later
     * resumes refresh silently.
     */
    boolean firstLoad = true;

    /**
     * Unikey of the last response passed to the view, one per kind of data.
     */
    private String lastBannerKey = "";
    private String lastAnnouncementKey = "";
    private String lastRecordsKey = "";

    public ExamMainPresenter(Context context, ExamMainView view) {
        super(context, view);
    }

    @Override
    public void onStart() {

    }

    /**
     * Runs on every resume, so returning to the screen always re-requests all five kinds of data.
     */
    @Override
    public void onResume() {
        fetchRecords();
        fetchProfile();
        fetchAnnouncement();
        fetchNotice();
        fetchBanner();
    }

    public void initPayMenu(View view) {
        payMenu = new PayMenuController(view, this);
    }

    private void fetchAnnouncement() {
        if (announcementRequest == null) {
            // The callback is attached once, when the handler is first built; every later call
            // reuses it together with the request it was built for.
            addRequestHandler(announcementRequest = AnnouncementApiManager.getInstance().fetchAnnouncement().setApiRequestCallback(
                    new ApiCallback<AnnouncementResp>() {
                        @Override
                        public void onFailure(int code, String message) {
                        }

                        @Override
                        public void onSuccess(AnnouncementResp resp) {
                            // Drops a response whose key equals the stored one: keys a, a, b give
                            // one view update for the first a and one for b.
                            if (TextCompare.isEqual(lastAnnouncementKey, resp.getUnikey())) {
                                return;
                            }
                            lastAnnouncementKey = resp.getUnikey();
                            view.onAnnouncementLoaded(resp);
                        }
                    }));
        } else {
            // Cancels any run still pending before the same handler is sent again.
            announcementRequest.cancel();
        }
        announcementRequest.go();
    }

    private void fetchBanner() {
        if (bannerRequest == null) {
            addRequestHandler(bannerRequest = BannerApiManager.getInstance().fetchBanner(1).setApiRequestCallback(new ApiCallback<BannerResp>() {
                @Override
                public void onFailure(int code, String message) {
                }

                @Override
                public void onSuccess(BannerResp response) {
                    if (TextCompare.isEqual(lastBannerKey, response.getUnikey())) {
                        return;
                    }
                    lastBannerKey = response.getUnikey();
                    view.onBannerLoaded(response);
                }
            }));
        } else {
            bannerRequest.cancel();
        }
        bannerRequest.go();
    }

    private void fetchNotice() {
        if (noticeRequest == null) {
            // Both outcomes are ignored; the request is sent, but nothing here reads its result.
            addRequestHandler(noticeRequest = AnnouncementApiManager.getInstance().fetchLatestAlertNotice().setApiRequestCallback(new ApiCallback<Object>() {
                @Override
                public void onFailure(int code, String message) {
                }

                @Override
                public void onSuccess(Object response) {
                }
            }));
        } else {
            noticeRequest.cancel();
        }
        noticeRequest.go();
    }

    protected void fetchRecords() {
        if (firstLoad) {
            firstLoad = false;
            showLoading();
        }
        if (recordsRequest == null) {
            addRequestHandler(recordsRequest = StudentApiManager.getInstance().fetchRecords().setApiRequestCallback(new ApiCallback<FetchExamRecordsResp>() {
                @Override
                public void onFailure(int code, String message) {
                    // Failure also hides the indicator, or it would stay up after a failed first
                    // load.
                    hideLoading();
                }

                @Override
                public void onSuccess(FetchExamRecordsResp response) {
                    // Hidden before the key check, so an unchanged response still ends the loading
                    // state.
                    hideLoading();
                    if (TextCompare.isEqual(lastRecordsKey, response.getUnikey())) {
                        return;
                    }
                    lastRecordsKey = response.getUnikey();
                    // The exam list is passed on its own and also inside the whole response.
                    view.onExamRecordsLoaded(response.getExams(), response);
                }
            }));
        } else {
            recordsRequest.cancel();
        }
        recordsRequest.go();
    }

    private void fetchProfile() {
        if (profileRequest == null) {
            addRequestHandler(profileRequest = StudentApiManager.getInstance().fetchProfile().setApiRequestCallback(new ApiCallback<Student.FetchProfileResp>() {
                @Override
                public void onFailure(int code, String message) {
                }

                @Override
                public void onSuccess(Student.FetchProfileResp response) {
                    // The profile only updates the shared session; the view is not notified.
                    SessionManager.getInstance().setStudent(response.student);
                }
            }));
        } else {
            profileRequest.cancel();
        }
        profileRequest.go();
    }

    /**
     * initPayMenu must have run first, otherwise payMenu is null.
     */
    public void showPayMenu(Data.ExamInfo examInfo) {
        payMenu.show(examInfo);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
