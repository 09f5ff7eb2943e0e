/*
 * Column audio player built on PlayerInterface that adds a source choice for each term, id-based
 * list lookup and control of the play service's lifetime. invokePlay reports the play, then on an
 * io thread picks a fully downloaded file, otherwise a finished proxy cache file, otherwise the
 * proxy URL, and sets it as the media player source. Back on the main thread it records history
 * and starts asynchronous preparation. An IOException while setting the source posts an error
 * event and moves to the next term.
 */
package com.caltenor.kaoji.module.player;

import android.content.Context;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.text.TextUtils;

import com.caltenor.afdl.log.DebugLogUtils;
import com.caltenor.afdl.utils.FileUtils;
import com.caltenor.afdl.utils.MD5Utils;
import com.caltenor.base.module.api.manager.StudentColumnApiManager;
import com.caltenor.base.module.downloader.DownloadManager;
import com.caltenor.config.MApplication;
import com.caltenor.kaoji.module.service.PlayService;
import com.caltenor.kaoji.utils.ColumnViewHistoryManager;
import com.caltenor.proto.StuColumn;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 专栏音频播放器：
 * 优先播放已下载的本地文件，其次是代理缓存的文件，最后通过代理在线播放
 */
public class MusicPlayerManager extends PlayerInterface<StuColumn.StuColumnTermList> {

    public MusicPlayerManager(Context context) {
        super(context);
    }

    @Override
    public void onMusicStart() {
        // The play service is started only when MApplication reports it is not already running.
        if (!MApplication.getAppContext().isPlayServiceStarted()) {
            startService();
        }
    }

    @Override
    public void onDestroyPlayList() {
        stopService();
    }

    @Override
    public void startService() {
        MApplication.getAppContext().startPlayService();
    }

    @Override
    public void stopService() {
        Intent serviceIntent = new Intent(mContext, PlayService.class);
        mContext.stopService(serviceIntent);
    }

    /**
     * 选择播放源并准备播放，
     * 在线播放走代理
     *
     * @param song
     */
    @Override
    protected void invokePlay(final StuColumn.StuColumnTermList song) {
        //上报音频播放
        if (song != null) {
            // Reporting happens before the background step and only for a non-null song.
            StudentColumnApiManager.getInstance().playedAudio(song.id).go();
        }
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // A null song posts an error and completes without onNext, so no history is
                // written, nothing is prepared and playNext is not called.
                if (song == null) {
                    postPlayEvent(getCurPlayInfo(), PlayerEventType.PLAYER_EVENT_TYPE_ERROR, "invalid song info");

                    subscriber.onCompleted();
                    return;
                }
                // Downloaded files live in the download directory under a name equal to the MD5 of
                // the audio address joined with the id.
                File file = new File(DownloadManager.getInstance().getDownloadPath() + "/" + MD5Utils.encode(song.audio + song.id));

                String mp3Path = null;
                // A non-empty file marked as downloaded is used only when its length equals the
                // recorded size. On a mismatch mp3Path stays null and the proxy cache branch is
                // skipped, so the term plays online through the proxy.
                long fileSize = FileUtils.getFileSize(file);
                //判断文件是否已经下载成功
                if (fileSize > 0 && DownloadManager.getInstance().isDownloadSuccess(song.id)) {
                    //文件长度与记录的下载长度一致才算完整
                    if (fileSize == DownloadManager.getInstance().getFileSize(song.id)) {
                        //已下载成功
                        mp3Path = file.getAbsolutePath();
                    }
                } else {
                    //从代理缓存中获取文件
                    file = MApplication.getAppContext().getAudioFile(song.audio);

                    //判断proxy做的下载是否已经完成
                    if (MApplication.getAppContext().isAudioCompleted(file)) {
                        mp3Path = file.getAbsolutePath();
                    }
                }
                // Only an IOException from initialising the players or setting the source reaches
                // onError; other exceptions are not caught here.
                try {
                    initMediaPlayers();
                    if (!TextUtils.isEmpty(mp3Path)) {
                        getMediaPlayer().setDataSource(mp3Path);
                        DebugLogUtils.e("already download...");
                    } else {
                    //通过代理地址在线播放
                    String proxyUrl = MApplication.getAppContext().getProxy().getProxyUrl(song.audio);

                    getMediaPlayer().setDataSource(mContext, Uri.parse(proxyUrl));

                    }
                    // onNext carries the local path, or null for online play, and the main-thread
                    // step ignores the value.
                    subscriber.onNext(mp3Path);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    e.printStackTrace();
                    //将播放错误传给订阅者
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        //插入专辑历史
                        ColumnViewHistoryManager.getInstance().insertHistory(song.columnId, song.id);
                        //插入单曲历史
                        PlayHistoryManager.getInstance().insertHistory(song);
                        //标志正在缓冲，等到缓冲完成，在回调播放
                        onPrepareing();
                        // History is written before preparation starts, so a term is recorded even
                        // if buffering later fails.
                        getMediaPlayer().prepareAsync();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        //将播放错误事件回传给播放器
                        postPlayEvent(getCurPlayInfo(), PlayerEventType.PLAYER_EVENT_TYPE_ERROR, throwable);
                        //出错后播放下一首
                        playNext();
                    }
                });
    }

    @Override
    public void invokeEq(Equalizer equalizer) {

    }

    @Override
    public int getIndexFromList(StuColumn.StuColumnTermList song) {
        // Returns the first index with a matching id, or INVALID_SONG_INDEX (-1) when absent.
        int index = INVALID_SONG_INDEX;
        int size = mPlayList.size();
        for (int i = 0; i < size; i++) {
            StuColumn.StuColumnTermList tmp = mPlayList.get(i);
            if (tmp.id == song.id) {
                return i;
            }
        }
        return index;
    }

    @Override
    public boolean isEqual(StuColumn.StuColumnTermList t1, StuColumn.StuColumnTermList t2) {
        boolean isEqual = false;
        // If either term or both are null the result is false, so two null terms do not count as
        // equal.
        if (t1 != null && t2 != null) {
            if (t1.id == t2.id) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public boolean isContainSingle(StuColumn.StuColumnTermList song) {
        //防止歌曲为空做一个判断
        if (song != null) {
            return getIndexFromList(song) != INVALID_SONG_INDEX;
        } else {
            return false;
        }
    }

    @Override
    public void setPlayList(final List<StuColumn.StuColumnTermList> list, final PlayListType type, final boolean playNow) {
        // The base setPlayList runs on a computation thread and this method returns at once, so
        // the caller gets no signal when the list is in place; both callbacks do nothing.
        Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                MusicPlayerManager.super.setPlayList(list, type, playNow);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void reset() {
        // The base player is reset before the service is stopped.
        super.reset();
        stopService();
    }

    public static void gotoMusicDetail() {
        // An empty list returns early, which also keeps the get(0) below in range.
        if (MApplication.getAppContext().getPlayerInterface().getPlayList().size() == 0) {
            return;
        }

        StuColumn.StuColumnTermList singleInfo;
        //获得当前播放歌曲，没有则取播放列表的第一首歌
        if ((singleInfo = MApplication.getAppContext().getPlayerInterface().getCurPlayInfo()) == null) {
            singleInfo = MApplication.getAppContext().getPlayerInterface().getPlayList().get(0);
        }
    }
}
