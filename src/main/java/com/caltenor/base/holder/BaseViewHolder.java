/*
 * Wraps an inflated item view: ButterKnife binds this holder's annotated fields to it at
 * construction and the view's Context is kept. hide and show switch the view between GONE and
 * VISIBLE.
 */
package com.caltenor.base.holder;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder{
    private Context context;
    protected View itemView;
    public BaseViewHolder(View itemView){
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
        this.context = itemView.getContext();
    }

    public Context getContext(){
        return context;
    }

    public View getItemView(){
        return itemView;
    }

    public void hide(){
        itemView.setVisibility(View.GONE);
    }

    public void show(){
        itemView.setVisibility(View.VISIBLE);
    }

}
