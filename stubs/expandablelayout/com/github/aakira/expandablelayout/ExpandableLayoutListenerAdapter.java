// Stand-in for aakira ExpandableLayout (com.github.aakira.expandablelayout), written from the project's calls only.
package com.github.aakira.expandablelayout;

/** Does nothing on each event; subclasses override the ones they need. */
public abstract class ExpandableLayoutListenerAdapter implements ExpandableLayoutListener {
    @Override
    public void onAnimationStart() {
    }

    @Override
    public void onAnimationEnd() {
    }

    @Override
    public void onPreOpen() {
    }

    @Override
    public void onPreClose() {
    }

    @Override
    public void onOpened() {
    }

    @Override
    public void onClosed() {
    }
}
