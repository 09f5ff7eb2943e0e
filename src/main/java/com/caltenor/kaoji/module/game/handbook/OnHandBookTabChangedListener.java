/*
 * Callback that receives the index of the newly selected handbook tab.
 */
package com.caltenor.kaoji.module.game.handbook;

public interface OnHandBookTabChangedListener {
    void onTabChanged(int curTab);
}
