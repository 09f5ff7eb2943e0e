/*
 * Adds a hidden exam-pass share view on top of an activity's content and returns it so the caller
 * can reveal it later.
 */
package com.caltenor.kaoji.utils;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.caltenor.kaoji.module.exam.sign.view.result.ShareExamPassView;

public class ExamShareUtils {

    public static ShareExamPassView showExamShareView(Activity activity) {
        ShareExamPassView shareView = new ShareExamPassView(activity);
        FrameLayout.LayoutParams rlpBg = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        activity.addContentView(shareView, rlpBg);
        // The view is added as GONE, so nothing shows until the caller changes its visibility.
        shareView.setVisibility(View.GONE);
        return shareView;
    }
}
