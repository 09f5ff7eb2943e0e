/*
 * A guide screen that supplies its own view and reacts when it is shown or hidden.
 */
package com.caltenor.kaoji.module.guide.pager;

import android.view.View;

public interface GuidePage {
    View getView();

    void show();

    void hide();
}
