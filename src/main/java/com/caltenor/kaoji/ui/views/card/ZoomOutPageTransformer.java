/*
 * Scales and shifts ViewPager pages by their offset from the centre: a page at offset 0 keeps full
 * size, its scale falls linearly to 0.7 at offset ±1, and pages farther out stay at 0.7.
 */
package com.caltenor.kaoji.ui.views.card;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer
{

    @Override
    public void transformPage(View view, float position)
    {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        if (position < -1 || !(position <= 1))
        {
            view.setScaleX(0.7f);
            view.setScaleY(0.7f);
        } else
        {
            // Example for a 400x600 page at position 0.5: scale is 1-0.7=0.3, vertMargin 90,
            // horzMargin 60, translation -60+45=-15, and the drawn scale is 1-0.15=0.85.
            float scale = 1 - Math.max(0.7f, 1f - Math.abs(position));
            float vertMargin = pageHeight * scale / 2;
            float horzMargin = pageWidth * scale / 2;

            if (position < 0)
            {
                view.setTranslationX(horzMargin - vertMargin / 2);
                float sc = 1 + (1 - 0.7f) * position;
                view.setScaleX(sc);
                view.setScaleY(sc);
            } else
            {
                view.setTranslationX(-horzMargin + vertMargin / 2);
                float sc = 1 - (1 - 0.7f) * position;
                view.setScaleX(sc);
                view.setScaleY(sc);
            }
        }
    }
}
