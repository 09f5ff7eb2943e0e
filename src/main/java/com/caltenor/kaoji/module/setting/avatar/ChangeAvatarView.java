/*
 * Contract that lets the avatar presenter close its hosting screen.
 */
package com.caltenor.kaoji.module.setting.avatar;

import com.caltenor.afdl.view.BaseView;

public interface ChangeAvatarView extends BaseView {
    void finishPage();
}
