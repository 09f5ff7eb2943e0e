// Stand-in for aakira ExpandableLayout (com.github.aakira.expandablelayout), written from the project's calls only.
package com.github.aakira.expandablelayout;

public interface ExpandableLayoutListener {
    void onAnimationStart();

    void onAnimationEnd();

    void onPreOpen();

    void onPreClose();

    void onOpened();

    void onClosed();
}
