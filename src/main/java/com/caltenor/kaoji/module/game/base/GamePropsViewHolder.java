/*
 * Base row holder for prop grids. It inflates a shared item layout with a main image and two
 * overlay images, binds them, and turns item clicks into a typed callback. The adapter stores each
 * row's data in the item view's tag. The click path reads that tag back, casts it and passes it to
 * onPropsClicked.
 */
package com.caltenor.kaoji.module.game.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caltenor.afdl.views.AfdlViewClickListener;
import com.caltenor.kaoji.R;

/**
 * @des 道具ViewHolder
 */
public abstract class GamePropsViewHolder<T> extends RecyclerView.ViewHolder {
    @BindView(R.id.propsImg)
    public ImageView mPropsImg;
    @BindView(R.id.btmadditionImg)
    public ImageView mBtmadditionImg;
    @BindView(R.id.rightTopadditionImg)
    public ImageView mRightTopadditionImg;

    public GamePropsViewHolder(Context context) {
        super(View.inflate(context, R.layout.game_props_item, null));
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new AfdlViewClickListener() {
            @Override
            public void onFired(View v) {
                onPropsClick(v);
            }
        });
    }

    protected void onPropsClick(View v) {
        // The tag is set in PropsAdapter.onBindViewHolder and again in each subclass's show, so it
        // holds the row's current data.
        T props = (T) v.getTag();
        onPropsClicked(props);
    }

    public abstract void show(int position, T data);

    public abstract void onPropsClicked(T data);
}
