/*
 * Backs a pull-to-refresh ranking list whose type is fixed at construction: the weekly ranking for
 * the current server week, or the total ranking for any other type value. The chosen request
 * starts right away in the constructor. Its success callback hands the view every entry after the
 * first three, plus the user's own rank record. A failure hides the refreshing indicator and shows
 * the server message; the lifecycle and pull callbacks do nothing.
 */
package com.caltenor.kaoji.module.rank.list;

import android.content.Context;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.mvp.SuperPtrPresenter;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.rank.RankConstans;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankListPresenter extends SuperPtrPresenter<RankListView> {
    private ApiRequestHandler mTotalRankApiHandler;
    private ApiRequestHandler mWeekRankApiHandler;
    private int mRankType = RankConstans.RANK_TYEP_WEEK;
    private int weekNo = 0;


    public RankListPresenter(Context context, RankListView view, int rankType) {
        super(context, view);
        this.mRankType = rankType;
        // weekNo must be set before requestWeekRankList, because the weekly handler captures it
        // when it is first built.
        if (mRankType == RankConstans.RANK_TYEP_WEEK) {
            //计算当前周排行
            weekNo = CommonTimeFormater.getRankWeekNo(ApiFactory.getServerTime());
            requestWeekRankList();
        } else {
            requestTotalRankList();
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPullDownRefresh(int responseType) {

    }

    @Override
    public void onPullUpLoadMore(int responseType) {

    }

    public void requestTotalRankList() {
        // The handler is built once and reused, so repeated calls resend the same request with the
        // same callback.
        if (mTotalRankApiHandler == null) {
            mTotalRankApiHandler = GameApiManager.getInstance().fetchTotalRank()
                    .setApiRequestCallback(new ApiRequestCallback<Concert.totalRankResp>() {
                        @Override
                        public void onSuccess(Concert.totalRankResp response) {
                            List<Data.RankInfo> sub = new ArrayList<>();
                            // The first three entries are left out of this list; with ten entries,
                            // indices 3 to 9 give seven items, and with three or fewer the view
                            // still receives an empty list.
                            if (response.info.length > 3) {
                                sub.addAll(Arrays.asList(response.info).subList(3, response.info.length));
                            }
                            getView().onUpdateTotalRankList(sub);
                            // response.myinfo is passed through as it is, even when the list above
                            // is empty.
                            getView().updateMeRankInfo(response.myinfo);
                            hideAllRefreshingView();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            hideAllRefreshingView();
                            showErrormessage(msg);
                        }
                    });
            registerApiHandler(mTotalRankApiHandler);
        }
        showRefreshingView();
        mTotalRankApiHandler.go();
    }

    public void requestWeekRankList() {
        if (mWeekRankApiHandler == null) {
            // weekNo is read only once, when this handler is first created.
            mWeekRankApiHandler = GameApiManager.getInstance().fetchWeeklyRank(weekNo)
                    .setApiRequestCallback(new ApiRequestCallback<Concert.weekRankResp>() {
                        @Override
                        public void onSuccess(Concert.weekRankResp response) {
                            // Here the indicator is hidden before the view updates, and the user's
                            // own record is pushed before the list, the reverse of the total
                            // callback.
                            hideAllRefreshingView();
                            List<Data.RankInfo> sub = new ArrayList<>();
                            if (response.info.length > 3) {
                                sub.addAll(Arrays.asList(response.info).subList(3, response.info.length));
                            }
                            getView().updateMeRankInfo(response.myinfo);
                            getView().onUpdateWeekRankList(sub);
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            hideAllRefreshingView();
                            showErrormessage(msg);
                        }
                    });
            registerApiHandler(mWeekRankApiHandler);
        }
        showRefreshingView();
        mWeekRankApiHandler.go();
    }
}
