/*
 * Tracks audio downloads for items taken from StuColumn protobuf messages. Each download is stored
 * as a database row, its transfer is handed to DLManager, and in-memory lists plus a map keyed by
 * song id hold its state. Start calls create or reload a row, then handleDownloadRequest either
 * starts the transfer, with at most ten active at once, or appends it to a request queue.
 * DLManager reports back through the inner listener, whose size, progress, finish and error
 * handlers update the lists, the map and the database, post DownloadEvents and start the head of
 * the queue. Load methods rebuild the lists from the database and reset rows whose file fails the
 * on-disk check. init must run before any call that reaches DLManager, because DLManager is looked
 * up with the stored context.
 */
package com.caltenor.base.module.downloader;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.caltenor.acinonyx.bizs.DLManager;
import com.caltenor.acinonyx.interfaces.IDListener;
import com.caltenor.afdl.utils.FileUtils;
import com.caltenor.afdl.utils.MD5Utils;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.utils.PermissionUtils;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.config.MApplication;
import com.caltenor.db.bean.DownloadCategory;
import com.caltenor.db.bean.DownloadCategoryDao;
import com.caltenor.db.bean.DownloadInfo;
import com.caltenor.db.bean.DownloadInfoDao;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.proto.StuColumn;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A single shared instance, created eagerly. reset stops the active transfers and empties its
 * lists but keeps the map, so the same object serves again afterwards.
 */
public class DownloadManager implements ResetAbleInterface {
    /**
     * Caps both DLManager's task count, set in init, and the number of entries
     * handleDownloadRequest lets into mDownloadingList. With ten active, the eleventh request goes
     * to mRequestDownloadList instead.
     */
    private static final int DEFAULT_MAX_DOWNLOAD_COUNT = 10;
    private static DownloadManager ourInstance = new DownloadManager();
    /**
     * Created lazily by each start method and passed to every dlStart. reset sets it to null, so
     * the next start call makes a new one.
     */
    private DownloadListener mDownloadListener;
    /**
     * Set by init and used for every DLManager lookup, so init has to run before any start, stop,
     * delete or reset call.
     */
    private Context mContext;
    private List<DownloadInfo> mUnFinishedDownloadInfos = new ArrayList<>();
    /**
     * The finish handler inserts at index 0, so the most recent finish comes first.
     * loadAllDownload appends in database order.
     */
    private List<DownloadInfo> mFinishedDownloadInfos = new ArrayList<>();
    /**
     * Maps song id to entry, and updateDownloadState writes state here. For the same song it can
     * hold a different object than the lists, because an existing map entry is updated rather than
     * replaced.
     */
    private Map<Integer, DownloadInfo> mDownloadInfoMap = new HashMap<>();
    private String mDownloadPath;
    /**
     * Holds the transfers handed to DLManager. An entry is added before dlStart and removed on
     * stop, finish, failure or delete.
     */
    private List<DownloadInfo> mDownloadingList = new ArrayList<>();
    /**
     * Holds requests waiting for a slot. The finish and failure handlers take entries from index
     * 0, so the oldest request is served first.
     */
    private List<DownloadInfo> mRequestDownloadList = new ArrayList<>();

    public static DownloadManager getInstance() {
        return ourInstance;
    }

    private DownloadManager() {
    }

