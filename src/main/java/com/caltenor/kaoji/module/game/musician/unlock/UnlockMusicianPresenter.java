/*
 * Loads the user's activated musicians and starts a concert game. On each resume the activated
 * list is fetched from the server until one fetch succeeds, then matched against local database
 * records, padded so each genre fills whole rows of three, and handed to the view. startGame sends
 * the chosen musician ids and sums each musician's stored abilities into start audience, audience
 * cap, progress speed and fan growth. It then builds a MusicGameConfigure for the view.
 * setDistrictName should be called before startGame, since the district name becomes the concert
 * name.
 */
package com.caltenor.kaoji.module.game.musician.unlock;

import android.content.Context;

import com.caltenor.andengine.GameManager;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.game.utils.GameValueUtils;
import com.caltenor.kaoji.utils.GameBgmManager;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.proto.Concert;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class UnlockMusicianPresenter extends SuperPresenter<UnlockMusicianView> {
    /**
     * Seeded in the constructor with every musician resource from the database, then replaced by
     * the grouped list once the server list is parsed.
     */
    private List<Concert.MusicianInfo> mMusicianInfos = new ArrayList<>();
    private List<Concert.MusicianInfo> mMusicianInfos2 = new ArrayList<>();
    private ApiRequestHandler mApiRequestHandler;
    /**
     * Non-null only after a successful fetch; it stops later resumes from fetching again, while a
     * failed fetch leaves it null so the next resume retries.
     */
    private Concert.musicianListResp mMusicianListResp;

    public UnlockMusicianPresenter(Context context, UnlockMusicianView baseView) {
        super(context, baseView);
        mMusicianInfos.addAll(GameResourceDbHelper.getInstance().getMusicianResources());
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        fetchActiviedMusicians();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Passed as the concert name in startGame; stays null if setDistrictName was never called.
     */
    private String mDistrictName;

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public UnlockMusicianPresenter setDistrictName(String districtName) {
        mDistrictName = districtName;
        return this;
    }

    /**
     * 判断游戏地图开始游戏
     */
    public void startGame(int[] musicianIds) {
        showRefreshingView();
        registerApiHandler(GameApiManager.getInstance().startGame(musicianIds).setApiRequestCallback(new ApiRequestCallback<Concert.startGameResp>() {
            @Override
            public void onSuccess(Concert.startGameResp data) {
                hideAllRefreshingView();
                mStartGameResp = data;
                // Both audience values start at zero and grow only through type 1 and type 2
                // abilities, so with no matching abilities the configuration gets 0 for both.
                int maxAudienceNumber = 0;
                int startAudienceNumber = 0;
                int velocity = data.velocity;
                int growth = data.growth;
                // Abilities of every returned musician are applied in turn; types other than 1 to
                // 4 and ids with no ability entry are ignored.
                for (int id : data.musicianId) {
                    //解析Ability
                    Concert.Ability[] abilities = GameResourceDbHelper.getInstance().getMusicianAbilityMap().get(id);
                    if (abilities != null) {
                        for (Concert.Ability ability : abilities) {
                            switch (ability.type) {
                                case 1://1：第1首歌开始时的观众人数提升X粉丝
                                    startAudienceNumber += ability.value;
                                    break;
                                case 2://2：观众人数上限X粉丝
                                    maxAudienceNumber += ability.value;
                                    break;
                                case 3://3：进度条减慢X%
                                    // Percent reductions compound and truncate: velocity 100 with
                                    // two type 3 abilities of 20 gives 100 * 0.8 = 80, then 80 *
                                    // 0.8 = 64.
                                    velocity = (int) (velocity * ((100 - ability.value) / 100f));
                                    break;
                                case 4://4：涨粉减慢X%
                                    Logger.d("开始计算ability " + ability.value + " 原值 " + growth + " 提高 " + ((100 - ability.value) / 100f));
                                    // Same rule as velocity: growth 50 with value 30 gives (int)
                                    // (50 * 0.7) = 35.
                                    growth = (int) (growth * ((100 - ability.value) / 100f));
                                    break;
                            }
                        }
                    }
                }
                Logger.d("velocity " + velocity + " growth " + growth);
                MusicGameConfigure configure = new MusicGameConfigure();
                configure
                        .setSpiesResources(GameManager.getInstance().parseSpiesResource(data.spyId))
                        .setAudienceNumbers(maxAudienceNumber)
                        .setAddAudiencePeriod(growth)
                        .setStartAudienceNumbers(startAudienceNumber)
                        .setBuffProgress(velocity)
                        .setConcertName(mDistrictName)
                        .setMusicianResources(GameManager.getInstance().parseMusiciansResource(data.musicianId))
                        .setSoundEnable(GameBgmManager.getInstance().isBgmEnable())
                        .setGameDuration(60)
                        .setGameBgPicResourceName(GameManager.getInstance().parseGameBackendsResource(data.districtId))
                        .setGameId(data.concertId);
                getView().onStarGame(configure);
            }

            @Override
            public void onFailure(int code, String message) {
                hideAllRefreshingView();
                showErrormessage(message);
            }
        }).go());
    }

    /**
     * The request handler is built and registered only once and reused on retries, while the
     * refreshing view is shown on every attempt. It is hidden again by the failure callback or
     * after parsing finishes.
     */
    private void fetchActiviedMusicians() {
        if (mMusicianListResp == null) {
            if (mApiRequestHandler == null) {
                mApiRequestHandler = GameApiManager.getInstance().fetchActiviedMusicians().setApiRequestCallback(new ApiRequestCallback<Concert.musicianListResp>() {
                    @Override
                    public void onSuccess(Concert.musicianListResp data) {
                        mMusicianListResp = data;
                        parseActiviedMusicians(data.musician);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        hideAllRefreshingView();
                        showErrormessage(message);
                    }
                });
                registerApiHandler(mApiRequestHandler);
            }
            showRefreshingView();
            mApiRequestHandler.go();
        }
    }

    private Concert.startGameResp mStartGameResp;

    /**
     * The merge and grouping run inside an Observable scheduled through RxUtils.applyIoSchedulers.
     * The view is updated only from onNext, so on an error only the refreshing view is hidden and
     * the list stays as it was.
     */
    private void parseActiviedMusicians(final Concert.UserMunsic[] musicianInfos) {
        Observable.create(new Observable.OnSubscribe<List<Concert.MusicianInfo>>() {
            @Override
            public void call(Subscriber<? super List<Concert.MusicianInfo>> subscriber) {
                mMusicianInfos = GameValueUtils.parseActiviedMusicians(musicianInfos, mMusicianInfos, null);
                mMusicianInfos = GameResourceDbHelper.getInstance().queryMusicianInfo(musicianInfos);
                //按3个为一组显示
                mMusicianInfos = parseMusicianList(mMusicianInfos, 3);
                subscriber.onNext(mMusicianInfos);
                subscriber.onCompleted();
            }
        }).compose(RxUtils.<List<Concert.MusicianInfo>>applyIoSchedulers()).subscribe(new Subscriber<List<Concert.MusicianInfo>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideAllRefreshingView();
            }

            @Override
            public void onNext(List<Concert.MusicianInfo> musicianInfo) {
                hideAllRefreshingView();
                getView().onUpdateActivedMusicianList(mMusicianInfos);
            }
        });

    }

    /**
     * Walks the list once, splitting it into runs of adjacent entries that share a genre. Each run
     * is padded with blank MusicianInfo entries of that genre up to a multiple of groupCount.
     * Example with groupCount 3 and genres [1,1,2,2,2,2]: the genre 1 run of 2 gets 1 blank, the
     * genre 2 run of 4 gets 2 blanks, giving 9 entries. A genre that appears again later starts a
     * new run. An empty list comes back empty.
     */
    private List parseMusicianList(List<Concert.MusicianInfo> music, int groupCount) {
        List<Concert.MusicianInfo> rets = new ArrayList<>();
        List<Concert.MusicianInfo> tmpRets = new ArrayList<>();
        List<Concert.MusicianInfo> musics = new ArrayList<>();
        musics.addAll(music);
        // -1 marks that no genre has been seen yet, so the first entry only records its genre and
        // nothing is flushed.
        int tmpCat = -1;
        for (int i = 0; i < musics.size(); i++) {
            Concert.MusicianInfo info = musics.get(i);
            //根据类型填充满groupCount个一组
            int curCat = info.genre;
            if (tmpCat == -1) {
                tmpCat = curCat;
            } else {
                if (curCat != tmpCat) {
                    int mod = tmpRets.size() % groupCount;
                    if (mod != 0) {
                        mod = groupCount - mod;
                        for (int j = 0; j < mod; j++) {
                            Concert.MusicianInfo tmpInfo = new Concert.MusicianInfo();
                            tmpInfo.genre = tmpCat;
                            tmpRets.add(tmpInfo);
                        }
                    }
                    rets.addAll(tmpRets);
                    tmpRets.clear();
                }
            }
            tmpCat = curCat;
            tmpRets.add(info);
        }
        // Pads and flushes the last run, which the loop never closes because no genre change
        // follows it.
        int mod = tmpRets.size() % groupCount;
        if (mod != 0) {
            mod = groupCount - mod;
            for (int j = 0; j < mod; j++) {
                Concert.MusicianInfo tmpInfo = new Concert.MusicianInfo();
                tmpInfo.genre = tmpCat;
                tmpRets.add(tmpInfo);
            }
        }
        rets.addAll(tmpRets);
        return rets;
    }
}
