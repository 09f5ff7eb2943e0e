/*
 * Subclass that adds no behavior of its own; it inherits the base view's binding, visibility
 * toggling and image display.
 */
package com.caltenor.kaoji.module.exam.sign.view.record;

import android.view.View;

import com.caltenor.kaoji.module.exam.sign.view.SignForExamBaseView;

public class RecordWatchPlayItemView extends SignForExamBaseView {
    public RecordWatchPlayItemView(View view) {
        super(view);
    }
}
