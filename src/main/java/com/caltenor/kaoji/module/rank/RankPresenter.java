/*
 * Presenter for RankView: each onResume calls loadWeekRank and then loadTotalRank, so the ranking
 * loads again each time the screen comes back. The constructor calls DateUtil.getWeekKey with the
 * server time.
 */
package com.caltenor.kaoji.module.rank;

import android.content.Context;

import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.presenter.BasePresenter;
import com.caltenor.base.util.DateUtil;

public class RankPresenter extends BasePresenter<RankView> {
    public RankPresenter(Context context, RankView view) {
        super(context, view);

        DateUtil.getWeekKey(ApiFactory.getServerTime());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
        loadWeekRank();
        loadTotalRank();
    }

    public void loadWeekRank() {

    }

    public void loadTotalRank() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
