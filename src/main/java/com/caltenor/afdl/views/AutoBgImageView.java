/*
 * Image view that forwards each of its three constructors unchanged to AppCompatImageView and adds
 * no fields or behaviour of its own.
 */
package com.caltenor.afdl.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView used for title-bar and close buttons.
 */
public class AutoBgImageView extends AppCompatImageView {

    public AutoBgImageView(Context context) {
        super(context);
    }

    /**
     * Layout XML inflation goes through this constructor.
     */
    public AutoBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoBgImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
