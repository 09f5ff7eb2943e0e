/*
 * Notified by GameRewardView when its dismiss button closes the reward panel.
 */
package com.caltenor.kaoji.module.game.play;

public interface GameRewardDismissListener {
    void onGameRewardDismiss();
}
