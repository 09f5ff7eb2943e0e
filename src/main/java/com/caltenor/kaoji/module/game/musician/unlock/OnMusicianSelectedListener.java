/*
 * Callback that receives the number of selected musicians after each change.
 */
package com.caltenor.kaoji.module.game.musician.unlock;

public interface OnMusicianSelectedListener {
    public void onMusicianSelected(int sum);
}
