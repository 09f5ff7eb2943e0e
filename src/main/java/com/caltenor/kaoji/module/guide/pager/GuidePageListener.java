/*
 * Callback that a guide page uses to ask its host to bring in the action button.
 */
package com.caltenor.kaoji.module.guide.pager;

public interface GuidePageListener {
    void animateActionButton(int position);
}
