package com.caltenor.kaoji.module.player;

/**
 * @Description 播放列表分类
 */

public enum PlayListType {
    /**
     * Declared first, so it holds ordinal 0; keep it first if ordinals are ever stored.
     */
    PLAY_LIST_TYPE_UNKNOW,
    PLAY_LIST_TYPE_RECOMMEND,       //推荐列表
    PLAY_LIST_TYPE_HOT,             //热门列表
    PLAY_LIST_TYPE_ALBUM,           //专辑列表
    PLAY_LIST_TYPE_LIKE,            //我喜欢列表
    PLAY_LIST_TYPE_DOWNLOAD,        //下载完的
    PLAY_LIST_TYPE_HISTORY,         //播放历史
    PLAY_LIST_TYPE_SEARCH,          //搜索
}
