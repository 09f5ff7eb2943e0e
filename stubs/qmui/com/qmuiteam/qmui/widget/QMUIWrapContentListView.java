// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), written from the project's calls only.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A ListView as tall as all its rows, for use inside a scrolling parent. */
public class QMUIWrapContentListView extends ListView {
    public QMUIWrapContentListView(Context context) {
        super(context);
    }

    public QMUIWrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
