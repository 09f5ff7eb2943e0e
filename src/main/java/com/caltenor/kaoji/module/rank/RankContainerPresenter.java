/*
 * Loads the total and weekly rankings each time the screen resumes and passes only the top three
 * entries of each to the view. While a request runs a refreshing indicator is shown, and a failure
 * shows the server message. Each request handler is built once and reused on later resumes.
 */
package com.caltenor.kaoji.module.rank;

import android.content.Context;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.base.utils.CommonTimeFormater;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.proto.Concert;

public class RankContainerPresenter extends SuperPresenter<RankContainerView> {
    private ApiRequestHandler mTotalRankApiHandler;
    private ApiRequestHandler mWeekRankApiHandler;

    /**
     * Ranking week index derived from server time; it is fixed at construction and captured by the
     * weekly handler when that handler is first built.
     */
    private int weekNo = 0;

    public RankContainerPresenter(Context context, RankContainerView view) {
        super(context, view);
        //计算当前周排行
        weekNo = CommonTimeFormater.getRankWeekNo(ApiFactory.getServerTime());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        //每次进来的时候去加载排行榜
        requestTotalRankList();
        // Both requests start together; each call reruns its existing handler rather than building
        // a new one.
        requestWeekRankList();
    }


    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    public void requestTotalRankList() {
        // The handler is built lazily on the first call only; the callback stays attached, so
        // later calls just fire it again.
        if (mTotalRankApiHandler == null) {
            mTotalRankApiHandler = GameApiManager.getInstance().fetchTotalRank()
                    .setApiRequestCallback(new ApiRequestCallback<Concert.totalRankResp>() {
                        @Override
                        public void onSuccess(Concert.totalRankResp response) {
                            // Fewer than three entries leaves the view untouched; with, say, ten
                            // entries only indices 0, 1 and 2 are shown here.
                            if (response.info.length >= 3) {
                                getView().updateTotalRankList(response.info[0], response.info[1], response.info[2]);
                            }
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
            // weekNo is read only when the handler is built; later calls reuse the same week
            // number.
            mWeekRankApiHandler = GameApiManager.getInstance().fetchWeeklyRank(weekNo)
                    .setApiRequestCallback(new ApiRequestCallback<Concert.weekRankResp>() {
                        @Override
                        public void onSuccess(Concert.weekRankResp response) {
                            if (response.info.length >= 3) {
                                getView().updateWeekRankList(response.info[0], response.info[1], response.info[2]);
                            }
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
