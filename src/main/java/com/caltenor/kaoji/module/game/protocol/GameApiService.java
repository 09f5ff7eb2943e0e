package com.caltenor.kaoji.module.game.protocol;

import com.caltenor.proto.Concert;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for the concert game. Every call is a POST with the protobuf request as its
 * body. The paths start with "/", so Retrofit resolves them from the host root rather than under
 * any path in the base URL.
 */
public interface GameApiService {
    /**
     * The resource fetch and the initial-game call use the resource-v1 prefix. The activated-list
     * calls below use resource without it.
     */
    @POST("/concert/resource-v1")
    Call<Concert.resourceResp> fetchGameResource(@Body Concert.resourceReq resourceReq);

    @POST("/concert/resource-v1/initial-game")
    Call<Concert.initialGameResp> initialGame(@Body Concert.initialGameReq initialGameReq);

    //已经激活的乐手列表
    @POST("/concert/resource/musician-list")
    Call<Concert.musicianListResp> fetchActiviedMusicians(@Body Concert.musicianListReq musicianListReq);

    //已经激活的地区列表
    @POST("/concert/resource/district-list")
    Call<Concert.districtListResp> fetchActiviedDistrict(@Body Concert.districtListReq districtListReq);

    //已经激活的剧情列表
    @POST("/concert/resource/story-list")
    Call<Concert.storyListResp> fetchActiviedStories(@Body Concert.storyListReq storyListReq);

    //已经激活的间谍列表
    @POST("/concert/resource/spy-list")
    Call<Concert.spyListResp> fetchActiviedSpies(@Body Concert.spyListReq spyListReq);

    @POST("/concert/game/start")
    Call<Concert.startGameResp> startGame(@Body Concert.startGameReq startGameReq);

    @POST("/concert/game/end")
    Call<Concert.endGameResp> endGame(@Body Concert.endGameReq endGameReq);

    @POST("/concert/roulette/announce")
    Call<Concert.announceResp> fetchRoulettes(@Body Concert.announceReq announceReq);

    @POST("/concert/roulette/do-roulette")
    Call<Concert.doRouletteResp> startRoulette(@Body Concert.doRouletteReq doRouletteReq);

    @POST("/concert/reward/recv-reward")
    Call<Concert.recvRewardResp> recvReward(@Body Concert.recvRewardReq recvRewardReq);

    @POST("/concert/rank/week")
    Call<Concert.weekRankResp> fetchWeeklyRank(@Body Concert.weekRankReq weekRankReq);

    @POST("/concert/rank/total")
    Call<Concert.totalRankResp> fetchTotalRank(@Body Concert.totalRankReq totalRankReq);
}
