package com.caltenor.kaoji.ui.views.card;

import android.support.v7.widget.CardView;

public interface CardAdapter {
    // Maximum number of view elevation
    int MAX_ELEVATION_FACTOR = 10;

    /**
     * Valid positions for getCardViewAt run from 0 to getCount() - 1.
     */
    int getCount();

    float getBaseElevation();

    /*
     * Returns the cardView at the given position.
     */
    CardView getCardViewAt(int position);
}
