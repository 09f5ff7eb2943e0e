/*
 * Receives ranking data for a pull-to-refresh list: the entries below the top three for the total
 * or weekly ranking, and the user's own rank entry.
 */
package com.caltenor.kaoji.module.rank.list;

import com.caltenor.afdl.mvp.ptr.BasePtrView;
import com.caltenor.proto.Data;

import java.util.List;

public interface RankListView extends BasePtrView {
    /**
     * 更新总排行榜
     * @param infos
     */
    void onUpdateTotalRankList(List<Data.RankInfo> infos);

    /**
     * 更新我的排行信息
     * @param info
     */
    void updateMeRankInfo(Data.RankInfo info);

    /**
     * 更新周排行榜
     * @param infos
     */
    void onUpdateWeekRankList(List<Data.RankInfo> infos);
}
