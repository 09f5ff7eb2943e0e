package com.caltenor.kaoji.module.main.daily;

import com.caltenor.proto.Data;

/**
 * Receives the task behind a tapped daily task card.
 */
public interface OnTodayTaskCardActionListener {
    void onCardClicked(Data.MyTask infoEx);
}
