package com.caltenor.kaoji.ui.views.card;

import android.support.v7.widget.CardView;

/**
 * Supplies cards by position, together with a count and the cards' base elevation.
 */
public interface CardSource
{
    float getBaseElevation();
    int getCount();
    CardView getCardView(int position);
}
