/*
 * Base for a guide overlay. A subclass supplies the view, and attach lays the view from
 * getGuideView over the given activity's content at full width and height.
 */
package com.caltenor.kaoji.module.guide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 新手引导Native层
 *
 */

public abstract class BaseNewBeeInterface {
       private Context mContext;
       private View    guideView;

       BaseNewBeeInterface(Context context) {
              mContext = context;
              guideView = getGuideView();
       }

       public abstract View getGuideView();

       public void attach(Activity container, float x, float y) {
              container.addContentView(getGuideView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
       }
}
