/*
 * View interface for RankPresenter that adds nothing to BaseView.
 */
package com.caltenor.kaoji.module.rank;

import com.caltenor.afdl.view.BaseView;

public interface RankView extends BaseView {
}
