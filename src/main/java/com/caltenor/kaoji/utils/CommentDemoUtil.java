/*
 * Builds a sample task and a fixed set of timed comments for a demo video, and remembers in shared
 * preferences whether that demo has been shown. The constructor loads the flag and fills an
 * ordered map from second to comment text. createCommentedVideoDemo returns a task marked with
 * video id -1, and createFakeCommentedDanmaku turns each map entry into a Danmaku in insertion
 * order, which is ascending seconds. setDemoCommentedShow changes the flag in memory at once and
 * saves it in the background.
 */
package com.caltenor.kaoji.utils;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.proto.Data;
import com.caltenor.proto.Task;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

// 虚拟评论Demo缓存工具类
public class CommentDemoUtil {

    private final String COMMENTED_DEMO_KEY = "COMMENTED_DEMO_KEY";
    private boolean isDemoCommentedShow = false;
    /**
     * 虚拟视频的ID
     */
    public static final int FAKE_DEMO_VIDEO_ID = -1;

    private static final CommentDemoUtil ourInstance = new CommentDemoUtil();

    public static CommentDemoUtil getInstance() {
        return ourInstance;
    }

    private CommentDemoUtil() {
        // Read synchronously when the singleton is built; false if nothing was stored.
        isDemoCommentedShow = SharePrefUtils.getInstance().get(COMMENTED_DEMO_KEY, false);
        mFakeDanmakuMap = new LinkedHashMap<>();

        mFakeDanmakuMap.put(1, "左手第三拍太重，破坏了旋律的柔顺");
        mFakeDanmakuMap.put(4, "右手B的时候，手的重心要转移到大拇指上。不然听上去太弱，旋律就塌陷下去了");
        mFakeDanmakuMap.put(7, "老师送了你一朵小红花");
        mFakeDanmakuMap.put(8, "这个渐强到下一句做得不错");
        mFakeDanmakuMap.put(9, "左手第三拍又太重了");
        mFakeDanmakuMap.put(12, "Ab的时候，5指没有站住，让旋律的高点没有立起来");
        mFakeDanmakuMap.put(15, "左手Eb可以加点踏板，让收尾自然、柔顺点。现在太突然，把情绪完全打断了一下");
        mFakeDanmakuMap.put(16, "中段轻下来做的很好。但左手的第二拍太重，破坏了轻的情绪，然后右手就不得不弹响了。左手需要单独练习");
        mFakeDanmakuMap.put(19, "右手的双音，EG，太响。从前一个双音连过来。前面用13指，这里把手打开，用35指即可");
        mFakeDanmakuMap.put(22, "注意踏板，踩音后踏板才不会断");
        mFakeDanmakuMap.put(24, "老师送了你一只荧光棒");
    }

    /**
     * Static but filled by the instance constructor; having no initializer of its own, it keeps
     * what the constructor stored while ourInstance was being created.
     */
    private static LinkedHashMap<Integer, String> mFakeDanmakuMap;

    public boolean isDemoCommentedShow() {
        return isDemoCommentedShow;
    }

    public CommentDemoUtil setDemoCommentedShow(boolean demoCommentedShow) {
        isDemoCommentedShow = demoCommentedShow;
        // The preference write runs on subscription through RxUtils.applyIoSchedulers, while the
        // field is already set, so isDemoCommentedShow reflects the change at once; returns this
        // for chaining.
        Observable.create(subscriber -> SharePrefUtils.getInstance().put(COMMENTED_DEMO_KEY, demoCommentedShow)).compose(RxUtils.applyIoSchedulers()).subscribe();
        return this;
    }


    public Data.TodayTaskInfo createCommentedVideoDemo() {
        Data.TodayTaskInfo todayTaskInfo = new Data.TodayTaskInfo();
        todayTaskInfo.title = "弹幕批改示范";
        // All three times are the current time in whole Unix seconds, cast to int.
        todayTaskInfo.eventTime = (int) (System.currentTimeMillis() / 1000);
        todayTaskInfo.expirationTime = (int) (System.currentTimeMillis() / 1000);
        todayTaskInfo.exerciseTime = (int) (System.currentTimeMillis() / 1000);
        todayTaskInfo.stars = 3;
        // Uses FAKE_DEMO_VIDEO_ID so other code can compare a task's video id against that
        // constant.
        todayTaskInfo.videoId = FAKE_DEMO_VIDEO_ID;
        Data.multimediaDemo stuVideo = new Data.multimediaDemo();
        stuVideo.demoPath = "http://video.example/WeChatSight1.mp4";
        todayTaskInfo.stuVideo = stuVideo;
        return todayTaskInfo;
    }

    public List<Data.Danmaku> createFakeCommentedDanmaku() {
        List<Data.Danmaku> danmakus = new ArrayList<>();
        Iterator<Map.Entry<Integer, String>> iter = mFakeDanmakuMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, String> entry = iter.next();
            Integer second = entry.getKey();
            String text = entry.getValue();
            Data.Danmaku danmaku = new Data.Danmaku();
            // The second serves as both id and playback time: entry 4 gives danmakuId 4 and
            // videoTime 4.
            danmaku.danmakuId = second;
            danmaku.videoTime = second;
            danmaku.msg = text;
            // Seconds 7 and 24 become type 3, with giftId 1 and 2 in turn; every other entry is
            // type 2 with no gift set.
            if (second != 7 && second != 24) {
                danmaku.danmakuType = 2;
            } else {
                // gift danmaku
                danmaku.danmakuType = 3;
                if (second == 7) {
                    danmaku.giftId = 1;
                } else {
                    danmaku.giftId = 2;
                }
            }
            danmakus.add(danmaku);
        }
        Task.FetchTaskDanmakuResp resp = new Task.FetchTaskDanmakuResp();
        resp.danmaku = danmakus.toArray(new Data.Danmaku[danmakus.size()]);
        // A new list is built on each call, so callers may change it freely.
        return danmakus;
    }
}
