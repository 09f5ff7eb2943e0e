/*
 * Callback for the end of a page animation, naming the next page allowed to show.
 */
package com.caltenor.kaoji.module.guide.pager;

public interface PageAnimEndListener {
    void onPageAnimEnd(int nextCanShowPage);
}
