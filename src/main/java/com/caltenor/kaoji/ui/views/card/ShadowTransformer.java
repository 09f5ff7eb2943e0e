/*
 * Scales the current and the neighbouring card of a ViewPager while it scrolls, using the
 * adapter's CardSource to reach live cards. The constructor registers the object as a page-change
 * listener. Every callback is first forwarded to an optional delegate. Scaling applies only while
 * scaleEnabled is true. setScaleEnabled animates the current card to or from 1.1 when the flag is
 * switched.
 */
package com.caltenor.kaoji.ui.views.card;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private ViewPager viewPager;
    private CardSource adapter;
    private float lastPositionOffset;
    private boolean scaleEnabled;
    private ViewPager.OnPageChangeListener delegateListener;


    /**
     * Registers itself on the pager here, so callers need not add it as a listener.
     */
    public ShadowTransformer(ViewPager viewPager, CardSource adapter, ViewPager.OnPageChangeListener delegateListener) {
        this.delegateListener = delegateListener;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }

    /**
     * Enabling grows the current card to 1.1 and disabling returns it to 1. The 1.1 value is the
     * scale that onPageScrolled gives a card at offset 0.
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        if (!scaleEnabled) {
            FrameLayout currentCard = adapter.getCardView(viewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleX(1).scaleY(1);
            }
        } else if (scaleEnabled) {
            FrameLayout currentCard = adapter.getCardView(viewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleX(1.1f).scaleY(1.1f);
            }
        }
        this.scaleEnabled = scaleEnabled;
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
        adapter.getBaseElevation();
        int current;
        int next;
        float realCurrentPositionOffset;
        // A smaller offset than last time is read as a scroll toward the left page. The right page
        // then counts as current and the offset is flipped. For example, position 2 with an offset
        // falling to 0.3 gives current 3, next 2 and an effective offset of 0.7.
        if (lastPositionOffset > positionOffset) {
            current = reallyPosition + 1;
            next = reallyPosition;
            realCurrentPositionOffset = 1 - positionOffset;
        } else {
            current = reallyPosition;
            next = reallyPosition + 1;
            realCurrentPositionOffset = positionOffset;
        }
        // Skips the work when either page is past the last item, so getCardView is never asked for
        // a card that does not exist.
        if (next > adapter.getCount() - 1 || current > adapter.getCount() - 1) {
        } else {
            // shrink the current card and grow the next one as the offset advances
            final double rate = 0.1;
            // With a rate of 0.1, an effective offset of 0.25 gives the current card 1.075 and the
            // next card 1.025. The two scales always add up to 2.1.
            float currentScale = (float) (1 + rate * (1 - realCurrentPositionOffset));
            FrameLayout currentCard = adapter.getCardView(current);

            if (currentCard != null) {
                if (scaleEnabled) {
                    currentCard.setScaleX(currentScale);
                    currentCard.setScaleY(currentScale);
                }
            }

            float nextScale = (float) (1 + rate * realCurrentPositionOffset);
            FrameLayout nextCard = adapter.getCardView(next);

            if (nextCard != null) {
                if (scaleEnabled) {
                    nextCard.setScaleX(nextScale);
                    nextCard.setScaleY(nextScale);
                }
            }
            // The offset is remembered only when the branch above ran, so a skipped callback does
            // not change the direction test.
            lastPositionOffset = positionOffset;
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (delegateListener != null) {
            delegateListener.onPageSelected(position);
        }
    }
}
