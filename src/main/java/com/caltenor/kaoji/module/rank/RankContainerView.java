package com.caltenor.kaoji.module.rank;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Data;

/**
 * Receives the top three entries of a ranking, in rank order: info[0], info[1], info[2].
 */
public interface RankContainerView extends BaseView {
    /**
     * 更新总榜单
     *
     * @param first
     * @param second
     * @param third
     */
    void updateTotalRankList(Data.RankInfo first, Data.RankInfo second, Data.RankInfo third);

    /**
     * 更新周榜单
     *
     * @param first
     * @param second
     * @param third
     */
    void updateWeekRankList(Data.RankInfo first, Data.RankInfo second, Data.RankInfo third);
}
