/*
 * Callbacks the presenter uses to hand over the grouped musician list and a ready game
 * configuration.
 */
package com.caltenor.kaoji.module.game.musician.unlock;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.proto.Concert;

import java.util.List;

public interface UnlockMusicianView extends BaseView {
    void onUpdateActivedMusicianList(List<Concert.MusicianInfo> list);

    void onStarGame(MusicGameConfigure configure);
}
