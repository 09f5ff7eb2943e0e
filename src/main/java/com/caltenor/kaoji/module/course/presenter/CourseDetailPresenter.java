/*
 * Drives the course detail screen: each resume fetches the course detail and binds it into a title
 * bar, a header block with a video player, a pay block and a detail block, all built over the
 * view's content root. The fetch handler is created once and reused, with its earlier request
 * cancelled before each reissue. ActionEvents owned by this presenter with a LOCAL native method
 * post a play report whose answer may start the video. On destroy it unregisters from the event
 * bus, releases the player and sends one view-duration analytics event.
 */
package com.caltenor.kaoji.module.course.presenter;

import android.content.Context;
import android.view.ViewGroup;

import app.action.TextCompare;
import app.cert.view.TitleBarHelper;

import com.caltenor.apifactory.ApiCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.CourseApiManager;
import com.caltenor.base.module.event.ActionEvent;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.request.RequestManager;
import com.caltenor.base.net.handler.JsonResponseHandler;
import com.caltenor.base.request.core.params.RequestParams;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.util.TimeFormatter;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.CourseBean;
import com.caltenor.kaoji.bean.CourseDetail;
import com.caltenor.kaoji.bean.CourseHeader;
import com.caltenor.kaoji.bean.PlayReport;
import com.caltenor.kaoji.module.course.a.DetailBlockView;
import com.caltenor.kaoji.module.course.a.HeaderBlockView;
import com.caltenor.kaoji.module.course.a.PayBlockView;
import com.caltenor.kaoji.module.course.view.CourseDetailView;
import com.google.gson.JsonObject;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CourseDetailPresenter extends BasePresenter<CourseDetailView> {
    /**
     * Created on the first fetch and reused by every later one.
     */
    private ApiRequestHandler requestHandler;

    private TitleBarHelper pageTitleBar;
    private HeaderBlockView courseHeaderView;
    private PayBlockView payView;
    private DetailBlockView detailBlockView;

    /**
     * Key of the last response bound into the blocks; a response with an equal key is not rebound.
     */
    private String lastUnikey = "";

    /**
     * Title from the latest response that carried a course, sent with the view-duration event;
     * stays null if none did.
     */
    private String courseTitle;

    public CourseDetailPresenter(Context context, CourseDetailView view) {
        super(context, view);

        pageTitleBar = new TitleBarHelper(context);
        courseHeaderView = new HeaderBlockView(context, (ViewGroup) this.view.getContentView(), this);
        payView = new PayBlockView(context, (ViewGroup) this.view.getContentView(), this);
        detailBlockView = new DetailBlockView(context, (ViewGroup) this.view.getContentView());
        // Registration lets onEventMainThread receive ActionEvents; onDestroy unregisters it.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        // Refetching on every resume refreshes the page when the user returns, while the unikey
        // check keeps unchanged data from being rebound.
        requestCourseDetail();
    }

    @Override
    public void onPause() {
        courseHeaderView.getVideoBlock().pausePlayer();
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        courseHeaderView.getVideoBlock().release();
        // Called only here, so at most one duration event is sent per presenter lifetime.
        reportViewDuration();
        super.onDestroy();
    }

    @Override
    public void onStop() {

    }

    //Event
    public void onEventMainThread(ActionEvent event) {
        // Events whose ownerHash differs from this presenter's hashCode are ignored, so actions
        // raised for other owners are not handled here.
        if (hashCode() != event.ownerHash) {
            return;
        }
        switch (event.type) {
            case ACTION_EVENT_TYPE_NATIVE_METHOD:
                ActionUrl actionUrl = (ActionUrl) event.data;
                if ("LOCAL".equals(actionUrl.getMethod())) {
                    reportPlay(event.url, actionUrl.getOptions());
                }
                break;
        }
    }

    private void requestCourseDetail() {
        if (requestHandler == null) {
            requestHandler = CourseApiManager.getInstance().init().setApiRequestCallback(new ApiCallback<CourseDetail>() {
                @Override
                public void onSuccess(CourseDetail resp) {
                    finishLoading();
                    if (resp == null) {
                        return;
                    }
                    // The timer restarts on every non-null response, including ones later skipped
                    // by the unikey check, so the reported duration counts from the latest
                    // successful fetch.
                    viewStartTime = System.currentTimeMillis();
                    CourseHeader header = resp.getHeader();
                    if (header != null) {
                        CourseBean course = header.getCourse();
                        if (course != null) {
                            courseTitle = course.getTitle();
                        }
                    }
                    if (TextCompare.isEqual(lastUnikey, resp.getUnikey())) {
                        return;
                    }
                    lastUnikey = resp.getUnikey();
                    // update data
                    pageTitleBar.bindHeader(resp.getPageTitle(), resp.getServiceBtn()); //page title bar
                    courseHeaderView.bind(resp.getHeader());
                    payView.bind(resp.getPayBlock());
                    detailBlockView.bind(resp.getDetailBlock());
                }

                @Override
                public void onFailure(int resultCode, String result) {
                    finishLoading();
                }
            });
        } else {
            // On a repeat call the reused handler's earlier request is cancelled before go()
            // reissues it.
            requestHandler.cancel();
        }
        requestHandler.go();
        // The handler is registered with the base presenter on every call, including reuses.
        addRequestHandler(requestHandler);
    }


    /**
     * Copies the options map into a flat JSON object and posts it to url; for options {a=1} the
     * body is {"a":"1"}, and for null options the body is an empty string. The response's data
     * decides whether the header block's video starts.
     */
    private void reportPlay(String url, Map<String, String> options) {
        RequestParams requestParams = new RequestParams();
        JsonObject options2Json = null;
        if (options != null) {
            options2Json = new JsonObject();
            Set<String> keys = options.keySet();
            for (String key : keys) {
                options2Json.addProperty(key, options.get(key));
            }
        }
        requestParams.setRequestType(1);
        requestParams.setJsonBody(options2Json == null ? "" : options2Json.toString());
        requestParams.setUrl(url);

        RequestManager requestManager = RequestManager.getInstance();
        JsonResponseHandler<PlayReport> handler = new JsonResponseHandler<PlayReport>() {
            @Override
            public void onResponse(JsonObject source, int status, String message) throws Exception {
                finishLoading();
            }

            @Override
            public void onData(JsonObject dataObject, PlayReport data) throws Exception {
                finishLoading();
                if (data.isPlay()) {
                    //need play
                    courseHeaderView.getVideoBlock().playVideo();
                }
            }
        };
        handler.setDataClass(PlayReport.class);
        requestManager.post(requestParams, handler);
    }

    private long viewStartTime;

    /**
     * Returns early when no successful response set viewStartTime. Milliseconds become seconds by
     * integer division: a start of 1000000 ms and an end of 1095500 ms give viewDuration 95.
     * userId is sent as 0 when no user is logged in.
     */
    private void reportViewDuration() {
        if (viewStartTime == 0) {
            return;
        }
        long viewEndTime = System.currentTimeMillis();
        long duration = viewEndTime - viewStartTime;
        Map<String, String> options = new HashMap<>();
        options.put("userId", String.valueOf(SessionManager.getInstance().isLoggedIn() ? SessionManager.getInstance().getProfile().getUserId() : 0));
        options.put("courseName", courseTitle);
        options.put("viewDuration", String.valueOf(duration / 1000));
        options.put("viewTime", TimeFormatter.formatDateTime(viewStartTime / 1000));
        MobclickAgent.onEvent(getContext(), "EVENT_VIEW_ACADEMY_COURSE_DETAIL", options);
    }
}
