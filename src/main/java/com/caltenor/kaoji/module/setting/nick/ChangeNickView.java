package com.caltenor.kaoji.module.setting.nick;

import com.caltenor.afdl.view.BaseView;

/**
 * Nickname screen view.
 */
public interface ChangeNickView extends BaseView {
    /**
     * Called after the new nickname is accepted, to close the screen.
     */
    void finishPage();
}
