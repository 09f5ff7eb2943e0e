/*
 * Base fragment for prop screens that uses a shared layout with a background, back button, list
 * and description text. initFragment fixes the start-up order: it configures the list first, then
 * runs subclass initialization, then sets the title. Subclass setup can therefore rely on the list
 * already being prepared. The back button plays a sound effect and then finishes the hosting
 * activity.
 */
package com.caltenor.kaoji.module.game.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.mvp.base.presenter.BasePresenter;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;

/**
 * 道具界面基类
 */
public abstract class PropsFragment<P extends BasePresenter> extends TBaseFragment<P> {
    @BindView(R.id.layout_background)
    public View mLayoutBackground;
    @BindView(R.id.backBtn)
    public ImageView mBackBtn;
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerview;
    @BindView(R.id.propsDesc)
    public TextView mPropsDesc;


    @Override
    public void initFragment(Bundle savedInstanceState) {
        initRecyclerView();
        initPropsFragment(savedInstanceState);
        setTitle();
    }

    public abstract void setTitle();

    protected abstract void initRecyclerView();

    protected abstract void initPropsFragment(Bundle savedInstanceState);

    @Override
    public void setContentLayoutId() {
        this.mContentLayoutId = R.layout.fragment_base_props;
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        CommonSoundEffecUtils.playGameBackBtnSoundEffect();
        getActivity().finish();
    }

}
