/*
 * Reports a finished concert to the server with its id and happiness score. On success, when the
 * response grants a district, the presenter looks up the response's current district in the local
 * district list. On a match it stores that district as active and posts a GameEvent with the
 * district id and background resource. It then refreshes the new-player guide state and passes the
 * response to the view for the result screen. On failure only the error message is shown.
 */
package com.caltenor.kaoji.module.game.play;

import android.content.Context;

import com.caltenor.andengine.GameManager;
import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.api.ApiRequestHandler;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.module.event.game.GameEvent;
import com.caltenor.base.mvp.SuperPresenter;
import com.caltenor.kaoji.module.game.data.GameResourceDbHelper;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.guide.NewBeeGuideManager;
import com.caltenor.proto.Concert;

import java.util.List;

public class MusicPlayGamePresenter extends SuperPresenter<MusicPlayGameView> {
    private ApiRequestHandler mApiRequestHandler;

    public MusicPlayGamePresenter(Context context, MusicPlayGameView baseView) {
        super(context, baseView);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * No refreshing view is shown here, yet both callbacks hide all refreshing views, clearing any
     * shown elsewhere.
     */
    public void endGame(int concertId, int happiness) {
        registerApiHandler(GameApiManager.getInstance().endGame(concertId, happiness).setApiRequestCallback(new ApiRequestCallback<Concert.endGameResp>() {
            @Override
            public void onSuccess(Concert.endGameResp data) {
                hideAllRefreshingView();
                //根据地图ID获取地图资源，设置
                if (data.district > 0) {
                    List<Concert.DistrictInfo> districtInfos = GameResourceDbHelper.getInstance().getDistrictResources();
                    int currentDistrictIndex = -1;
                    // Linear search where the first entry whose id equals nowDistrict wins.
                    for (int i = 0; i < districtInfos.size(); i++) {
                        Concert.DistrictInfo districtInfo = districtInfos.get(i);
                        if (districtInfo.id == data.nowDistrict) {
                            currentDistrictIndex = i;
                            break;
                        }
                    }
                    // Only a match in the list is applied. With no match, the active
                    // district and the background stay unchanged.
                    if(currentDistrictIndex>=0 && currentDistrictIndex<districtInfos.size()){
                        Concert.DistrictInfo districtInfo = districtInfos.get(currentDistrictIndex);
                        GameResourceDbHelper.getInstance().setActiviedDistrictId(districtInfo.id);
                        GameEvent event = new GameEvent();
                        event.mBackendResource = GameManager.getInstance().parseGameBackendsResource(districtInfo.id);
                        event.mDistrictId = districtInfo.id;
                        EventManager.getInstance().postEvent(event);
                    }
                }
                // Runs on every successful end, whether or not a district was granted.
                NewBeeGuideManager.getInstance().updateNewBeeState();
                getView().showGameResult(data);
            }

            @Override
            public void onFailure(int code, String message) {
                hideAllRefreshingView();
                showErrormessage(message);
            }
        }).go());
    }
}
