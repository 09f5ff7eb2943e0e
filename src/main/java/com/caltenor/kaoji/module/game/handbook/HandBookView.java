package com.caltenor.kaoji.module.game.handbook;

import com.caltenor.afdl.mvp.base.view.BaseView;
import com.caltenor.proto.Concert;

import java.util.List;

/**
 * Callbacks from HandBookPresenter. Each delivers a whole list after server data is merged, and
 * each is called only when that list's fetch succeeds.
 */
public interface HandBookView extends BaseView {
    /**
     * 更新新激活音乐家列表
     *
     * @param musicianInfoList 音乐家列表信息
     */
    void onUpdateActivedMusicianList(List<Concert.MusicianInfo> musicianInfoList);

    /**
     * 更新新激活地区列表
     *
     * @param districtInfoList 地区列表信息
     */
    void onUpdateActiviedDistrictList(List<Concert.DistrictInfo> districtInfoList);

    /**
     * 更新新激活特工列表
     *
     * @param spyInfoList 特工列表信息
     */
    void onUpdateActivedSpyList(List<Concert.SpyInfo> spyInfoList);

    /**
     * 更新新情报列表
     *
     * @param storyInfoList 情报列表信息
     */
    void onUpdateActivedStoryList(List<Concert.StoryInfo> storyInfoList);
}
