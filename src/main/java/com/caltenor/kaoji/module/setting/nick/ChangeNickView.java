package com.caltenor.kaoji.module.setting.nick;

import com.caltenor.afdl.view.BaseView;

/**
 * Nickname screen view; it adds nothing to BaseView.
 */
public interface ChangeNickView extends BaseView {
}
