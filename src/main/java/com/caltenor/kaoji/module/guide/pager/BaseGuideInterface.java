/*
 * Contract for a guide page: it exposes its view and starts or stops its animation.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.view.View;

public interface BaseGuideInterface {
    View getView();
    void startAnim();
    void stopAnim();
}
