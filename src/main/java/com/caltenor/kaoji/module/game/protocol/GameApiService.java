/*
 * Retrofit declaration of the concert game endpoints. Each one is a POST with a protobuf request
 * as its body and returns a Call for a BaseResp around the matching response type. GameApiManager
 * creates the implementation and is the only caller shown.
 */
package com.caltenor.kaoji.module.game.protocol;

import com.caltenor.kaoji.bean.BaseResp;
import com.caltenor.proto.Concert;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GameApiService {
    /**
     * The full resource fetch and initial-game live under the versioned resource-v1 path, while
     * the activated lists use the unversioned resource path.
     */
    @POST("/concert/resource-v1")
    Call<BaseResp<Concert.resourceResp>> fetchGameResource(@Body Concert.resourceReq resourceReq);

    @POST("/concert/resource-v1/initial-game")
    Call<BaseResp<Concert.initialGameResp>> initialGame(@Body Concert.initialGameReq initialGameReq);

    //已经激活的乐手列表
    @POST("/concert/resource/musician-list")
    Call<BaseResp<Concert.musicianListResp>> fetchActiviedMusicians(@Body Concert.musicianListReq musicianListReq);

    //已经激活的地区列表
    @POST("/concert/resource/district-list")
    Call<BaseResp<Concert.districtListResp>> fetchActiviedDistrict(@Body Concert.districtListReq districtListReq);

    //已经激活的剧情列表
    @POST("/concert/resource/story-list")
    Call<BaseResp<Concert.storyListResp>> fetchActiviedStories(@Body Concert.storyListReq storyListReq);

    //已经激活的间谍列表
    @POST("/concert/resource/spy-list")
    Call<BaseResp<Concert.spyListResp>> fetchActiviedSpies(@Body Concert.spyListReq spyListReq);

    /**
     * Start and end form a pair: the end request carries the concert id and score of the round
     * being finished.
     */
    @POST("/concert/game/start")
    Call<BaseResp<Concert.startGameResp>> startGame(@Body Concert.startGameReq startGameReq);

    @POST("/concert/game/end")
    Call<BaseResp<Concert.endGameResp>> endGame(@Body Concert.endGameReq endGameReq);

    /**
     * The roulette, reward and rank paths are separate groups under /concert and carry either no
     * body fields or only a week number.
     */
    @POST("/concert/roulette/announce")
    Call<BaseResp<Concert.announceResp>> fetchRoulettes(@Body Concert.announceReq announceReq);

    @POST("/concert/roulette/do-roulette")
    Call<BaseResp<Concert.doRouletteResp>> startRoulette(@Body Concert.doRouletteReq doRouletteReq);

    @POST("/concert/reward/recv-reward")
    Call<BaseResp<Concert.recvRewardResp>> recvReward(@Body Concert.recvRewardReq recvRewardReq);

    @POST("/concert/rank/week")
    Call<BaseResp<Concert.weekRankResp>> fetchWeeklyRank(@Body Concert.weekRankReq weekRankReq);

    @POST("/concert/rank/total")
    Call<BaseResp<Concert.totalRankResp>> fetchTotalRank(@Body Concert.totalRankReq totalRankReq);
}
