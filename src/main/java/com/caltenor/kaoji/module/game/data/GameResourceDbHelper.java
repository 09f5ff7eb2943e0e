/*
 * Keeps an in-memory cache of the concert game's resource tables (audience, dialogue, musicians,
 * districts, spies, stories), plus the game environment, the version numbers and the activated-id
 * lists, and mirrors them to a greenDAO database. init opens the GAME_RESOURCE database, fills the
 * caches from it on the calling thread and reads two values from shared preferences, so it must
 * run before any query or update. updateGameResource then takes a server response, replaces each
 * non-empty cache on the calling thread and queues the matching writes on the io scheduler.
 * Musicians are also regrouped by genre and padded with blank entries, and an id-to-ability map is
 * rebuilt from that padded list.
 */
package com.caltenor.kaoji.module.game.data;

import android.content.Context;

import com.caltenor.afdl.utils.SharePrefUtils;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.db.bean.ActiviedDistrictId;
import com.caltenor.db.bean.ActiviedMusicianId;
import com.caltenor.db.bean.ActiviedSpyId;
import com.caltenor.db.bean.ActiviedStoryId;
import com.caltenor.db.bean.AudienceResource;
import com.caltenor.db.bean.AudienceResourceDao;
import com.caltenor.db.bean.DialogueResource;
import com.caltenor.db.bean.DialogueResourceDao;
import com.caltenor.db.bean.DistrictResource;
import com.caltenor.db.bean.DistrictResourceDao;
import com.caltenor.db.bean.GameEnv;
import com.caltenor.db.bean.GameEnvDao;
import com.caltenor.db.bean.GameResourceVersion;
import com.caltenor.db.bean.GameResourceVersionDao;
import com.caltenor.db.bean.MusicianResource;
import com.caltenor.db.bean.MusicianResourceDao;
import com.caltenor.db.bean.SpyResource;
import com.caltenor.db.bean.SpyResourceDao;
import com.caltenor.db.bean.StoriesResource;
import com.caltenor.db.bean.StoriesResourceDao;
import com.caltenor.proto.Concert;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Eager singleton shared by the whole process. reset() clears only the activated-id caches and
 * leaves the resource caches and all stored rows in place.
 */
public class GameResourceDbHelper implements ResetAbleInterface {
    private static final String GAME_DBNAME = "GAME_RESOURCE";
    /**
     * Row width for the musician grid. parseMusicianList pads each genre run to a multiple of
     * this, so 4 musicians of one genre become 6 entries.
     */
    private static final int MUSICIAN_COUNT_PER_LINE = 3;

    /**
     * Game-resource database opened by init. Every private DAO getter dereferences it, so they
     * fail before init has run. The activated-id lists instead go through the shared
     * DBHelper.getInstance() session.
     */
    private DBHelper mGameDBHelper;

    private static GameResourceDbHelper ourInstance = new GameResourceDbHelper();
    private Concert.resourceResp mResourceResp;
    private GameEnv mGameEnv = new GameEnv();
    private GameResourceVersion mGameResourceVersion = new GameResourceVersion();
    private List<Concert.AudienceInfo> mAudienceResources = new ArrayList<>();
    private List<Concert.SpyInfo> mSpyResources = new ArrayList<>();
    private List<Concert.StoryInfo> mStoriesResources = new ArrayList<>();
    private List<Concert.MusicianInfo> mMusicianResources = new ArrayList<>();
    private List<Concert.DialogueInfo> mDialogueResources = new ArrayList<>();
    private List<Concert.DistrictInfo> mDistrictResources = new ArrayList<>();
    private List<ActiviedMusicianId> mActiviedMusicianIds = new ArrayList<>();
    private List<ActiviedDistrictId> mActiviedDistrictIds = new ArrayList<>();
    private List<ActiviedSpyId> mActiviedSpiesIds = new ArrayList<>();
    private List<ActiviedStoryId> mActiviedStoryIds = new ArrayList<>();
    /**
     * Maps musician id to abilities. It is rebuilt from the padded musician list each time the
     * musician cache is replaced.
     */
    private HashMap<Integer, Concert.Ability[]> mMusicianAbilityMap = new HashMap<>();

    /**
     * False while loadGameResourcesFromDb runs; set true when that load finishes or when
     * updateGameResource finishes.
     */
    private boolean isInited;
    private Context mContext;
    private boolean isNewUser = false;

