// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), written from the project's calls only.
package com.handmark.pulltorefresh.library;

/** The texts of the refresh header. */
public interface ILoadingLayout {
    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);

    void setTextColor(int color);
}
