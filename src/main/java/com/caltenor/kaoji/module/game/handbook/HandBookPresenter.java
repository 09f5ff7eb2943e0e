/*
 * Loads four handbook catalogues (musicians, districts, spies and stories) and merges server
 * unlock data into them for HandBookView. The constructor fills each list from the local resource
 * database. onTabChanged fetches only the tab being shown, while requestAll fetches all four. Each
 * fetch builds its request handler once, registers it, shows the refreshing view and starts it. On
 * success it stores the response, merges it through GameValueUtils, which also writes into the
 * shared mHandBookNewAlert, and sends the merged list to the view; on failure it hides refreshing
 * and shows the message. Once a response is stored, later calls for that catalogue do nothing.
 */
package com.caltenor.kaoji.module.game.handbook;

import android.content.Context;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.data.HandBookNewAlert;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.game.utils.GameValueUtils;
import com.caltenor.proto.Concert;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HandBookPresenter extends SuperPresenter<HandBookView> {
    /**
     * This is the musician request handler. It is created on the first fetch and reused when a
     * fetch is retried after a failure.
     */
    private ApiRequestHandler mApiRequestHandler;
    private ApiRequestHandler mDistrictApiRequestHandler;
    /**
     * This is non-null once the musician request has succeeded, and it is the check that blocks
     * any further musician fetch.
     */
    private Concert.musicianListResp mMusicianListResp;
    private Concert.districtListResp mDistrictListResp;
    private ApiRequestHandler mSpyApiRequestHandler;
    private Concert.spyListResp mSpyListResp;
    private ApiRequestHandler mStoryApiRequestHandler;
    private Concert.storyListResp mStoryListResp;
    /**
     * It starts as the local catalogue and is reassigned to whatever GameValueUtils returns after
     * a successful fetch.
     */
    private List<Concert.MusicianInfo> mMusicianInfos = new ArrayList<>();
    private List<Concert.DistrictInfo> mDistrictInfos = new ArrayList<>();
    private List<Concert.SpyInfo> mSpyInfos = new ArrayList<>();
    private List<Concert.StoryInfo> mStoryInfos = new ArrayList<>();
    /**
     * One instance is shared by all four merges; GameValueUtils writes counts into it, such as
     * newMusicianCount and newAgentsCount, which are logged below.
     */
    public HandBookNewAlert mHandBookNewAlert = new HandBookNewAlert();

    public HandBookPresenter(Context context, HandBookView baseView) {
        super(context, baseView);
        //构造本地资源
        mMusicianInfos.addAll(GameResourceDbHelper.getInstance().getMusicianResources());
        mDistrictInfos.addAll(GameResourceDbHelper.getInstance().getDistrictResources());
        mSpyInfos.addAll(GameResourceDbHelper.getInstance().getSpyResources());
        mStoryInfos.addAll(GameResourceDbHelper.getInstance().getStoriesResources());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Values other than the four tab constants, including HANDBOOK_INDEX_UNKNOW, fetch nothing.
     */
    public void onTabChanged(int curTab) {
        switch (curTab) {
            case HandbookConstans.HANDBOOK_INDEX_MUSICIAN:
                //音樂家
                fetchActiviedMusicians();
                break;
            case HandbookConstans.HANDBOOK_INDEX_AREA:
                //地区
                fetchActivedDistrict();
                break;
            case HandbookConstans.HANDBOOK_INDEX_AGENT:
                //特务
                fetchActiviedSpy();
                break;
            case HandbookConstans.HANDBOOK_INDEX_LETTER:
                //情报
                fetchActiviedSstory();
                break;
            default:
                break;
        }
    }

    /**
     * The order only decides which request starts first. Responses can arrive in any order, and
     * each one updates only its own list.
     */
    public void requestAll() {
        fetchActiviedSpy();
        fetchActivedDistrict();
        fetchActiviedSstory();
        fetchActiviedMusicians();
    }

    /**
     * 获取已激活音乐家列表
     */
    private void fetchActiviedMusicians() {
        // Nothing in this class resets the stored response, so a catalogue that has loaded is not
        // fetched again by this presenter.
        if (mMusicianListResp == null) {
            // The handler and its callback are built only once, so a call that follows a failure
            // runs go() on the same handler again.
            if (mApiRequestHandler == null) {
                mApiRequestHandler = GameApiManager.getInstance().fetchActiviedMusicians()
                        .setApiRequestCallback(new ApiRequestCallback<Concert.musicianListResp>() {
                            @Override
                            public void onSuccess(Concert.musicianListResp data) {
                                // Storing the response is what makes later musician fetches return
                                // early.
                                mMusicianListResp = data;
                                //解析音乐家信息
                                parseActiviedMusicians(data.musician);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // The response stays null after a failure, so the next tab switch
                                // or requestAll tries the fetch again.
                                hideAllRefreshingView();
                                //显示错误信息
                                showErrormessage(message);
                            }
                        });
                // The handler is registered with the base presenter once, when it is created, and
                // not on every fetch.
                registerApiHandler(mApiRequestHandler);
            }
            // The refreshing view is shown before go(), on every attempt, including retries.
            showRefreshingView();
            mApiRequestHandler.go();
        }
    }

    private void parseActiviedMusicians(Concert.UserMunsic[] musicianInfos) {
        // GameValueUtils receives the server entries, the current list and the shared alert
        // object, and the field is replaced with the list it returns.
        mMusicianInfos = GameValueUtils.parseActiviedMusicians(musicianInfos, mMusicianInfos, mHandBookNewAlert);
        Logger.i("新增音乐家 " + mHandBookNewAlert.newMusicianCount);
        // Refreshing is hidden before the view gets the list, as on the other three success paths.
        hideAllRefreshingView();
        //通知更新列表信息
        getView().onUpdateActivedMusicianList(mMusicianInfos);
    }

    /**
     * 获取已激活地区列表
     */
    private void fetchActivedDistrict() {
        // This uses the same once-only pattern as the musician fetch, guarded by
        // mDistrictListResp.
        if (mDistrictListResp == null) {
            if (mDistrictApiRequestHandler == null) {
                mDistrictApiRequestHandler = GameApiManager.getInstance().fetchActiviedDistrict()
                        .setApiRequestCallback(new ApiRequestCallback<Concert.districtListResp>() {
                            @Override
                            public void onSuccess(Concert.districtListResp data) {
                                mDistrictListResp = data;
                                //解析地区信息
                                parseActiviedDistricts(data.districtInfo);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                hideAllRefreshingView();
                                //显示错误信息
                                showErrormessage(message);
                            }
                        });
                registerApiHandler(mDistrictApiRequestHandler);
            }
            showRefreshingView();
            mDistrictApiRequestHandler.go();
        }
    }

    private void parseActiviedDistricts(Concert.unlockedDistrict[] ids) {
       // This is the same merge as for musicians, using the districtInfo entries of the response.
       mDistrictInfos= GameValueUtils.parseActiviedDistricts(ids,mDistrictInfos, mHandBookNewAlert);
        hideAllRefreshingView();
        //通知更新列表信息
        getView().onUpdateActiviedDistrictList(mDistrictInfos);
    }

    /**
     * 获取已激活特工列表
     */
    private void fetchActiviedSpy() {
        if (mSpyListResp == null) {
            if (mSpyApiRequestHandler == null) {
                mSpyApiRequestHandler = GameApiManager.getInstance().fetchActiviedSpies()
                        .setApiRequestCallback(new ApiRequestCallback<Concert.spyListResp>() {
                            @Override
                            public void onSuccess(Concert.spyListResp data) {
                                mSpyListResp = data;
                                //解析特工信息
                                mSpyInfos = GameValueUtils.parseActiviedSpy(data.spyId, mSpyInfos, mHandBookNewAlert);
                                hideAllRefreshingView();
                                // The spy count is logged after refreshing is hidden; the musician
                                // path logs its count before hiding.
                                Logger.i("新增特工 " + mHandBookNewAlert.newAgentsCount);
                                //通知更新列表信息
                                getView().onUpdateActivedSpyList(mSpyInfos);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                hideAllRefreshingView();
                                //显示错误信息
                                showErrormessage(message);
                            }
                        });
                registerApiHandler(mSpyApiRequestHandler);
            }
            showRefreshingView();
            mSpyApiRequestHandler.go();
        }
    }

    /**
     * 获取已激活情报列表
     */
    private void fetchActiviedSstory() {
        if (mStoryListResp == null) {
            if (mStoryApiRequestHandler == null) {
                mStoryApiRequestHandler = GameApiManager.getInstance().fetchActiviedStories()
                        .setApiRequestCallback(new ApiRequestCallback<Concert.storyListResp>() {
                            @Override
                            public void onSuccess(Concert.storyListResp data) {
                                mStoryListResp = data;
                                //解析情报信息
                                mStoryInfos = GameValueUtils.parseActiviedStory(data.storyId, mStoryInfos, mHandBookNewAlert);
                                hideAllRefreshingView();
                                //通知更新列表信息
                                getView().onUpdateActivedStoryList(mStoryInfos);
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                hideAllRefreshingView();
                                //显示错误信息
                                showErrormessage(message);
                            }
                        });
                registerApiHandler(mStoryApiRequestHandler);
            }
            showRefreshingView();
            mStoryApiRequestHandler.go();
        }
    }
}
