/*
 * View callback receiving the server's end-of-game response for showing results.
 */
package com.caltenor.kaoji.module.game.play;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Concert;

public interface MusicPlayGameView extends BaseView {
    void showGameResult(Concert.endGameResp data);
}