    /**
     * Stays 0 until init reads the stored value.
     */
    private int mActiviedDistrictId = 0;

    public static GameResourceDbHelper getInstance() {
        return ourInstance;
    }

    private GameResourceDbHelper() {
    }

    /**
     * Blocks the calling thread while every table is read. Calling it again opens a fresh helper
     * and reloads every cache from disk.
     */
    public void init(Context context) {
        mContext = context;
        // Opened before it replaces the current helper: the io threads may be writing through it.
        DBHelper gameDBHelper = new DBHelper();
        gameDBHelper.setContext(mContext);
        gameDBHelper.loadDb(GAME_DBNAME);
        mGameDBHelper = gameDBHelper;

        loadGameResourcesFromDb();

        // Read after the database load, so the preference value decides isNewUser until a server
        // response arrives, whatever GameEnv has stored.
        isNewUser = SharePrefUtils.getInstance().get(GAME_NEW_USER_KEY, false);

        // The default of 1 applies when setActiviedDistrictId has never stored a value.
        mActiviedDistrictId = SharePrefUtils.getInstance().get(GAME_CURRENT_ACTIVIED_DISTRICT_KEY, 1);
    }

    private static final String GAME_CURRENT_ACTIVIED_DISTRICT_KEY = "GAME_CURRENT_ACTIVIED_DISTRICT_KEY";

    public int getActiviedDistrictId() {
        return mActiviedDistrictId;
    }

    /**
     * Updates memory at once and persists the value to preferences, so the next init restores it.
     */
    public void setActiviedDistrictId(int activiedDistrictId) {
        this.mActiviedDistrictId = activiedDistrictId;
        SharePrefUtils.getInstance().put(GAME_CURRENT_ACTIVIED_DISTRICT_KEY, activiedDistrictId);
    }

    /**
     * These getters return the live cached lists, not copies. The update and load methods clear
     * and refill these same objects in place, so a caller holding one sees the new contents.
     */
    public List<ActiviedStoryId> getActiviedStoryIds() {
        return mActiviedStoryIds;
    }

    public List<ActiviedDistrictId> getActiviedDistrictIds() {
        return mActiviedDistrictIds;
    }

    public List<ActiviedMusicianId> getActiviedMusicianIds() {
        return mActiviedMusicianIds;
    }

    public List<ActiviedSpyId> getActiviedSpiesIds() {
        return mActiviedSpiesIds;
    }

    public List<Concert.AudienceInfo> getAudienceResources() {
        return mAudienceResources;
    }

    public List<Concert.SpyInfo> getSpyResources() {
        return mSpyResources;
    }

    public List<Concert.DistrictInfo> getDistrictResources() {
        return mDistrictResources;
    }

    public List<Concert.StoryInfo> getStoriesResources() {
        return mStoriesResources;
    }

    public List<Concert.MusicianInfo> getMusicianResources() {
        return mMusicianResources;
    }

    public HashMap<Integer, Concert.Ability[]> getMusicianAbilityMap() {
        return mMusicianAbilityMap;
    }

    public GameEnv getGameEnv() {
        return mGameEnv;
    }

    public GameResourceVersion getGameResourceVersion() {
        return mGameResourceVersion;
    }

    public boolean isInited() {
        return isInited;
    }

    /**
     * Versions and environment are handled first, and each queues its own write to the io
     * scheduler. A resource array that arrives empty is skipped, so it keeps the previously cached
     * and stored entries instead of wiping them. For example, a response with 5 musicians and 0
     * audience replaces the musician cache and leaves the audience cache untouched.
     */
    public void updateGameResource(Concert.resourceResp data) {
        updateGameResourceVersion(data.audienceVer, data.dialogueVer, data.musicianVer, data.districtVer, data.spyVer, data.storyVer);
        updateGameEnv(data.minEnergy, data.minGold, data.userGuide, data.isNewUser, data.concertDuration, data.energy, data.gold);

        mResourceResp = data;

        // The server flag overrides the stored one and is persisted for the next init.
        isNewUser = data.isNewUser;
        SharePrefUtils.getInstance().put(GAME_NEW_USER_KEY, isNewUser);

        if (data.musician.length > 0) {
            updateMusicianResource(Arrays.asList(data.musician));
        }
        if (data.audience.length > 0) {
            updateAudienceResource(Arrays.asList(data.audience));
        }
        if (data.dialogue.length > 0) {
            updateDialogueResource(Arrays.asList(data.dialogue));
        }
        if (data.district.length > 0) {
            updateDistrictResource(Arrays.asList(data.district));
        }
        if (data.spy.length > 0) {
            updateSpyResource(Arrays.asList(data.spy));
        }
        if (data.story.length > 0) {
            updateStoryResource(Arrays.asList(data.story));
        }

        // Set even when every array was empty, because versions and environment were still
        // refreshed.
        isInited = true;
    }