    /**
     * The folder is made on the first call that finds the storage permission granted; until then
     * the path is null.
     */
    public String getDownloadPath() {
        if (mDownloadPath == null && PermissionUtils.hasAccessPermission(MApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
            mDownloadPath = FileUtils.createDirToAppExternalDir(MApplication.getAppContext(), "/download/");
        return mDownloadPath;
    }

    public void init(Context context) {
        mContext = context;
        //配置最大下载任务个数
        DLManager.getInstance(mContext).setMaxTask(DEFAULT_MAX_DOWNLOAD_COUNT);
    }

    /**
     * Returns the live list, not a copy, so callers read and can change the manager's own state.
     * The two getters below behave the same way.
     */
    public List<DownloadInfo> getUnFinishedDownloadInfos() {
        return mUnFinishedDownloadInfos;
    }

    public List<DownloadInfo> getFinishedDownloadInfos() {
        return mFinishedDownloadInfos;
    }

    public Map<Integer, DownloadInfo> getDownloadInfoMap() {
        return mDownloadInfoMap;
    }

    public boolean isDownloading() {
        return mDownloadingList.size() > 0;
    }

    /**
     * Needs both an in-memory state of 2 and a nonzero size for the file at the stored path. A row
     * whose file has been deleted fails, even if it is flagged finished.
     */
    private boolean isDownloadFinished(DownloadInfo downloadInfo) {
        return downloadInfo.getState() == 2 && FileUtils.getFileSize(downloadInfo.getFilePath()) != 0;
    }

    /**
     * Uses List.indexOf, so it depends on DownloadInfo.equals. The lookups elsewhere that probe
     * with a fresh object holding only a song id rely on the same equality.
     */
    private boolean isDownloading(DownloadInfo downloadInfo) {
        return mDownloadingList.indexOf(downloadInfo) > -1;
    }

    /**
     * Clears the entry in place and returns the same object. Nothing is written to the database
     * here; callers persist only the state afterwards, through a separate state update.
     */
    private DownloadInfo resetDownloadInfo(DownloadInfo downloadInfo) {
        downloadInfo.setFinished(false);
        downloadInfo.setFilePath("");
        downloadInfo.setFileSize(0);
        downloadInfo.setCurFileSize(0);
        downloadInfo.setProgress(0);
        downloadInfo.setState(0);
        return downloadInfo;
    }

    /**
     * The scan runs inside the Observable, and the map is replaced only in the subscriber:
     * cleared, then filled from infoMap. The two lists are appended to without being cleared
     * first; only reset empties them.
     */
    public void loadAllDownload() {
        Observable.create((Observable.OnSubscribe<Map<Integer, DownloadInfo>>) subscriber -> {
            List<DownloadInfo> list = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().loadAll();
            Map<Integer, DownloadInfo> infoMap = new HashMap<>();
            for (DownloadInfo downloadInfo : list
                    ) {
                // A row flagged finished but not in state 2 is treated like state 2. It is kept if
                // the file passes isDownloadFinished; otherwise it is reset to 0 and listed as
                // unfinished.
                if (downloadInfo.getFinished() && downloadInfo.getState() != 2) {
                    if (isDownloadFinished(downloadInfo)) {
                        // The database write is queued on an io thread, while the in-memory state
                        // is set right away.
                        updateDownloadStateToDb2(downloadInfo, 2);
                        downloadInfo.setState(2);
                        mFinishedDownloadInfos.add(downloadInfo);
                    } else {
                        //去重检测
                        if (isDownloading(downloadInfo)) {
                            // A row already in mDownloadingList keeps its data and file. It gets
                            // state 1 in the map and is left out of both lists and of infoMap.
                            updateDownloadState(downloadInfo, 1);
                            continue;
                        }
                        //如果文件不完整,或者检测不通过,加入到待下载数组
                        downloadInfo = resetDownloadInfo(downloadInfo);
                        updateDownloadStateToDb2(downloadInfo, 0);
                        mUnFinishedDownloadInfos.add(downloadInfo);
                    }
                } else {
                    // Rows in state 0, 1 or 4 all become 0 in memory and in the database and are
                    // listed as unfinished. For example, a row left at 1 is listed at 0 and has to
                    // be started again. State 3 rows are listed as they are, with no write. A row
                    // in any other state only reaches the map.
                    switch (downloadInfo.getState()) {
                        case 0:
                        case 1:
                        case 4:
                            downloadInfo.setState(0);
                            updateDownloadStateToDb2(downloadInfo, 0);
                            mUnFinishedDownloadInfos.add(downloadInfo);
                            break;
                        case 2:
                            if (isDownloadFinished(downloadInfo)) {
                                updateDownloadStateToDb2(downloadInfo, 2);
                                downloadInfo.setState(2);
                                mFinishedDownloadInfos.add(downloadInfo);
                            } else {
                                //去重检测
                                if (isDownloading(downloadInfo)) {
                                    updateDownloadState(downloadInfo, 1);
                                    continue;
                                }
                                //如果文件不完整,或者检测不通过,加入到待下载数组
                                downloadInfo = resetDownloadInfo(downloadInfo);
                                updateDownloadStateToDb2(downloadInfo, 0);
                                mUnFinishedDownloadInfos.add(downloadInfo);
                            }
                            break;
                        case 3:
                            mUnFinishedDownloadInfos.add(downloadInfo);
                            break;
                    }
                }
                // The map is keyed by song id, so when two rows share a song id, only the later
                // row stays in the map.
                infoMap.put(downloadInfo.getSongId(), downloadInfo);
            }
            subscriber.onNext(infoMap);
            subscriber.onCompleted();
        }).compose(RxUtils.<Map<Integer, DownloadInfo>>applyIoSchedulers()).subscribe(map -> {
            // Clearing first also drops map entries that updateDownloadState added during the scan
            // for rows skipped by continue.
            mDownloadInfoMap.clear();
            mDownloadInfoMap.putAll(map);
        });
    }

    /**
     * Runs on an io thread. Rows of one category whose file check fails are reset, appended to
     * mUnFinishedDownloadInfos unless already listed, and set to 0 in the map only; their database rows keep the old
     * values.
     */
    public Observable<List<DownloadInfo>> loadDownloadInfoByCatId(int catId) {
        return Observable.<List<DownloadInfo>>create(subscriber -> {
            List<DownloadInfo> infos = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.CatId.eq(catId)).list();
            for (DownloadInfo downloadInfo : infos
                    ) {
                // Only the object's state is raised to 2, not the map or the database. A flagged
                // row with a nonempty file then passes the check below and is left alone.
                if (downloadInfo.getFinished() && downloadInfo.getState() != 2) {
                    downloadInfo.setState(2);
                }
                if (!isDownloadFinished(downloadInfo)) {
                    //去重检测
                    if (isDownloading(downloadInfo)) {
                        // A row being downloaded keeps its data; only its map state becomes 1. It
                        // is still part of the emitted list.
                        updateDownloadState(downloadInfo, 1);
                        continue;
                    }
                    downloadInfo = resetDownloadInfo(downloadInfo);
                    // contains relies on DownloadInfo.equals, which keeps repeated loads of the
                    // same category from listing a row twice.
                    if (!mUnFinishedDownloadInfos.contains(downloadInfo))
                        mUnFinishedDownloadInfos.add(downloadInfo);
                    updateDownloadState(downloadInfo, 0);
                }
            }
            // The full query result is emitted. Reset rows are included and now carry state 0 in
            // memory, because updateDownloadState always sets the passed object.
            subscriber.onNext(infos);
            subscriber.onCompleted();
        }).compose(RxUtils.applyIoSchedulers());
    }

    /**
     * Stops only the oldest entry in mDownloadingList. With nothing active it does nothing.
     */
    public void stopCurDownload() {
        if (mDownloadingList.size() > 0) {
            stopDownload(mDownloadingList.get(0));
        }
    }

    /**
     * The queue and the active list are updated at once, on the calling thread. Writing state 0 to
     * the map and to every row of the song runs on an io thread. dlStop and the STOP event follow
     * on the main thread after that write.
     */
    public void stopDownload(DownloadInfo downloadInfo) {
        mRequestDownloadList.remove(downloadInfo);
        mDownloadingList.remove(downloadInfo);
        Observable.<String>create(subscriber -> {
            updateDownloadStateToDb(downloadInfo, 0);
            subscriber.onNext(downloadInfo.getPlayUrl());
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                url -> {
                    DLManager.getInstance(mContext).dlStop(url, downloadInfo.getSongId() + "");
                    EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_STOP).setDownloadSongId(downloadInfo.getSongId()));
                }
        );
    }

