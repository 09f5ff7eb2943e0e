/*
 * Scales the current and the neighbouring view of a CardPagerAdapter2 during scrolling, using the
 * same direction test and 0.1 rate as ShadowTransformer. It also shifts both views by the scroll's
 * pixel offset. The constructor does not register the object with any pager, so the caller must
 * add it as a page-change listener.
 */
package com.caltenor.kaoji.ui.views.card;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ShadowTransformer2 implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private CardPagerAdapter2 adapter;
    private float lastPositionOffset;
    private boolean scaleEnabled;
    private ViewPager.OnPageChangeListener delegateListener;

    /**
     * Keeps only the adapter. It does not register itself anywhere.
     */
    public ShadowTransformer2(CardPagerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void transformPage(View page, float position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (delegateListener != null) {
            delegateListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int reallyPosition, float positionOffset,
                               int positionOffsetPixels) {
        if (delegateListener != null) {
            delegateListener.onPageScrolled(reallyPosition, positionOffset, positionOffsetPixels);
        }
        {
            int current;
            int next;
            float realCurrentPositionOffset;
            // If the offset dropped since the last callback, the right page is treated as current
            // and the offset is flipped. For example, 0.4 becomes 0.6.
            if (lastPositionOffset > positionOffset) {
                current = reallyPosition + 1;
                next = reallyPosition;
                realCurrentPositionOffset = 1 - positionOffset;
            } else {
                current = reallyPosition;
                next = reallyPosition + 1;
                realCurrentPositionOffset = positionOffset;
            }
            // Exits without changes when either index is past the adapter's last item.
            if (next > adapter.getCount() - 1 || current > adapter.getCount() - 1) {
            } else {
                // shrink the current view and grow the next one as the offset advances
                final double rate = 0.1;
                // An effective offset of 0.5 gives both views a scale of 1.05.
                float currentScale = (float) (1 + rate * (1 - realCurrentPositionOffset));
                View currentCard = adapter.getViewAt(current);

                if (currentCard != null) {
                    if (scaleEnabled) {
                        currentCard.setScaleX(currentScale);
                        currentCard.setScaleY(currentScale);
                        // Both views receive the same translation, equal to the raw pixel offset
                        // of the scroll.
                        currentCard.setTranslationX(positionOffsetPixels);
                    }
                }

                float nextScale = (float) (1 + rate * realCurrentPositionOffset);
                View nextCard = adapter.getViewAt(next);

                if (nextCard != null) {
                    if (scaleEnabled) {
                        nextCard.setScaleX(nextScale);
                        nextCard.setScaleY(nextScale);
                        nextCard.setTranslationX(positionOffsetPixels);
                    }
                }
                // Stored only inside the in-range branch, so the direction test compares against
                // the last handled callback.
                lastPositionOffset = positionOffset;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (delegateListener != null) {
            delegateListener.onPageSelected(position);
        }
    }
}