    private static final String GAME_NEW_USER_KEY = "GAME_NEW_USER_KEY";

    public boolean isNewUser() {
        return isNewUser;
    }

    /**
     * Persists only the preference flag; the isNewUser copy inside GameEnv is not changed here.
     */
    public void updateNewUser(boolean newUser) {
        isNewUser = newUser;
        SharePrefUtils.getInstance().put(GAME_NEW_USER_KEY, isNewUser);
    }

    /**
     * Mutates the single cached GameResourceVersion and queues a write of that same instance. The
     * call returns before the row is stored.
     */
    public void updateGameResourceVersion(int audience,
                                          int dialogue,
                                          int musician,
                                          int districtVer,
                                          int spyVer,
                                          int storyVer) {
        mGameResourceVersion.setAudienceVer(audience);
        mGameResourceVersion.setDialogueVer(dialogue);
        mGameResourceVersion.setMusicianVer(musician);
        mGameResourceVersion.setDistrictVer(districtVer);
        mGameResourceVersion.setSpyVer(spyVer);
        mGameResourceVersion.setStoryVer(storyVer);
        saveGameResourceVerToDb(mGameResourceVersion);
    }

    /**
     * Mutates the cached GameEnv in place and queues a write of it; like the version update, it
     * returns before the write runs.
     */
    public void updateGameEnv(int minEnergy, int minGold,
                              String gameGuideVideo, boolean isNewUser,
                              int concertDuration, int giftEnergy, int giftGold) {
        mGameEnv.setMinEnergy(minEnergy);
        mGameEnv.setMinGold(minGold);
        mGameEnv.setUserGuide(gameGuideVideo);
        mGameEnv.setIsNewUser(isNewUser);
        mGameEnv.setConcertDuration(concertDuration);
        mGameEnv.setGiftEnergy(giftEnergy);
        mGameEnv.setGiftGold(giftGold);
        saveGameEnvToDb(mGameEnv);
    }

    /**
     * Null or empty input leaves both the cache and the table unchanged. Otherwise the cache is
     * replaced wholesale, but the table only receives per-id upserts. Rows for ids missing from
     * the new list therefore stay stored and come back after the next init.
     */
    public void updateAudienceResource(List<Concert.AudienceInfo> audienceInfos) {
        if (audienceInfos != null && audienceInfos.size() > 0) {
            mAudienceResources.clear();
            mAudienceResources.addAll(audienceInfos);
            saveAudienceInfoToDb(audienceInfos);
        }
    }

    /**
     * Same rule as the audience update: a full cache replace, but per-id upserts in the table.
     */
    public void updateDialogueResource(List<Concert.DialogueInfo> dialogueInfos) {
        if (dialogueInfos != null && dialogueInfos.size() > 0) {
            mDialogueResources.clear();
            mDialogueResources.addAll(dialogueInfos);
            saveDialogueToDb(dialogueInfos);
        }
    }

    //按流派分组，每组补齐到整行
    public void updateMusicianResource(final List<Concert.MusicianInfo> musicianInfos) {
        // The padded list goes only to the memory cache and the ability map. The database receives
        // the unpadded input, and loadGameResourcesFromDb pads again after reading.
        if (musicianInfos != null && musicianInfos.size() > 0) {
            List<Concert.MusicianInfo> newMusicianInfos = parseMusicianList(musicianInfos, MUSICIAN_COUNT_PER_LINE);
            clearResetMusicianResource(newMusicianInfos);
            saveMusicianInfosToDb(musicianInfos);
        }
    }

    /**
     * Same full cache replace and per-id table upsert as the other resource updates.
     */
    public void updateSpyResource(List<Concert.SpyInfo> spyInfos) {
        if (spyInfos != null && spyInfos.size() > 0) {
            mSpyResources.clear();
            mSpyResources.addAll(spyInfos);
            saveSpyToDb(spyInfos);
        }
    }

