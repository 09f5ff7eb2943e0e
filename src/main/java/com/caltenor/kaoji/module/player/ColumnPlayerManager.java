/*
 * Singleton that sits between column screens and the shared player obtained from MApplication.
 * playTermList and playTermListOrToggle filter a term list down to playable items, find the chosen
 * item's index and pass both to startPlay. startPlay records the list, column and current term,
 * starts the player and saves the list. show uses that recorded state to place one reusable
 * PlayerPanelControlView in an activity and refresh it. Play and download events reaching the
 * onEventMainThread handlers are forwarded to that panel once it exists.
 */
package com.caltenor.kaoji.module.player;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caltenor.afdl.utils.ActivityRecordManager;
import com.caltenor.base.module.downloader.DownloadEvent;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.config.MApplication;
import com.caltenor.proto.StuColumn;

import java.util.ArrayList;
import java.util.List;

//专栏播放控制器，管理播放列表和播放控制面板，播放功能直接调用播放接口
public class ColumnPlayerManager implements ResetAbleInterface {
    private static final ColumnPlayerManager ourInstance = new ColumnPlayerManager();
    private Activity mActivity;
    private boolean isAttached = false;
    private StuColumn.StuColumnInfo mColumnInfo;
    private List<StuColumn.StuColumnTermList> mTermLists = new ArrayList<>();
    private StuColumn.StuColumnTermList mTerm;
    private PlayerPanelControlView mPlayerPanelControlView;

    public static ColumnPlayerManager getInstance() {
        return ourInstance;
    }

    /**
     * Runs once at class load, so the last saved list and column are available to show before
     * anything is played, and the first saved item becomes the current term.
     */
    private ColumnPlayerManager() {
        //恢复已保存的播放列表
        mColumnInfo = PlayListManager.getInstance().getColumnInfo();
        mTermLists.addAll(PlayListManager.getInstance().getPlayList());
        if (mTermLists.size() > 0) {
            mTerm = mTermLists.get(0);
        }
        //监听播放事件
        EventManager.getInstance().register(this);
    }

    /**
     * play item in list
     *
     * @param dataSet   current data set
     * @param info      play term
     * @param columnInfo play column
     */
    public void playTermList(List<StuColumn.StuColumnTermList> dataSet, StuColumn.StuColumnTermList info, StuColumn.StuColumnInfo columnInfo) {
        mColumnInfo = columnInfo;

        //判断当前播放状态，防止重复点击播放同样的
        if (isPlaying()) {
            // When the tapped term is already playing, only the panel is shown in the current
            // activity and playback is not restarted.
            StuColumn.StuColumnTermList curSong = getPlayingInfo();
            if (curSong != null) {
                if (curSong.id == info.id) {
                    show(ActivityRecordManager.getInstance().getCurActivity());
                    return;
                }
            }
        }
        //准备
        List<StuColumn.StuColumnTermList> playingList = new ArrayList<>();
        int playIndex = 0;
        // 过滤
        int size = dataSet.size();
        for (int i = 0; i < size; i++) {
            StuColumn.StuColumnTermList item = dataSet.get(i);
            // Every item passes when the column is subscribed; otherwise only audition items pass.
            // Each passing item gets audition set to true on the caller's own object. Example: an
            // unsubscribed column with flags false, true, true yields a two-item list.
            if (mColumnInfo.subscribed || item.audition) {
                item.audition = true;
                playingList.add(item);//曲目
            }
        }

        size = playingList.size();//曲目数
        // The last item whose id matches info sets playIndex; if none matches, playIndex stays 0
        // and the first playable item starts. Continuing the example, tapping the third item gives
        // index 1.
        for (int i = 0; i < size; i++) {
            StuColumn.StuColumnTermList item = playingList.get(i);
            if (info.id == item.id) {
                playIndex = i;//当前位置
            }
        }
        // startPlay reads mTermLists.get(playIndex), so it does nothing for an empty filtered list.
        startPlay(playingList, playIndex, mColumnInfo);
    }

    /**
     * Same filtering and index search as playTermList. The difference is that tapping the term
     * already playing pauses or resumes it through toggle instead of showing the panel.
     */
    public void playTermListOrToggle(List<StuColumn.StuColumnTermList> dataSet, StuColumn.StuColumnTermList info, StuColumn.StuColumnInfo columnInfo) {
        mColumnInfo = columnInfo;
        //判断这个歌曲是不是已经播放了
        if (isPlaying()) {
            StuColumn.StuColumnTermList curSong = getPlayingInfo();
            if (curSong != null) {
                if (curSong.id == info.id) {
                    toggle();
                    return;
                }
            }
        }
        List<StuColumn.StuColumnTermList> playingList = new ArrayList<>();
        int playIndex = 0;
        // 过滤出已订阅或可试听的item
        int size = dataSet.size();
        for (int i = 0; i < size; i++) {
            StuColumn.StuColumnTermList item = dataSet.get(i);
            if (mColumnInfo.subscribed || item.audition) {
                item.audition = true;
                playingList.add(item);
            }
        }
        //保存当前项播放index
        size = playingList.size();
        for (int i = 0; i < size; i++) {
            StuColumn.StuColumnTermList item = playingList.get(i);
            if (info.id == item.id) {
                playIndex = i;
            }
        }
        //开始播放
        startPlay(playingList, playIndex, mColumnInfo);
    }


