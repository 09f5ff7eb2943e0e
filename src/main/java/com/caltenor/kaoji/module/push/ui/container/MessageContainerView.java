package com.caltenor.kaoji.module.push.ui.container;

import com.caltenor.afdl.mvp.ptr.BasePtrView;
import com.caltenor.db.bean.LocalPushMessage2;

import java.util.List;

public interface MessageContainerView extends BasePtrView {
    void onLoadMessages(List<LocalPushMessage2> list);
}