    /**
     * Same full cache replace and per-id table upsert as the other resource updates.
     */
    public void updateStoryResource(List<Concert.StoryInfo> storyInfos) {
        if (storyInfos != null && storyInfos.size() > 0) {
            mStoriesResources.clear();
            mStoriesResources.addAll(storyInfos);
            saveStoryToDb(storyInfos);
        }
    }

    /**
     * Same full cache replace and per-id table upsert as the other resource updates.
     */
    public void updateDistrictResource(List<Concert.DistrictInfo> districtInfos) {
        if (districtInfos != null && districtInfos.size() > 0) {
            mDistrictResources.clear();
            mDistrictResources.addAll(districtInfos);
            saveDistrictToDb(districtInfos);
        }
    }


    /**
     * Unlike the resource updates, this replaces the whole table: deleteAll, then insert each id,
     * on the io scheduler. An empty list therefore clears both the cache and the table. The
     * background task iterates the caller's ids list, not the cached copy, so that list should not
     * be changed after the call.
     */
    public void updateActviedMusician(final List<ActiviedMusicianId> ids) {
        mActiviedMusicianIds.clear();
        mActiviedMusicianIds.addAll(ids);
        Observable.create(new Observable.OnSubscribe<ActiviedMusicianId>() {

            @Override
            public void call(Subscriber<? super ActiviedMusicianId> subscriber) {
                // Uses the shared DBHelper session, not mGameDBHelper; loadGameResourcesFromDb
                // reads from the same session.
                DBHelper.getInstance().getDaoSession().getActiviedMusicianIdDao().deleteAll();
                for (ActiviedMusicianId activiedMusicianId:ids) {
                    DBHelper.getInstance().getDaoSession().getActiviedMusicianIdDao().insertOrReplace(activiedMusicianId);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<ActiviedMusicianId>applyIoSchedulers())
                .subscribe();
    }


    /**
     * Same whole-table replace as updateActviedMusician, for district ids.
     */
    public void updateActviedDistrict(final List<ActiviedDistrictId> ids) {
        mActiviedDistrictIds.clear();
        mActiviedDistrictIds.addAll(ids);
        Observable.create(new Observable.OnSubscribe<ActiviedDistrictId>() {

            @Override
            public void call(Subscriber<? super ActiviedDistrictId> subscriber) {
                DBHelper.getInstance().getDaoSession().getActiviedDistrictIdDao().deleteAll();
                for (ActiviedDistrictId activiedDistrictId:ids) {
                    DBHelper.getInstance().getDaoSession().getActiviedDistrictIdDao().insertOrReplace(activiedDistrictId);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<ActiviedDistrictId>applyIoSchedulers())
                .subscribe();
    }


    /**
     * Same whole-table replace as updateActviedMusician, for spy ids.
     */
    public void updateActviedSpy(final List<ActiviedSpyId> ids) {
        mActiviedSpiesIds.clear();
        mActiviedSpiesIds.addAll(ids);
        Observable.create(new Observable.OnSubscribe<ActiviedSpyId>() {

            @Override
            public void call(Subscriber<? super ActiviedSpyId> subscriber) {
                DBHelper.getInstance().getDaoSession().getActiviedSpyIdDao().deleteAll();
                for (ActiviedSpyId activiedAgentId:ids) {
                    DBHelper.getInstance().getDaoSession().getActiviedSpyIdDao().insertOrReplace(activiedAgentId);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<ActiviedSpyId>applyIoSchedulers())
                .subscribe();
    }


    /**
     * Same whole-table replace as updateActviedMusician, for story ids.
     */
    public void updateActviedStory(final List<ActiviedStoryId> ids) {
        mActiviedStoryIds.clear();
        mActiviedStoryIds.addAll(ids);
        Observable.create(new Observable.OnSubscribe<ActiviedStoryId>() {

            @Override
            public void call(Subscriber<? super ActiviedStoryId> subscriber) {
                DBHelper.getInstance().getDaoSession().getActiviedStoryIdDao().deleteAll();
                for (ActiviedStoryId activiedStoryId:ids) {
                    DBHelper.getInstance().getDaoSession().getActiviedStoryIdDao().insertOrReplace(activiedStoryId);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<ActiviedStoryId>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Runs on the calling thread against the game database. Results come in ascending Pid order,
     * not the order of userMunsics. An id given twice yields one entry, and an id with no stored
     * row is simply absent. Padding placeholders never appear, because they are never stored.
     */
    public List<Concert.MusicianInfo> queryMusicianInfo(Concert.UserMunsic[] userMunsics) {
        QueryBuilder<MusicianResource> queryBuilder = getMusicianResourceDao().queryBuilder();
        List<MusicianResource> musicianResources = new ArrayList<>();

        List<Integer> queryConditions = new ArrayList<>();
        for (int i = 0; i < userMunsics.length; i++) {
            queryConditions.add(userMunsics[i].musicianId);
        }
        musicianResources.addAll(queryBuilder.where(MusicianResourceDao.Properties.Pid.in(queryConditions))
                .orderAsc(MusicianResourceDao.Properties.Pid).list());
        List<Concert.MusicianInfo> musicianInfos = new ArrayList<>();
        for (MusicianResource resource : musicianResources) {
            Concert.MusicianInfo musicianInfo = resource.getMusicianInfo();
            // Each returned entry is marked unlocked, whatever flag the stored bytes carried.
            musicianInfo.isUnlocked = true;
            musicianInfos.add(musicianInfo);
        }
        return musicianInfos;
    }

    private GameEnvDao getGameEnvDao() {
        return mGameDBHelper.getDaoSession().getGameEnvDao();
    }

    private GameResourceVersionDao getGameResourceVersionDao() {
        return mGameDBHelper.getDaoSession().getGameResourceVersionDao();
    }


    private AudienceResourceDao getAudienceResourceDao() {
        return mGameDBHelper.getDaoSession().getAudienceResourceDao();
    }

    private DialogueResourceDao getDialogueResourceDao() {
        return mGameDBHelper.getDaoSession().getDialogueResourceDao();
    }

    private SpyResourceDao getSpyResourceDao() {
        return mGameDBHelper.getDaoSession().getSpyResourceDao();
    }

    private StoriesResourceDao getStoriesResourceDao() {
        return mGameDBHelper.getDaoSession().getStoriesResourceDao();
    }

    private DistrictResourceDao getDistrictResourceDao() {
        return mGameDBHelper.getDaoSession().getDistrictResourceDao();
    }

    private MusicianResourceDao getMusicianResourceDao() {
        return mGameDBHelper.getDaoSession().getMusicianResourceDao();
    }

    /**
     * Each entry is stored as its serialized protobuf bytes, keyed by id. Rows with that Pid are
     * deleted first and the new one is then inserted, so only the new row remains for that id.
     * subscribe() is given no observer, so the caller is never told when or whether the write
     * finished.
     */
    private void saveAudienceInfoToDb(final List<Concert.AudienceInfo> audienceInfos) {
        Observable.create(new Observable.OnSubscribe<Concert.AudienceInfo>() {

            @Override
            public void call(Subscriber<? super Concert.AudienceInfo> subscriber) {
                for (Concert.AudienceInfo audienceInfo : audienceInfos) {
                    AudienceResource resource = new AudienceResource();
                    resource.setPid(audienceInfo.id);
                    resource.setOrigin(MessageNano.toByteArray(audienceInfo));
                    getAudienceResourceDao().queryBuilder()
                            .where(AudienceResourceDao.Properties.Pid.eq(audienceInfo.id))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    getAudienceResourceDao().insertOrReplace(resource);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<Concert.AudienceInfo>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Same per-id delete-then-insert as saveAudienceInfoToDb. It receives the unpadded musician
     * list.
     */
    private void saveMusicianInfosToDb(final List<Concert.MusicianInfo> musicianInfos) {
        Observable.create(new Observable.OnSubscribe<Concert.MusicianInfo>() {

            @Override
            public void call(Subscriber<? super Concert.MusicianInfo> subscriber) {
                for (Concert.MusicianInfo musicianInfo : musicianInfos) {
                    MusicianResource musicianResource = new MusicianResource();
                    musicianResource.setPid(musicianInfo.id);
                    musicianResource.setOrigin(MessageNano.toByteArray(musicianInfo));
                    getMusicianResourceDao().queryBuilder()
                            .where(MusicianResourceDao.Properties.Pid.eq(musicianInfo.id))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    getMusicianResourceDao().insertOrReplace(musicianResource);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<Concert.MusicianInfo>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Same per-id delete-then-insert as saveAudienceInfoToDb, for districts.
     */
    private void saveDistrictToDb(final List<Concert.DistrictInfo> districtInfos) {
        Observable.create(new Observable.OnSubscribe<Concert.DistrictInfo>() {

            @Override
            public void call(Subscriber<? super Concert.DistrictInfo> subscriber) {
                for (Concert.DistrictInfo districtInfo : districtInfos) {
                    DistrictResource districtResource = new DistrictResource();
                    districtResource.setPid(districtInfo.id);
                    districtResource.setOrigin(MessageNano.toByteArray(districtInfo));
                    getDistrictResourceDao().queryBuilder()
                            .where(DistrictResourceDao.Properties.Pid.eq(districtInfo.id))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    getDistrictResourceDao().insertOrReplace(districtResource);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<Concert.DistrictInfo>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Same per-id delete-then-insert as saveAudienceInfoToDb, for dialogue.
     */
    private void saveDialogueToDb(final List<Concert.DialogueInfo> dialogueInfos) {
        Observable.create(new Observable.OnSubscribe<Concert.DialogueInfo>() {

            @Override
            public void call(Subscriber<? super Concert.DialogueInfo> subscriber) {
                for (Concert.DialogueInfo dialogueInfo : dialogueInfos) {
                    DialogueResource dialogueResource = new DialogueResource();
                    dialogueResource.setOrigin(MessageNano.toByteArray(dialogueInfo));
                    dialogueResource.setPid(dialogueInfo.id);
                    getDialogueResourceDao().queryBuilder()
                            .where(DialogueResourceDao.Properties.Pid.eq(dialogueInfo.id))
                            .buildDelete().executeDeleteWithoutDetachingEntities(); //delete data
                    getDialogueResourceDao().insertOrReplace(dialogueResource);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<Concert.DialogueInfo>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Same per-id delete-then-insert as saveAudienceInfoToDb, for spies.
     */
    private void saveSpyToDb(final List<Concert.SpyInfo> spyInfos) {
        Observable.create(new Observable.OnSubscribe<Concert.SpyInfo>() {

            @Override
            public void call(Subscriber<? super Concert.SpyInfo> subscriber) {
                for (Concert.SpyInfo spyInfo : spyInfos) {
                    SpyResource spyResource = new SpyResource();
                    spyResource.setOrigin(MessageNano.toByteArray(spyInfo));
                    spyResource.setPid(spyInfo.id);
                    getSpyResourceDao().queryBuilder()
                            .where(SpyResourceDao.Properties.Pid.eq(spyInfo.id))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    getSpyResourceDao().insertOrReplace(spyResource);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<Concert.SpyInfo>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Same per-id delete-then-insert as saveAudienceInfoToDb, for stories.
     */
    private void saveStoryToDb(final List<Concert.StoryInfo> storyInfos) {
        Observable.create(new Observable.OnSubscribe<Concert.StoryInfo>() {

            @Override
            public void call(Subscriber<? super Concert.StoryInfo> subscriber) {
                for (Concert.StoryInfo storyInfo : storyInfos) {
                    StoriesResource storyResource = new StoriesResource();
                    storyResource.setOrigin(MessageNano.toByteArray(storyInfo));
                    storyResource.setPid(storyInfo.id);
                    getStoriesResourceDao().queryBuilder()
                            .where(StoriesResourceDao.Properties.Pid.eq(storyInfo.id))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                    getStoriesResourceDao().insertOrReplace(storyResource);
                }
                subscriber.onCompleted();
            }
        }).compose(this.<Concert.StoryInfo>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Writes the cached GameEnv instance itself; loadGameEnv later reads back only the first row.
     */
    private void saveGameEnvToDb(final GameEnv gameEnv) {
        Observable.create(new Observable.OnSubscribe<GameEnv>() {

            @Override
            public void call(Subscriber<? super GameEnv> subscriber) {
                getGameEnvDao().insertOrReplace(gameEnv);
                subscriber.onCompleted();
            }
        }).compose(this.<GameEnv>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Emits no items; only the version write done on the io thread matters.
     */
    private void saveGameResourceVerToDb(final GameResourceVersion gameResourceVersion) {
        Observable.create(new Observable.OnSubscribe<Concert.StoryInfo>() {

            @Override
            public void call(Subscriber<? super Concert.StoryInfo> subscriber) {
                getGameResourceVersionDao().insertOrReplace(gameResourceVersion);
                subscriber.onCompleted();
            }
        }).compose(this.<Concert.StoryInfo>applyIoSchedulers())
                .subscribe();
    }

    /**
     * Takes the list that parseMusicianList produced, placeholders included, and rebuilds the
     * ability map from it. A later entry with the same id overwrites an earlier one in the map.
     */
    private void clearResetMusicianResource(List newMusicianInfos) {
        mMusicianResources.clear();
        mMusicianResources.addAll(newMusicianInfos);
        mMusicianAbilityMap.clear();
        for (Concert.MusicianInfo musicianInfo : mMusicianResources) {
            mMusicianAbilityMap.put(musicianInfo.id, musicianInfo.ability);
        }
    }

    /**
     * Every list is cleared before it is refilled, so a second init leaves no stale entries. If
     * any DAO call throws, isInited stays false.
     */
    private void loadGameResourcesFromDb() {
        isInited = false;
        //同步加载  本地数据
        mGameEnv = loadGameEnv();
        mGameResourceVersion = loadGameResourceVer();
        // Musicians are regrouped and padded here the same way as in updateMusicianResource, so
        // the cache has the same shape whether it came from disk or from the server.
        clearResetMusicianResource(parseMusicianList(loadMusicianInfo(), MUSICIAN_COUNT_PER_LINE));
        mAudienceResources.clear();
        mAudienceResources.addAll(loadAudienceInfo());
        mDistrictResources.clear();
        mDistrictResources.addAll(loadDistrictInfo());
        mDialogueResources.clear();
        mDialogueResources.addAll(loadDialogueInfo());
        mSpyResources.clear();
        mSpyResources.addAll(loadSpyInfo());
        mStoriesResources.clear();
        mStoriesResources.addAll(loadStoryInfo());
        mActiviedStoryIds.clear();
        // Activated ids come from the shared DBHelper session, which is where the updateActvied
        // methods write them.
        mActiviedStoryIds.addAll(DBHelper.getInstance().getDaoSession().getActiviedStoryIdDao().loadAll());
        mActiviedDistrictIds.clear();
        mActiviedDistrictIds.addAll(DBHelper.getInstance().getDaoSession().getActiviedDistrictIdDao().loadAll());
        mActiviedMusicianIds.clear();
        mActiviedMusicianIds.addAll(DBHelper.getInstance().getDaoSession().getActiviedMusicianIdDao().loadAll());
        mActiviedSpiesIds.clear();
        mActiviedSpiesIds.addAll(DBHelper.getInstance().getDaoSession().getActiviedSpyIdDao().loadAll());
        isInited = true;
    }

    /**
     * An empty table yields a fresh default GameEnv; otherwise only the first row is used.
     */
    private GameEnv loadGameEnv() {
        List<GameEnv> gameEnvs = getGameEnvDao().loadAll();
        return gameEnvs.size() == 0 ? new GameEnv() : gameEnvs.get(0);
    }

    /**
     * Same first-row-or-default rule as loadGameEnv.
     */
    private GameResourceVersion loadGameResourceVer() {
        List<GameResourceVersion> resourceVersions = getGameResourceVersionDao().loadAll();
        return resourceVersions.size() == 0 ? new GameResourceVersion() : resourceVersions.get(0);
    }

    private List<Concert.MusicianInfo> loadMusicianInfo() {
        List<MusicianResource> musicianResources = getMusicianResourceDao().loadAll();
        List<Concert.MusicianInfo> musicianInfos = new ArrayList<>();
        for (MusicianResource musicianResource : musicianResources) {
            musicianInfos.add(musicianResource.getMusicianInfo());
        }
        return musicianInfos;
    }

    /**
     * Decodes the stored bytes directly with MessageNano, so the returned list can be shorter than
     * the table.
     */
    private List<Concert.AudienceInfo> loadAudienceInfo() {
        List<AudienceResource> audienceResources = getAudienceResourceDao().loadAll();
        List<Concert.AudienceInfo> audienceInfos = new ArrayList<>();
        for (AudienceResource audienceResource : audienceResources) {
            try {
                audienceInfos.add(MessageNano.mergeFrom(new Concert.AudienceInfo(), audienceResource.getOrigin()));
            } catch (InvalidProtocolBufferNanoException e) {
                // A row that cannot be decoded is skipped.
            }
        }
        return audienceInfos;
    }

    /**
     * Decoding is left to the bean's getter, and no parse failure is caught here.
     */
    private List<Concert.DialogueInfo> loadDialogueInfo() {
        List<DialogueResource> dialogueResources = getDialogueResourceDao().loadAll();
        List<Concert.DialogueInfo> dialogueInfos = new ArrayList<>();
        for (DialogueResource dialogueResource : dialogueResources) {
            dialogueInfos.add(dialogueResource.getDialogueInfo());
        }
        return dialogueInfos;
    }

    private List<Concert.DistrictInfo> loadDistrictInfo() {
        List<DistrictResource> districtResources = getDistrictResourceDao().loadAll();
        List<Concert.DistrictInfo> districtInfos = new ArrayList<>();
        for (DistrictResource districtResource : districtResources) {
            districtInfos.add(districtResource.getDistrictInfo());
        }
        return districtInfos;
    }

    private List<Concert.SpyInfo> loadSpyInfo() {
        List<SpyResource> spyResources = getSpyResourceDao().loadAll();
        List<Concert.SpyInfo> spyInfos = new ArrayList<>();
        for (SpyResource spyResource : spyResources) {
            spyInfos.add(spyResource.getSpyInfo());
        }
        return spyInfos;
    }

    private List<Concert.StoryInfo> loadStoryInfo() {
        List<StoriesResource> storiesResources = getStoriesResourceDao().loadAll();
        List<Concert.StoryInfo> storyInfos = new ArrayList<>();
        for (StoriesResource storiesResource : storiesResources) {
            storyInfos.add(storiesResource.getStoryInfo());
        }
        return storyInfos;
    }

    <T> Observable.Transformer<T, T> applyIoSchedulers() {
        // Work runs on the io pool, and completion is delivered on the Android main thread. Every
        // save in this class goes through it, so saves never block the caller and are not
        // guaranteed to finish in call order.
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Walks the input once, collecting consecutive entries of one genre and flushing the run when
     * the genre changes. Each flushed run is padded with blank MusicianInfo objects of that genre
     * until its size is a multiple of colum. Only adjacent entries are grouped, so the input order
     * decides the groups. With colum 3 and genres 1,1,2,2,2,2, the genre-1 run of 2 gets 1 blank
     * and the genre-2 run of 4 gets 2, giving 9 entries. Empty input returns an empty list.
     */
    private List parseMusicianList(List<Concert.MusicianInfo> musicianInfos, int colum) {
        List<Concert.MusicianInfo> newMusicianInfos = new ArrayList<>();
        List inputMusicianInfos = new ArrayList<>();
        inputMusicianInfos.addAll(musicianInfos);
        // -1 means no run has started yet, so the first entry never triggers a flush.
        int lastGenre = -1;
        List<Concert.MusicianInfo> sameGenreList = new ArrayList<>();
        for (int i = 0; i < inputMusicianInfos.size(); i++) {
            Concert.MusicianInfo musicianInfo = (Concert.MusicianInfo) inputMusicianInfos.get(i);
            int currentGenre = musicianInfo.genre;
            if (lastGenre != -1 && currentGenre != lastGenre) {
                //拷贝当前队列
                int remains = sameGenreList.size() % colum;
                if (remains != 0) {
                    remains = colum - remains;
                    for (int j = 0; j < remains; j++) {
                        Concert.MusicianInfo tmpMusicianInfo = new Concert.MusicianInfo();
                        tmpMusicianInfo.genre = lastGenre;
                        sameGenreList.add(tmpMusicianInfo);
                    }
                }
                newMusicianInfos.addAll(sameGenreList);
                sameGenreList.clear();
            }
            lastGenre = currentGenre;
            sameGenreList.add(musicianInfo);
        }
        // Flushes the final run, which never meets a genre change inside the loop.
        int remains = sameGenreList.size() % colum;
        if (remains != 0) {
            remains = colum - remains;
            for (int j = 0; j < remains; j++) {
                Concert.MusicianInfo tmpMusicianInfo = new Concert.MusicianInfo();
                tmpMusicianInfo.genre = lastGenre;
                sameGenreList.add(tmpMusicianInfo);
            }
        }
        newMusicianInfos.addAll(sameGenreList);
        return newMusicianInfos;
    }

    @Override
    public void reset() {
        mActiviedStoryIds.clear();
        mActiviedDistrictIds.clear();
        mActiviedMusicianIds.clear();
        mActiviedSpiesIds.clear();
    }
}
