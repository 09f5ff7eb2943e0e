/*
 * Single access point for the concert game endpoints. initApi creates the Retrofit service into
 * the inherited mService. Each public method builds a fresh protobuf request, copies its arguments
 * into it, calls the matching GameApiService method and wraps the Call in an ApiRequestHandler for
 * the caller. Several requests carry no fields; only resource fetch, start, end, reward and weekly
 * rank fill the body.
 */
package com.caltenor.kaoji.module.game.protocol;

import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.api.manager.BaseApiManager;
import com.caltenor.db.bean.GameResourceVersion;
import com.caltenor.proto.Concert;

public class GameApiManager extends BaseApiManager<GameApiService> {
    /**
     * Created eagerly when the class loads; the private constructor makes it the only instance.
     */
    private static GameApiManager ourInstance = new GameApiManager();

    public static GameApiManager getInstance() {
        return ourInstance;
    }

    private GameApiManager() {
    }

    @Override
    protected void initApi() {
        // mService must be set before any request method runs, since every one of them
        // dereferences it.
        mService = createApi(GameApiService.class);
    }

    /**
     * Copies all six per-kind version fields from the local record into the request; a null record
     * throws before any call is made.
     */
    public ApiRequestHandler<Concert.resourceResp> fetchGameResource(GameResourceVersion gameResourceVersion) {
        Concert.resourceReq resourceReq = new Concert.resourceReq();
        resourceReq.audienceVer = gameResourceVersion.getAudienceVer();
        resourceReq.dialogueVer = gameResourceVersion.getDialogueVer();
        resourceReq.districtVer = gameResourceVersion.getDistrictVer();
        resourceReq.musicianVer = gameResourceVersion.getMusicianVer();
        resourceReq.spyVer = gameResourceVersion.getSpyVer();
        resourceReq.storyVer = gameResourceVersion.getStoryVer();
        // Each call wraps a new Call object, so handlers are not shared between requests.
        return new ApiRequestHandler<>(mService.fetchGameResource(resourceReq));
    }

    public ApiRequestHandler<Concert.initialGameResp> initialGame() {
        // The request is sent with no fields set, and the same holds for the list, roulette and
        // total-rank requests below.
        Concert.initialGameReq initialGameReq = new Concert.initialGameReq();
        return new ApiRequestHandler<>(mService.initialGame(initialGameReq));
    }

    public ApiRequestHandler<Concert.musicianListResp> fetchActiviedMusicians() {
        Concert.musicianListReq musicianListReq = new Concert.musicianListReq();
        return new ApiRequestHandler<>(mService.fetchActiviedMusicians(musicianListReq));
    }

    public ApiRequestHandler<Concert.districtListResp> fetchActiviedDistrict() {
        Concert.districtListReq districtListReq = new Concert.districtListReq();
        return new ApiRequestHandler<>(mService.fetchActiviedDistrict(districtListReq));
    }

    public ApiRequestHandler<Concert.storyListResp> fetchActiviedStories() {
        Concert.storyListReq storyListReq = new Concert.storyListReq();
        return new ApiRequestHandler<>(mService.fetchActiviedStories(storyListReq));
    }

    public ApiRequestHandler<Concert.spyListResp> fetchActiviedSpies() {
        Concert.spyListReq spyListReq = new Concert.spyListReq();
        return new ApiRequestHandler<>(mService.fetchActiviedSpies(spyListReq));
    }

    public ApiRequestHandler<Concert.startGameResp> startGame(int[] musicians) {
        Concert.startGameReq startGameReq = new Concert.startGameReq();
        // The caller's array is assigned directly as musicianId, so later changes to that array
        // before sending would show up in the request.
        startGameReq.musicianId = musicians;
        return new ApiRequestHandler<>(mService.startGame(startGameReq));
    }

    public ApiRequestHandler<Concert.endGameResp> endGame(int gameId, int score) {
        Concert.endGameReq endGameReq = new Concert.endGameReq();
        // The game id becomes concertId and the score becomes happyness; the play screen passes
        // its configured game id and final score here.
        endGameReq.concertId = gameId;
        endGameReq.happyness = score;
        return new ApiRequestHandler<>(mService.endGame(endGameReq));
    }

    public ApiRequestHandler<Concert.announceResp> fetchRoulettes() {
        Concert.announceReq announceReq = new Concert.announceReq();
        return new ApiRequestHandler<>(mService.fetchRoulettes(announceReq));
    }

    public ApiRequestHandler<Concert.doRouletteResp> startRoulette() {
        Concert.doRouletteReq doRouletteReq = new Concert.doRouletteReq();
        return new ApiRequestHandler<>(mService.startRoulette(doRouletteReq));
    }


    public ApiRequestHandler<Concert.recvRewardResp> recvReward(int weekNo) {
        Concert.recvRewardReq recvRewardReq = new Concert.recvRewardReq();
        // Both reward collection and the weekly rank take the week number as their only field.
        recvRewardReq.weekNo = weekNo;
        return new ApiRequestHandler<>(mService.recvReward(recvRewardReq));
    }

    public ApiRequestHandler<Concert.weekRankResp> fetchWeeklyRank(int weekNo) {
        Concert.weekRankReq weekRankReq = new Concert.weekRankReq();
        weekRankReq.weekNo = weekNo;
        return new ApiRequestHandler<>(mService.fetchWeeklyRank(weekRankReq));
    }

    public ApiRequestHandler<Concert.totalRankResp> fetchTotalRank() {
        Concert.totalRankReq totalRankReq = new Concert.totalRankReq();
        return new ApiRequestHandler<>(mService.fetchTotalRank(totalRankReq));
    }
}