    /**
     * Stops every unfinished entry that has a play URL, whether or not it is active. The queue is
     * cleared up front, and each stopDownload(info) call also removes its own entry from the queue
     * and from mDownloadingList.
     */
    public void stopDownload() {
        if (mUnFinishedDownloadInfos.size() == 0)
            return;
        mRequestDownloadList.clear();
        // Entries are read on an io thread and each is stopped on the main thread. The buffer is
        // sized to the list's length at call time. retry resubscribes after an error, which reruns
        // the loop from the first entry.
        Observable.<DownloadInfo>create(subscriber -> {
            for (DownloadInfo downloadInfo : mUnFinishedDownloadInfos) {
                if (!TextUtils.isEmpty(downloadInfo.getPlayUrl())) {
                    subscriber.onNext(downloadInfo);
                }
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).retry().onBackpressureBuffer(mUnFinishedDownloadInfos.size()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                downloadInfo -> {
                    stopDownload(downloadInfo);
                }
        );
    }

    /**
     * For each category, successFileSize sums getFileSize over finished rows that pass
     * isDownloadFinished. For example, files of 3000 and 5000 bytes give 8000. Rows that fail are
     * reset and listed as unfinished here as a side effect.
     */
    public Observable<List<DownloadCategory>> loadDownloadCategory() {
        return Observable.<List<DownloadCategory>>create(subscriber -> {
            List<DownloadCategory> categories = DBHelper.getInstance().getDaoSession().getDownloadCategoryDao().queryBuilder().orderDesc(DownloadCategoryDao.Properties.Time).list();
            for (DownloadCategory downloadCategory : categories
                    ) {
                // failCount counts the category's rows in state 3. successCount counts rows
                // carrying the finished flag before any file check, so it can exceed the rows that
                // add to successFileSize. For example, four flagged rows with one missing file
                // give successCount 4 and a size summed over three files.
                long failCount = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.State.eq(3), DownloadInfoDao.Properties.CatId.eq(downloadCategory.getCatId())).count();
                List<DownloadInfo> downloadInfos = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.Finished.eq(true), DownloadInfoDao.Properties.CatId.eq(downloadCategory.getCatId())).list();
                long successCount = downloadInfos.size();
                downloadCategory.setFailureCount((int) failCount);
                downloadCategory.setSuccessCount((int) successCount);
                long successFileSize = 0;
                if (successCount > 0) {
                    for (DownloadInfo downloadInfo : downloadInfos
                            ) {
                        // A flagged row not yet at 2 gets state 2 in the object and the map but
                        // not in the database. This lets isDownloadFinished pass when the row's
                        // file is present.
                        if (downloadInfo.getFinished() && downloadInfo.getState() != 2)
                            updateDownloadState(downloadInfo, 2);
                        if (!isDownloadFinished(downloadInfo)) {
                            //去重检测
                            if (isDownloading(downloadInfo)) {
                                updateDownloadState(downloadInfo, 1);
                                continue;
                            }
                            downloadInfo = resetDownloadInfo(downloadInfo);
                            updateDownloadStateToDb2(downloadInfo, 0);
                            mUnFinishedDownloadInfos.add(downloadInfo);
                            continue;
                        }
                        // Adds the stored size from the row, not a size read from the disk.
                        successFileSize += downloadInfo.getFileSize();
                    }
                }
                downloadCategory.setSuccessFileSize(successFileSize);
            }

            // The list is not emitted to a subscriber that has already unsubscribed, but
            // onCompleted is still called.
            if (!subscriber.isUnsubscribed())
                subscriber.onNext(categories);
            subscriber.onCompleted();
        }).compose(RxUtils.applyIoSchedulers());
    }

