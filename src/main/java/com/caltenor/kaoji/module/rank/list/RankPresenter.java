/*
 * Presenter for a ranking view that picks its load path once, in the constructor. Type 0 derives a
 * week key from the server time and calls loadServerRank; any other type calls loadLocalRank. All
 * lifecycle callbacks are empty.
 */
package com.caltenor.kaoji.module.rank.list;

import android.content.Context;

import com.caltenor.base.module.api.ApiFactory;
import com.caltenor.base.presenter.BaseViewPresenter;
import com.caltenor.base.util.DateUtil;

public class RankPresenter extends BaseViewPresenter<RankView> {

    private int rankType = 0;

    public RankPresenter(Context context, RankView view, int type) {
        super(context, view);
        // The type is kept in a field, but the branch below uses the constructor argument
        // directly.
        rankType = type;
        if (type == 0) {
            //获取当前周id
            DateUtil.getWeekKey(ApiFactory.getServerTime());
            loadServerRank();
        } else {
            loadLocalRank();
        }
    }

    public void loadServerRank() {

    }

    public void loadLocalRank() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }
}
