package com.caltenor.kaoji.module.push.ui.container;

import android.content.Context;

import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.mvp.SuperPtrPresenter;
import com.caltenor.db.bean.LocalPushMessage2;
import com.caltenor.kaoji.module.push.NoticeMessageEvent;
import com.caltenor.kaoji.module.push.PushMessageManager;

import java.util.List;

import rx.functions.Action1;

public class MessageContainerPresenter extends SuperPtrPresenter<MessageContainerView> {
    public MessageContainerPresenter(Context context, MessageContainerView view) {
        super(context, view);
        EventManager.getInstance().register(this);
    }

    @Override
    public void onPullDownRefresh(int index) {

    }

    @Override
    public void onPullUpLoadMore(int index) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {
        loadMessage();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    public void loadMessage() {
        PushMessageManager.getInstance().loadLatestMessages().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                getView().onLoadMessages((List<LocalPushMessage2>) o);
            }
        });
    }


    public void onEventMainThread(NoticeMessageEvent event) {
        loadMessage();
    }
}
