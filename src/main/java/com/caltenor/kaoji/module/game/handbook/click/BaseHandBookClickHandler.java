/*
 * Keeps the Context passed at construction, so that click handlers can inflate layouts and read
 * string resources through getContext().
 */
package com.caltenor.kaoji.module.game.handbook.click;

import android.content.Context;

import com.caltenor.kaoji.module.game.base.OnPropsClickListener;

public abstract class BaseHandBookClickHandler<T> implements OnPropsClickListener<T> {

    private Context mContext;

    public BaseHandBookClickHandler(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
