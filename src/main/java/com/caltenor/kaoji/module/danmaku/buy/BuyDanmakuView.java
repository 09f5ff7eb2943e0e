/*
 * Contract the presenter uses to drive the purchase screen: render a service list, receive the
 * list's video, and close.
 */
package com.caltenor.kaoji.module.danmaku.buy;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.proto.Service;

public interface BuyDanmakuView extends BaseView {
    void showServiceList(Service.ServiceListResp serviceListResp);

    void showVideo(String video);

    void close();
}