    /**
     * Runs synchronously on the calling thread and returns null when no category has this id.
     * Unlike loadDownloadCategory, it does not raise flagged rows to state 2 before the file
     * check. A flagged row still at state 1 therefore fails the check and is reset to 0, even with
     * its file on disk, unless it is being downloaded. Rows that pass get state 2 in the object
     * and the map.
     */
    public DownloadCategory getDownloadCategoryByCid(int cid) {
        DownloadCategory downloadCategory = null;
        List<DownloadCategory> categories = DBHelper.getInstance().getDaoSession().getDownloadCategoryDao().queryBuilder().where(DownloadCategoryDao.Properties.CatId.eq(cid)).limit(1).list();
        if (categories.size() > 0) {
            downloadCategory = categories.get(0);
            long failCount = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.State.eq(3), DownloadInfoDao.Properties.CatId.eq(downloadCategory.getCatId())).count();
            List<DownloadInfo> downloadInfos = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.Finished.eq(true), DownloadInfoDao.Properties.CatId.eq(downloadCategory.getCatId())).list();
            long successCount = downloadInfos.size();
            downloadCategory.setFailureCount((int) failCount);
            downloadCategory.setSuccessCount((int) successCount);
            long successFileSize = 0;
            if (successCount > 0) {
                for (DownloadInfo downloadInfo : downloadInfos
                        ) {
                    if (!isDownloadFinished(downloadInfo)) {
                        //去重检测
                        if (isDownloading(downloadInfo)) {
                            updateDownloadState(downloadInfo, 1);
                            continue;
                        }
                        downloadInfo = resetDownloadInfo(downloadInfo);
                        updateDownloadStateToDb2(downloadInfo, 0);
                        mUnFinishedDownloadInfos.add(downloadInfo);
                        continue;
                    } else {
                        updateDownloadState(downloadInfo, 2);
                    }
                    successFileSize += downloadInfo.getFileSize();
                }
            }
            downloadCategory.setSuccessFileSize(successFileSize);
        }

        return downloadCategory;
    }

    /**
     * Reads only the newest row for the song, ordered by time. Either the finished flag or state 2
     * counts as success, and no row gives false. The file on disk is not checked.
     */
    public boolean isDownloadSuccess(int songId) {
        List<DownloadInfo> downloadInfos = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().orderDesc(DownloadInfoDao.Properties.Time).where(DownloadInfoDao.Properties.SongId.eq(songId)).limit(1).list();
        if (downloadInfos.size() == 0)
            return false;
        DownloadInfo downloadInfo = downloadInfos.get(0);
        return downloadInfo.getState() == 2 || downloadInfo.getFinished();
    }

    /**
     * Returns the stored size of the newest row, or 0 when the song has no row. The file itself is
     * not read.
     */
    public long getFileSize(int songId) {
        List<DownloadInfo> downloadInfos = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().orderDesc(DownloadInfoDao.Properties.Time).where(DownloadInfoDao.Properties.SongId.eq(songId)).limit(1).list();
        if (downloadInfos.size() == 0)
            return 0;
        DownloadInfo downloadInfo = downloadInfos.get(0);
        return downloadInfo.getFileSize();
    }

    /**
     * Passed to every dlStart. Each callback's id is the string that handleDownloadRequest built
     * from the song id, and the handlers parse it back with Integer.parseInt.
     */
    private class DownloadListener implements IDListener {

        @Override
        public void onPrepare(String url, String id) {
            EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_PREPARE).setDownloadSongId(Integer.parseInt(id)));
        }

        @Override
        public void onStart(String fileName, String realUrl, int fileSize, String id) {
            updateDownloadFileSize(realUrl, id, fileSize);
        }

        @Override
        public void onProgress(int soFarBytes, int totalBytes, String url, String id) {
            updateDownloadProgress(url, id, totalBytes, soFarBytes);
        }

        /**
         * Only posts the STOP event. State and lists are not touched here; stopDownload handles
         * those.
         */
        @Override
        public void onStop(int soFarBytes, String url, String id) {
            EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_STOP).setDownloadSongId(Integer.parseInt(id)));
        }

        @Override
        public void onFinish(File file, String url, String id) {
            invokeDownloadFinish(file, url, id);
        }

        /**
         * status and err are not used; only the URL and song id reach invokeDownloadFail.
         */
        @Override
        public void onError(int status, String err, String url, String id) {
            invokeDownloadFail(url, id);
        }

    }

    /**
     * invokeDownload runs on an io thread and emits only for a song that has no database row. That
     * new entry is listed as unfinished and handed to handleDownloadRequest on the main thread.
     * Songs that already have rows are handled inside invokeDownload and emit nothing. onError is
     * empty, so a failure ends the call with no event.
     */
    public void startDownload(StuColumn.StuColumnTermList downloadItem, StuColumn.StuColumnInfo columnInfo, boolean now) {
        if (mDownloadListener == null)
            mDownloadListener = new DownloadListener();
        Observable.<DownloadInfo>create(subscriber -> invokeDownload(subscriber, downloadItem, columnInfo)).subscribeOn(Schedulers
                .io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(
                new Observer<DownloadInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DownloadInfo downloadInfo) {
                        mUnFinishedDownloadInfos.add(downloadInfo);
                        handleDownloadRequest(downloadInfo, now);
                    }
                }
        );
    }

    /**
     * Passes now as true, so the item starts at once if a slot is free.
     */
    public synchronized void startDownload(StuColumn.StuColumnTermList downloadItem, StuColumn.StuColumnInfo columnInfo) {
        startDownload(downloadItem, columnInfo, true);
    }

    /**
     * Passes the live unfinished list itself, not a copy.
     */
    public synchronized void startDownloadAll() {
        startDownloadList(mUnFinishedDownloadInfos);
    }

    public void startDownloadSingleList(List<StuColumn.StuColumnTermList> downloadTermList, StuColumn.StuColumnInfo columnInfo) {
        startDownloadSingleList(downloadTermList, columnInfo, true);
    }

    /**
     * Each term is emitted on a computation thread and started on the main thread through
     * startDownload with the given now. The caller's list is emptied once every item has been
     * emitted. The buffer size is taken earlier, from the list's length at call time.
     */
    public void startDownloadSingleList(List<StuColumn.StuColumnTermList> downloadTermList, StuColumn.StuColumnInfo columnInfo, boolean now) {
        if (mDownloadListener == null)
            mDownloadListener = new DownloadListener();
        Observable.<StuColumn.StuColumnTermList>create(subscriber -> {
            for (StuColumn.StuColumnTermList down : downloadTermList) {
                subscriber.onNext(down);
            }
            downloadTermList.clear();
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).retry().onBackpressureBuffer(downloadTermList.size()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                downloadItem -> {
                    startDownload(downloadItem, columnInfo, now);
                }, throwable -> {

                }
        );
    }

    /**
     * Calls handleDownloadRequest with now true. An UPDATE_PROGRESS event is posted right away,
     * whether the item started or was queued.
     */
    public void startDownload(DownloadInfo downloadInfo) {
        if (mDownloadListener == null)
            mDownloadListener = new DownloadListener();
        handleDownloadRequest(downloadInfo, true);
        EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_UPDATE_PROGRESS).setDownloadSongId(downloadInfo.getSongId()));
    }

    /**
     * Each entry goes through startDownload(DownloadInfo), so it either starts or joins the queue
     * and posts its own UPDATE_PROGRESS event. Errors go to an empty handler.
     */
    public void startDownloadList(List<DownloadInfo> downloadInfos) {
        if (mDownloadListener == null)
            mDownloadListener = new DownloadListener();
        Observable.<DownloadInfo>create(subscriber -> {
            for (DownloadInfo downloadInfo : downloadInfos
                    ) {
                subscriber.onNext(downloadInfo);
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).retry().onBackpressureBuffer(downloadInfos.size()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                downloadInfo -> {
                    startDownload(downloadInfo);
                }, throwable -> {

                }
        );
    }

    /**
     * On an io thread, each entry's row is deleted, its transfer cancelled and its file removed,
     * and then the entry is emitted. On the main thread it is removed from both lists, the queue
     * and the map. The FINISH event carries no song id and is posted from the io thread; it does
     * not wait for those main-thread removals.
     */
    public void deleteDownloadList(List<DownloadInfo> downloadInfos) {
        Observable.<DownloadInfo>create(subscriber -> {
            for (DownloadInfo downloadInfo : downloadInfos
                    ) {
                DBHelper.getInstance().getDaoSession().getDownloadInfoDao().delete(downloadInfo);
                DLManager.getInstance(mContext).dlCancel(downloadInfo.getPlayUrl(), downloadInfo.getSongId() + "");
                FileUtils.deletFile(downloadInfo.getFilePath());
                subscriber.onNext(downloadInfo);
            }
            subscriber.onCompleted();
            EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_FINISH));
        }).subscribeOn(Schedulers.io()).retry().onBackpressureBuffer(downloadInfos.size()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(
                downloadInfo -> {
                    mUnFinishedDownloadInfos.remove(downloadInfo);
                    mFinishedDownloadInfos.remove(downloadInfo);
                    mDownloadingList.remove(downloadInfo);
                    mRequestDownloadList.remove(downloadInfo);
                    mDownloadInfoMap.remove(downloadInfo.getSongId());
                }, throwable -> {

                }
        );
    }

    /**
     * Rows are deleted after the loop in one query by song id, so every row with a listed song id
     * goes, whatever its category. In greenDAO, executeDeleteWithoutDetachingEntities leaves the
     * session's cached entity objects in place.
     */
    public void deleteDownloadList2(List<DownloadInfo> downloadInfos, int catId) {
        Observable.<DownloadInfo>create(subscriber -> {
            List<Integer> ids = new ArrayList<>();
            for (DownloadInfo downloadInfo : downloadInfos
                    ) {
                ids.add(downloadInfo.getSongId());
                DLManager.getInstance(mContext).dlCancel(downloadInfo.getPlayUrl(), downloadInfo.getSongId() + "");
                FileUtils.deletFile(downloadInfo.getFilePath());
                subscriber.onNext(downloadInfo);
            }
            DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.SongId.in(ids)).buildDelete().executeDeleteWithoutDetachingEntities();
            // Counts the rows left under catId, and the category record is removed only when none
            // remain. For example, deleting two of a category's three rows leaves a count of 1 and
            // keeps the category.
            long finishSize = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.CatId.eq(catId)).count();
            if (finishSize == 0) {
                DBHelper.getInstance().getDaoSession().getDownloadCategoryDao().queryBuilder().where(DownloadCategoryDao.Properties.CatId.eq(catId)).buildDelete().executeDeleteWithoutDetachingEntities();
            }
            subscriber.onCompleted();
            EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_FINISH));
        }).subscribeOn(Schedulers.io()).retry().onBackpressureBuffer(downloadInfos.size()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(
                downloadInfo -> {
                    mUnFinishedDownloadInfos.remove(downloadInfo);
                    mFinishedDownloadInfos.remove(downloadInfo);
                    mDownloadingList.remove(downloadInfo);
                    mRequestDownloadList.remove(downloadInfo);
                    mDownloadInfoMap.remove(downloadInfo.getSongId());
                }, throwable -> {

                }
        );
    }

    /**
     * Stops each unfinished transfer through DLManager, iterating a copy of the list, and then
     * empties both lists, the active list and the queue. mDownloadInfoMap is left as it is, and no
     * state is written to the database.
     */
    @Override
    public void reset() {
        mDownloadListener = null;
        List<DownloadInfo> tmpList = new ArrayList<>();
        tmpList.addAll(mUnFinishedDownloadInfos);
        for (DownloadInfo downloadInfo : tmpList
                ) {
            DLManager.getInstance(mContext).dlStop(downloadInfo.getPlayUrl(), downloadInfo.getSongId() + "");
        }
        tmpList.clear();
        getFinishedDownloadInfos().clear();
        getUnFinishedDownloadInfos().clear();
        mDownloadingList.clear();
        mRequestDownloadList.clear();
    }

    /**
     * Looks the song up in the unfinished list first, then in the finished one. A song in neither
     * is ignored and no event is posted. The entry is removed and reinserted at the same index,
     * and the map and database get that same object. This runs where DLManager calls back, on the
     * main thread, where a finished entry is moved and a new one added, so the index found is still
     * the entry's.
     */
    private void updateDownloadProgress(String url, String id, int fullBytes, int curBytes) {
        // With no subscribeOn, the create block runs on the calling thread during subscribe. The
        // lookup, the list edit and the database update therefore all happen inside this lock.
        synchronized (this) {
            Observable.<DownloadInfo>create(subscriber -> {
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setSongId(Integer.parseInt(id));
                int pos = mUnFinishedDownloadInfos.indexOf(downloadInfo);
                //这里有可能是更新状态
                List<DownloadInfo> list = mUnFinishedDownloadInfos;
                if (pos == -1) {
                    pos = mFinishedDownloadInfos.indexOf(downloadInfo);
                    list = mFinishedDownloadInfos;
                }
                if (pos != -1) {
                    downloadInfo = list.remove(pos);
                    // progress holds the total byte count and curFileSize the bytes so far. For
                    // example, 1,250,000 of 5,000,000 bytes stores progress 5,000,000 and
                    // curFileSize 1,250,000.
                    downloadInfo.setProgress(fullBytes);
                    downloadInfo.setCurFileSize(curBytes);
                    list.add(pos, downloadInfo);
                    mDownloadInfoMap.put(downloadInfo.getSongId(), downloadInfo);
                    // A failed update is printed and ignored; the list, the map and the event
                    // still go ahead.
                    try {
                        DBHelper.getInstance().getDaoSession().getDownloadInfoDao().update(downloadInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    subscriber.onNext(downloadInfo);
                }
                // With no match, only onCompleted is sent, so no event is posted.
                subscriber.onCompleted();
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    data -> {
                        EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_UPDATE_PROGRESS).setDownloadSongId(Integer.parseInt(id)));
                    }
            );
        }
    }

    /**
     * Uses the same lookup as updateDownloadProgress, where DLManager calls back (the main thread)
     * too. Stores the total size reported by onStart and posts a START event carrying the URL.
     */
    private void updateDownloadFileSize(String url, String id, int fullBytes) {
        synchronized (this) {
            Observable.<DownloadInfo>create(subscriber -> {
                DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setSongId(Integer.parseInt(id));
                int pos = mUnFinishedDownloadInfos.indexOf(downloadInfo);
                //这里有可能是更新状态
                List<DownloadInfo> list = mUnFinishedDownloadInfos;
                if (pos == -1) {
                    pos = mFinishedDownloadInfos.indexOf(downloadInfo);
                    list = mFinishedDownloadInfos;
                }
                // When no entry matches, nothing is emitted and no START event is posted.
                if (pos != -1) {
                    downloadInfo = list.remove(pos);
                    // fullBytes is the int total passed to onStart. progress and curFileSize are
                    // not touched here.
                    downloadInfo.setFileSize(fullBytes);
                    list.add(pos, downloadInfo);
                    mDownloadInfoMap.put(downloadInfo.getSongId(), downloadInfo);
                    try {
                        DBHelper.getInstance().getDaoSession().getDownloadInfoDao().update(downloadInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    subscriber.onNext(downloadInfo);
                    subscriber.onCompleted();
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                    data -> {
                        EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_START).setDownloadUrl(url).setDownloadSongId(Integer.parseInt(id)));
                    }
            );
        }
    }

    private void invokeDownloadFinish(File file, String url, String id) {
        int downloadSongId = Integer.parseInt(id);
        // The size is read from the reported file and cast to int, so only sizes up to
        // 2,147,483,647 bytes are kept exactly.
        int fileSize = (int) FileUtils.getFileSize(file);
        Observable.<DownloadInfo>create(subscriber -> {
            // Every database row of the song gets the finished flag, the file's size as progress,
            // current and total size, its absolute path and the current time. The state column is
            // not written here; state 2 is set only in memory, in onCompleted.
            synchronized (this) {
                List<DownloadInfo> list = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.SongId.eq(downloadSongId)).build().list();
                if (list != null && list.size() > 0) {
                    for (DownloadInfo downloadInfo : list
                            ) {
                        downloadInfo.setFinished(true);
                        downloadInfo.setProgress(fileSize);
                        downloadInfo.setCurFileSize(fileSize);
                        downloadInfo.setFileSize(fileSize);
                        downloadInfo.setFilePath(file.getAbsolutePath());
                        downloadInfo.setTime(new Date(System.currentTimeMillis()));
                        DBHelper.getInstance().getDaoSession().getDownloadInfoDao().update(downloadInfo);
                        subscriber.onNext(downloadInfo);
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Observer<DownloadInfo>() {
                    @Override
                    public void onCompleted() {
                        DownloadInfo downloadInfo = new DownloadInfo();
                        downloadInfo.setSongId(downloadSongId);
                        int pos = mUnFinishedDownloadInfos.indexOf(downloadInfo);
                        if (pos == -1) {
                            downloadInfo = null;
                        } else {
                            downloadInfo = mUnFinishedDownloadInfos.remove(pos);
                            downloadInfo.setFinished(true);
                            downloadInfo.setFilePath(file.getAbsolutePath());
                            downloadInfo.setProgress(fileSize);
                            downloadInfo.setCurFileSize(fileSize);
                            downloadInfo.setFileSize(fileSize);
                            // State 2 reaches the object and the map only.
                            updateDownloadState(downloadInfo, 2);
                        }

                        if (downloadInfo != null) {
                            // The contains check keeps a song from being listed twice, and a new
                            // entry goes to index 0.
                            if (!mFinishedDownloadInfos.contains(downloadInfo))
                                mFinishedDownloadInfos.add(0, downloadInfo);
                            mDownloadingList.remove(downloadInfo);
                            mRequestDownloadList.remove(downloadInfo);
                        }

                        EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_FINISH).setDownloadSongId(downloadSongId).setDownloadInfo(downloadInfo));
                        //调度下一个下载请求
                        if (mRequestDownloadList.size() > 0) {
                            // Takes the head off the queue and starts it.
                            startDownload(mRequestDownloadList.remove(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DownloadInfo downloadInfo) {
                        // Called once for each database row of the song that was updated.
                        if (downloadInfo != null)
                            sendStatToServer(downloadInfo.getSongId());
                    }
                }
        );

    }

    private void sendStatToServer(int songId) {
    }

    private void sendAddToDownloadListStatToServer(int songId) {
    }

    /**
     * Runs on the io thread from startDownload, under this object's lock. A song with no database
     * row that is not already in the unfinished list gets a new row built from the term and column
     * messages, state 1 in the map, an insert and a category insertOrReplace, and is then emitted.
     * A song with rows emits nothing: each row not flagged finished goes straight to
     * handleDownloadRequest with now true, whatever now the caller passed, and flagged rows are
     * ignored.
     */
    private void invokeDownload(Subscriber<? super DownloadInfo> subscriber, StuColumn.StuColumnTermList downloadItem, StuColumn.StuColumnInfo columnInfo) {
        synchronized (this) {
            List<DownloadInfo> list = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.SongId.eq(downloadItem.id)).list();
            if (list == null || list.size() == 0) {
                final DownloadInfo downloadInfo = new DownloadInfo();
                downloadInfo.setSongId(downloadItem.id);
                //当前task下面就有这个任务,继续
                if (mUnFinishedDownloadInfos.contains(downloadInfo)) {
                    subscriber.onCompleted();
                    return;
                }
                downloadInfo.setData(MessageNano.toByteArray(downloadItem));
                downloadInfo.setTime(new Date(System.currentTimeMillis()));
                downloadInfo.setFinished(false);
                downloadInfo.setPlayUrl(downloadItem.audio);
                downloadInfo.setTitle(downloadItem.title);
                downloadInfo.setFileSize(0);
                downloadInfo.setFilePath("");
                downloadInfo.setProgress(0);
                downloadInfo.setUploader(columnInfo.teacherName);
                downloadInfo.setXcxId(columnInfo.xcxpkgid);
                downloadInfo.setExtra(MessageNano.toByteArray(columnInfo));
                // The row's category id comes from the term's columnId, while the category record
                // below is keyed by columnInfo.id.
                downloadInfo.setCatId(downloadItem.columnId);
                downloadInfo.setCurFileSize(0);

                updateDownloadState(downloadInfo, 1);

                DBHelper.getInstance().getDaoSession().getDownloadInfoDao().insert(downloadInfo);

                DownloadCategory downloadCategory = new DownloadCategory();
                downloadCategory.setCatId(columnInfo.id);
                downloadCategory.setCoverUrl(columnInfo.image);
                downloadCategory.setTitle(columnInfo.title);
                downloadCategory.setTime(new Date(System.currentTimeMillis()));
                downloadCategory.setData(MessageNano.toByteArray(columnInfo));
                // insertOrReplace overwrites any category stored under the same key, refreshing
                // its time, cover, title and data for each new download.
                DBHelper.getInstance().getDaoSession().getDownloadCategoryDao().insertOrReplace(downloadCategory);

                subscriber.onNext(downloadInfo);
                subscriber.onCompleted();
            } else {
                for (DownloadInfo downloadInfo : list
                        ) {
                    if (!downloadInfo.getFinished()) {
                        handleDownloadRequest(downloadInfo, true);
                    }
                }
                subscriber.onCompleted();
            }
        }
    }

    /**
     * The passed object always takes the new state. If the map already holds an entry for the
     * song, that entry is updated and kept instead, except that a 2 there is replaced only by
     * another 2. For example, calling with 0 when the map entry is at 2 sets the passed object to
     * 0 but leaves the map at 2. With no entry, the passed object is stored. Nothing is written to
     * the database.
     */
    private void updateDownloadState(DownloadInfo downloadInfo, int state) {
        downloadInfo.setState(state);
        synchronized (mDownloadInfoMap) {
            if (mDownloadInfoMap.get(downloadInfo.getSongId()) != null) {
                downloadInfo = mDownloadInfoMap.get(downloadInfo.getSongId());
                if (downloadInfo.getState() != 2 || state == 2)
                    downloadInfo.setState(state);
            }
            mDownloadInfoMap.put(downloadInfo.getSongId(), downloadInfo);
        }
    }

    /**
     * Synchronous: the map and every database row of the song get the state on the calling thread.
     */
    private void updateDownloadStateToDb(DownloadInfo downloadInfo, int state) {
        updateDownloadState(downloadInfo, state);
        List<DownloadInfo> list = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.SongId.eq(downloadInfo.getSongId())).build().list();
        if (list != null && list.size() > 0) {
            for (DownloadInfo dbInfo : list
                    ) {
                dbInfo.setState(state);
                DBHelper.getInstance().getDaoSession().getDownloadInfoDao().update(dbInfo);
            }
        }
    }

    /**
     * The map is updated when this method is called, but the database write runs only once the
     * result is subscribed. It emits once per matching row, so an onNext handler acts once per row
     * and not at all when the song has no row. onCompleted always fires.
     */
    private Observable<DownloadInfo> updateDownloadStateToDb3(DownloadInfo downloadInfo, int state) {
        updateDownloadState(downloadInfo, state);
        return Observable.<DownloadInfo>create(
                subscriber -> {
                    List<DownloadInfo> list = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.SongId.eq(downloadInfo.getSongId())).build().list();
                    if (list != null && list.size() > 0) {
                        for (DownloadInfo dbInfo : list
                                ) {
                            dbInfo.setState(state);
                            DBHelper.getInstance().getDaoSession().getDownloadInfoDao().update(dbInfo);
                            subscriber.onNext(dbInfo);
                        }
                    }
                    subscriber.onCompleted();
                }
        ).compose(RxUtils.applyIoSchedulers());
    }

    /**
     * Writes the state to every row of the song on an io thread, without touching the object or
     * the map. It returns before the write is done.
     */
    private void updateDownloadStateToDb2(DownloadInfo downloadInfo, int state) {
        Observable.create(
                subscriber -> {
                    List<DownloadInfo> list = DBHelper.getInstance().getDaoSession().getDownloadInfoDao().queryBuilder().where(DownloadInfoDao.Properties.SongId.eq(downloadInfo.getSongId())).build().list();
                    if (list != null && list.size() > 0) {
                        for (DownloadInfo dbInfo : list
                                ) {
                            dbInfo.setState(state);
                            DBHelper.getInstance().getDaoSession().getDownloadInfoDao().update(dbInfo);
                        }
                    }
                    subscriber.onCompleted();
                }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                data -> {

                }
        );
    }

    /**
     * Holds this object's lock and the lock on mDownloadingList. Below the cap, now true adds the
     * entry to mDownloadingList at once and starts it after state 1 is written. now false marks it
     * 4 and queues it. At the cap, a request equal to the oldest active entry is queued with no
     * state change, and any other request is marked 4 and queued; both post START.
     */
    private synchronized void handleDownloadRequest(final DownloadInfo downloadInfo, boolean now) {
        synchronized (mDownloadingList) {
            //当前空闲
            if (mDownloadingList.size() < DEFAULT_MAX_DOWNLOAD_COUNT) {
                if (!now) {
                    // The queue add sits in onNext, so it runs once for each database row of the
                    // song.
                    updateDownloadStateToDb3(downloadInfo, 4).subscribe(
                            new Action1<DownloadInfo>() {
                                @Override
                                public void call(DownloadInfo info) {
                                    mRequestDownloadList.add(downloadInfo);
                                }
                            }
                    );

                } else {
                    mDownloadingList.add(downloadInfo);
                    updateDownloadStateToDb3(downloadInfo, 1).subscribe(
                            new Subscriber<DownloadInfo>() {
                                @Override
                                public void onCompleted() {
                                    // Runs only after every row has state 1, so the START event
                                    // and dlStart follow the database write.
                                    EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_START).setDownloadSongId(downloadInfo.getSongId()));
                                    // The save name is the MD5 of the play URL followed by the
                                    // song id. For example, song 42 hashes the URL string with
                                    // "42" appended, so a repeat start of the same song and URL
                                    // reuses the same name.
                                    DLManager.getInstance(mContext).dlStart(downloadInfo.getPlayUrl(), getDownloadPath(), MD5Utils.encode(downloadInfo.getPlayUrl() + downloadInfo.getSongId()), mDownloadListener, downloadInfo.getSongId() + "");
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(DownloadInfo local) {

                                }
                            }
                    );
                }
            } else {
                //当前有正在下载的
                DownloadInfo curDownloadingInfo = mDownloadingList.get(0);
                // Uses DownloadInfo.equals against the oldest active entry only. A match is queued
                // as it is and its state is not rewritten.
                if (curDownloadingInfo.equals(downloadInfo)) {
                    mRequestDownloadList.add(downloadInfo);
                    EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_START).setDownloadSongId(downloadInfo.getSongId()));
                } else {
                    updateDownloadStateToDb3(downloadInfo, 4).subscribe(
                            data -> {
                                mRequestDownloadList.add(downloadInfo);
                                EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_START).setDownloadSongId(downloadInfo.getSongId()));
                            }
                    );
                }
            }
        }
    }

    /**
     * Looks the song up in the unfinished list by id. If found, it leaves mDownloadingList, stays
     * in the unfinished list and gets state 3 in the map and in every row. ERROR is posted either
     * way, but the next queued request starts only when the song was found. For example, an error
     * for a song no longer listed posts ERROR and leaves the queue alone.
     */
    private synchronized void invokeDownloadFail(String url, String id) {
        int downloadSongId = Integer.parseInt(id);
        Observable.<Integer>create(subscriber -> {
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setSongId(downloadSongId);
            int pos = mUnFinishedDownloadInfos.indexOf(downloadInfo);
            if (pos > -1) {
                DownloadInfo realDownloadInfo = mUnFinishedDownloadInfos.get(pos);
                mDownloadingList.remove(realDownloadInfo);
                updateDownloadStateToDb(realDownloadInfo, 3);
            }
            subscriber.onNext(pos);
            subscriber.onCompleted();
        }).compose(RxUtils.applyIoSchedulers()).subscribe(
                data -> {
                    EventManager.getInstance().postEvent(new DownloadEvent().setEventType(DownloadEventType.DOWNLOAD_EVENT_TYPE_ERROR).setDownloadSongId(downloadSongId));
                    if (data > -1 && mRequestDownloadList.size() > 0)
                        startDownload(mRequestDownloadList.remove(0));
                }
        );
    }
}