    //put songs into playlist
    //准备好播放参数，开始播放
    public synchronized void startPlay(List<StuColumn.StuColumnTermList> list, int playIndex, StuColumn.StuColumnInfo columnInfo) {
        // playIndex must lie within list because it is read with get. An empty list leaves the
        // recorded list, column and term unchanged and starts nothing.
        if (list.isEmpty()) {
            return;
        }
        //1.清空
        mTermLists.clear();
        //2.复制播放列表
        mTermLists.addAll(list);
        //3.保存专辑
        mColumnInfo = columnInfo;
        //4.保存当前歌曲
        mTerm = mTermLists.get(playIndex);
        //5.载入播放列表
        MApplication.getAppContext().getPlayerInterface().playList(list, playIndex);

        // Saved so that the PlayListManager reads in the constructor can bring back this list and
        // column when the instance is next built.
        PlayListManager.getInstance().insertPlayList(list, columnInfo);

    }

    //停止播放
    public void stopPlay() {
        MApplication.getAppContext().getPlayerInterface().stop();
    }

    /**
     * check is playing
     *
     * @return
     */
    public boolean isPlaying() {
        return MApplication.getAppContext().getPlayerInterface().isPlaying();
    }


    /**
     * 播放下一首
     */
    public void playNext() {
        MApplication.getAppContext().getPlayerInterface().playNext();
    }

    /**
     * 播放上一首
     */
    public void playPre() {
        MApplication.getAppContext().getPlayerInterface().playPrevious();
    }

    /**
     * 播放/暂停
     */
    public void toggle() {
        // With no current item the player's first list entry is started, and with an empty player
        // list nothing happens.
        if (MApplication.getAppContext().getPlayerInterface().getCurPlayInfo() != null) {
            MApplication.getAppContext().getPlayerInterface().toggle();
        } else {
            if (MApplication.getAppContext().getPlayerInterface().getPlayList().size() > 0) {
                MApplication.getAppContext().getPlayerInterface().play(0);
            }
        }
    }


    //更新播放
    public void updatePlayEvent(PlayEvent<StuColumn.StuColumnTermList> event) {
        // Events are dropped until attach has created the panel.
        if (mPlayerPanelControlView != null) {
            // The panel reads PlayerEvent, so the same type, song and data are handed on in it.
            PlayerEvent<StuColumn.StuColumnTermList> playerEvent = new PlayerEvent<>();
            playerEvent.type = event.mEventType;
            playerEvent.songInfo = event.mPlayInfo;
            playerEvent.data = event.data;
            mPlayerPanelControlView.onEventMainThread(playerEvent);
        }
    }

    /**
     * Nothing is shown until a column, a current term and a non-empty list are known. Moving to a
     * different activity first detaches the panel from the old one, since a single view can have
     * only one parent.
     */
    public void show(Activity activity) {
        //每次显示出來更新界面
        if (mColumnInfo != null && mTerm != null && mTermLists.size() != 0) {
            //切换到其他activity时先移除
            if (mActivity != null && mActivity != activity) {
                dettach();
            }
            //在新的activity中载入UI
            mActivity = activity;
            attach(mActivity);
            mPlayerPanelControlView.show(mColumnInfo, mTerm, mTermLists);
        }
    }

    /**
     * Call only while the panel has a parent, because the parent is cast and used directly; after
     * this, attach can add the panel again.
     */
    public synchronized void dettach() {
        if (mPlayerPanelControlView != null) {
            isAttached = false;
            ((ViewGroup) mPlayerPanelControlView.getParent()).removeView(mPlayerPanelControlView);
        }
    }

    /**
     * consume back press event
     *
     * @return
     */
    public boolean onBackPress() {
        // Back is consumed only when the panel is visible and its activity is on top, and in that
        // case hiding the panel stands in for the activity's own back handling.
        if (mPlayerPanelControlView != null && mPlayerPanelControlView.getVisibility() == View.VISIBLE && ActivityRecordManager.getInstance().isTopActivity(mActivity)) {
            mPlayerPanelControlView.hide();
            return true;
        }
        return false;
    }

    /**
     * get the playing song
     *
     * @return
     */
    public StuColumn.StuColumnTermList getPlayingInfo() {
        return MApplication.getAppContext().getPlayerInterface().getCurPlayInfo();
    }

    /**
     * sync play status to control view
     *
     * @param event
     */
    public void onEventMainThread(PlayEvent<StuColumn.StuColumnTermList> event) {
        updatePlayEvent(event);
    }


    /**
     * sync download to control view
     *
     * @param event
     */
    public void onEventMainThread(DownloadEvent event) {
        if (mPlayerPanelControlView != null) {
            mPlayerPanelControlView.onEventMainThread(event);
        }
    }

    /**
     * attach control view to activity
     */
    public void attach(Activity activity) {
        Context appcontext = MApplication.getAppContext();
        // The panel is built once with the application context so the same view can move between
        // activities, and isAttached stops it being added twice.
        if (!isAttached) {
            if (mPlayerPanelControlView == null) {
                mPlayerPanelControlView = new PlayerPanelControlView(appcontext);
            }
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            activity.addContentView(mPlayerPanelControlView, params);
            isAttached = true;
        }
    }

    @Override
    public void reset() {
        // Reset stops the player but keeps the recorded list, column and panel.
        MApplication.getAppContext().getPlayerInterface().stop();
    }
}
