package com.caltenor.kaoji.module.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.caltenor.afdl.ui.activity.BaseActivity;
import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.base.module.db.DBHelper;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.utils.ResetAbleInterface;
import com.caltenor.config.MApplication;
import com.caltenor.db.bean.LocalPushMessage2;
import com.caltenor.db.bean.LocalPushMessage2Dao;
import com.caltenor.kaoji.module.notice.NotifycationManager;
import com.caltenor.kaoji.module.push.ui.MessageActivity;
import com.caltenor.kaoji.module.push.ui.detail.MessageDetailActivity;
import com.caltenor.kaoji.utils.rx.RxUtils;
import com.caltenor.proto.Message;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PushMessageManager implements ResetAbleInterface {
    private static PushMessageManager ourInstance = new PushMessageManager();
    public static final int MESSAGE_TYPE_HOME_WORK = 1;
    public static final int MESSAGE_TYPE_MUSIC_STORY = MESSAGE_TYPE_HOME_WORK + 1;
    public static final int MESSAGE_TYPE_SYSTEM = MESSAGE_TYPE_MUSIC_STORY + 1;

    public static final List<Integer> mHomeWorkTypes = Arrays.asList(201, 202, 3);
    public static final List<Integer> mMusicStoryTypes = Arrays.asList(4, 5);
    public static final List<Integer> mNonSystemTypes = Arrays.asList(201, 202, 3, 4, 5);//homework and music-story types

    public static PushMessageManager getInstance() {
        return ourInstance;
    }

    private List<LocalPushMessage2> mNoticeMessages;// 所有消息先填入这里
    private int mUnReadCount = 0;

    private PushMessageManager() {
        mNoticeMessages = new ArrayList<>();
    }

    public int getLocalMessageType(int originMsgType) {

        return mHomeWorkTypes.indexOf(originMsgType) > -1 ? MESSAGE_TYPE_HOME_WORK :
                mMusicStoryTypes.indexOf(originMsgType) > -1 ? MESSAGE_TYPE_MUSIC_STORY :
                        MESSAGE_TYPE_SYSTEM;
    }

    public Observable<Integer> getMessageSizeByMsgType(final int msgType) {
        return Observable.create((Subscriber<? super Integer> subscriber) -> {
            int size = 0;
            switch (msgType) {
                case MESSAGE_TYPE_HOME_WORK:
                    size = (int) DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.in(mHomeWorkTypes)).count();
                    break;
                case MESSAGE_TYPE_MUSIC_STORY:
                    size = (int) DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.in(mMusicStoryTypes)).count();
                    break;
                case MESSAGE_TYPE_SYSTEM:
                    size = (int) DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.notIn(mNonSystemTypes)).count();
                    break;
                default:
                    return;
            }
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(size);
                subscriber.onCompleted();
            }
        }).compose(RxUtils.applyIoSchedulers());
    }

    public Observable<List<LocalPushMessage2>> getMessageListByMsgType(final int msgType, final int offset) {
        return Observable.create(new Observable.OnSubscribe<List<LocalPushMessage2>>() {
            @Override
            public void call(Subscriber<? super List<LocalPushMessage2>> subscriber) {
                List<LocalPushMessage2> msgs = new ArrayList<>();
                switch (msgType) {
                    case MESSAGE_TYPE_HOME_WORK:
                        msgs = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.in(mHomeWorkTypes)).limit(20).offset(offset).orderDesc(LocalPushMessage2Dao.Properties.TimeStamp).list();
                        break;
                    case MESSAGE_TYPE_MUSIC_STORY:
                        msgs = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.in(mMusicStoryTypes)).limit(20).offset(offset).orderDesc(LocalPushMessage2Dao.Properties.TimeStamp).list();
                        break;
                    case MESSAGE_TYPE_SYSTEM:
                        msgs = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.notIn(mNonSystemTypes)).limit(20).offset(offset).orderDesc(LocalPushMessage2Dao.Properties.TimeStamp).list();
                        break;
                    default:
                        return;
                }
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(msgs);
                    subscriber.onCompleted();
                }
            }
        }).compose(RxUtils.applyIoSchedulers());
    }

    public void loadHistory() {

        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                int unReadedMessages = (int) DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.Readed.eq(false)).count();
                subscriber.onNext(unReadedMessages);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        mUnReadCount = count;
                    }
                });
    }

    public int getUnReadSume() {
        return mUnReadCount;
    }

    public void addNewMessage(String data, String msgId) {
        if (!TextUtils.isEmpty(data)) {
            try {
                parseMessage(data, msgId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setMessageReaded(String msgId) {
        updateReadState(msgId, true);
    }

    public void setMessageChecked(String msgId) {
        //更新选中的消息
        invokeSetMessageChecked(msgId);
    }

    private void invokeSetMessageChecked(String msgId) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                LocalPushMessage2 localNoticeMessage = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgId.eq(msgId)).unique();
                if (localNoticeMessage != null) {
                    localNoticeMessage.setChecked(true);
                    DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().insertOrReplace(localNoticeMessage);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                });
    }

    public void updateCanClick(String msgId) {
        updateCanClick(msgId, false);
    }

    @Override
    public void reset() {
        mNoticeMessages.clear();
        mUnReadCount = 0;
    }

    public void setAllMessageReaded() {
        mUnReadCount = 0;
        invokeSetAllMessageReaded();
    }

    public void setAllMessageReadedByMsgType(final int msgType) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {

                List<LocalPushMessage2> localNoticeMessages = new ArrayList<>();
                switch (msgType) {
                    case MESSAGE_TYPE_HOME_WORK:
                        localNoticeMessages = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.in(mHomeWorkTypes)).where(LocalPushMessage2Dao.Properties.Readed.eq(false)).list();
                        break;
                    case MESSAGE_TYPE_MUSIC_STORY:
                        localNoticeMessages = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.in(mMusicStoryTypes)).where(LocalPushMessage2Dao.Properties.Readed.eq(false)).list();
                        break;
                    case MESSAGE_TYPE_SYSTEM:
                        localNoticeMessages = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.notIn(mNonSystemTypes)).where(LocalPushMessage2Dao.Properties.Readed.eq(false)).list();
                        break;
                    default:
                        break;

                }

                if (localNoticeMessages.size() > 0) {

                    for (LocalPushMessage2 localNoticeMessage : localNoticeMessages) {
                        if (!localNoticeMessage.getReaded()) {
                            localNoticeMessage.setReaded(true);
                            DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().insertOrReplace(localNoticeMessage);
                        }
                    }

                    int unReadedMessages = (int) DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.Readed.eq(false)).count();
                    subscriber.onNext(unReadedMessages);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        mUnReadCount = count;
                    }
                });
    }


    public Observable<List<LocalPushMessage2>> loadLatestMessages() {
        return Observable.create(new Observable.OnSubscribe<List<LocalPushMessage2>>() {
            @Override
            public void call(Subscriber<? super List<LocalPushMessage2>> subscriber) {
                try {
                    List<LocalPushMessage2> messages = new ArrayList<>();
                    List<LocalPushMessage2> homeWorks = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().orderDesc(LocalPushMessage2Dao.Properties.TimeStamp).limit(1).where(LocalPushMessage2Dao.Properties.MsgType.in(mHomeWorkTypes)).list();
                    long homeWorksUnReaded = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.in(mHomeWorkTypes)).where(LocalPushMessage2Dao.Properties.Readed.eq(false)).count();
                    if (homeWorks.size() > 0) {
                        LocalPushMessage2 nm = homeWorks.get(0);
                        nm.setMessageContent(nm.getMessage().message);
                        nm.setUnreadSize((int) homeWorksUnReaded);
                        homeWorks.set(0, nm);
                    } else {
                        LocalPushMessage2 local = new LocalPushMessage2();
                        local.setMsgType(201);
                        local.setUnreadSize((int) homeWorksUnReaded);
                        homeWorks.add(local);
                    }
                    homeWorks.get(0).setLocalMessageType(MESSAGE_TYPE_HOME_WORK);
                    messages.add(homeWorks.get(0));

                    List<LocalPushMessage2> musics = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().orderDesc(LocalPushMessage2Dao.Properties.TimeStamp).limit(1).where(LocalPushMessage2Dao.Properties.MsgType.in(mMusicStoryTypes)).list();
                    long musicUnReaded = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgType.in(mMusicStoryTypes)).where(LocalPushMessage2Dao.Properties.Readed.eq(false)).count();
                    if (musics.size() > 0) {
                        LocalPushMessage2 nm = musics.get(0);
                        nm.setMessageContent(nm.getMessage().message);
                        nm.setUnreadSize((int) musicUnReaded);
                        musics.set(0, nm);
                    } else {
                        LocalPushMessage2 local = new LocalPushMessage2();
                        local.setMsgType(4);
                        local.setUnreadSize((int) musicUnReaded);
                        musics.add(local);
                    }
                    musics.get(0).setLocalMessageType(MESSAGE_TYPE_MUSIC_STORY);
                    messages.add(musics.get(0));

                    List<LocalPushMessage2> systems = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().orderDesc(LocalPushMessage2Dao.Properties.TimeStamp).limit(1).where(LocalPushMessage2Dao.Properties.MsgType.notIn(mNonSystemTypes)).list();
                    long systemsUnReaded = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.Readed.eq(false)).where(LocalPushMessage2Dao.Properties.MsgType.notIn(mNonSystemTypes)).count();
                    if (systems.size() > 0) {
                        LocalPushMessage2 nm = systems.get(0);
                        nm.setMessageContent(nm.getMessage().message);
                        nm.setUnreadSize((int) systemsUnReaded);
                        systems.set(0, nm);
                    } else {
                        LocalPushMessage2 local = new LocalPushMessage2();
                        local.setMsgType(1);
                        local.setUnreadSize((int) systemsUnReaded);
                        systems.add(local);
                    }
                    systems.get(0).setLocalMessageType(MESSAGE_TYPE_SYSTEM);
                    messages.add(systems.get(0));

                    Collections.sort(messages, (first, second) -> first.getTimeStamp() > second.getTimeStamp() ? -1 : first.getTimeStamp() < second.getTimeStamp() ? 1 : 0);
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(messages);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).compose(RxUtils.applyIoSchedulers())
                .doOnNext(new Action1<List<LocalPushMessage2>>() {
                    @Override
                    public void call(List<LocalPushMessage2> localPushMessages) {

                        synchronized (mNoticeMessages) {
                            mNoticeMessages.addAll(localPushMessages);
                        }

                    }
                });
    }

    private void parseMessage(String base64Data, String msgId) throws InvalidProtocolBufferNanoException {
        Message.PushMessage noticeMessage = Message.PushMessage.parseFrom(Base64.decode(base64Data, Base64.NO_WRAP));
        LocalPushMessage2 localMessage = new LocalPushMessage2();
        localMessage.setTimeStamp(System.currentTimeMillis());
        localMessage.setMsgId(msgId);
        localMessage.setReaded(false);
        localMessage.setMsgType(noticeMessage.type);
        localMessage.setCanClick(true);
        localMessage.setOrigin(MessageNano.toByteArray(noticeMessage));
        mUnReadCount += 1;
        mNoticeMessages.add(0, localMessage);
        saveToDb(localMessage);
        noticeNewMessageReceived(localMessage);
    }

    private void noticeNewMessageReceived(LocalPushMessage2 noticeMessage) {
        NoticeMessageEvent event = new NoticeMessageEvent(NoticeMessageEventType.NOTICE_MESSAGE_EVENT_ON_NEW_MESSAGE_RECEIVED);
        event.mData = noticeMessage;
        EventManager.getInstance().postEvent(event);

        //检测是否需要弹出通知提示
        checkShowStatusBar(noticeMessage);
    }

    private void checkShowStatusBar(LocalPushMessage2 noticeMessage) {
        NotificationCompat.Builder builder = NotifycationManager.getInstance().buildCommonNotification();
        builder.setContentText(noticeMessage.getMessage().message);
        builder.setContentTitle(noticeMessage.getMessage().info.userName);
        builder.setDefaults(Notification.DEFAULT_ALL);//设置为全部默认设置
        //跳转到指定页面
        try {
            //如果当前显示的Activity是消息列表,或者如果当前显示的是消息详情，就不再在通知栏显示这条新消息

            BaseActivity ac = (BaseActivity) CurrentActivity.getInstance().getActivity();
            String curAcName = ac.getActivityName();
            if (MessageDetailActivity.class.getSimpleName().equals(curAcName))
                return;
            if (MessageActivity.class.getSimpleName().equals(curAcName))
                return;
        } catch (Exception e) {
            e.printStackTrace();
        }
        //构建跳转意图
        Intent i = new Intent(MApplication.getAppContext(), MessageActivity.class);
        PendingIntent pi = PendingIntent.getActivity(MApplication.getAppContext(), 0, i, 0);
        builder.setContentIntent(pi);
        NotifycationManager.getInstance().showNotice(builder.build());
    }

    private void saveToDb(LocalPushMessage2 localMessage) {

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().insertOrReplace(localMessage);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                    }
                });
    }

    private void updateReadState(String msgId, boolean readed) {
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {

                LocalPushMessage2 localNoticeMessage = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgId.eq(msgId)).unique();
                if (localNoticeMessage != null) {
                    localNoticeMessage.setReaded(readed);
                    DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().insertOrReplace(localNoticeMessage);
                    int unReadedMessages = (int) DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.Readed.eq(false)).count();
                    subscriber.onNext(unReadedMessages);
                }

                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        mUnReadCount = count;
                    }
                });
    }


    private void updateCanClick(String msgId, boolean canClick) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {

                LocalPushMessage2 localNoticeMessage = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.MsgId.eq(msgId)).unique();
                if (localNoticeMessage != null) {
                    localNoticeMessage.setCanClick(canClick);
                    DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().insertOrReplace(localNoticeMessage);
                }

                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {

                    }
                });
    }


    private void invokeSetAllMessageReaded() {

        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {

                List<LocalPushMessage2> localNoticeMessages = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.Readed.eq(false)).list();
                if (localNoticeMessages.size() > 0) {

                    for (LocalPushMessage2 localNoticeMessage : localNoticeMessages) {
                        if (!localNoticeMessage.getReaded()) {
                            localNoticeMessage.setReaded(true);
                            DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().insertOrReplace(localNoticeMessage);
                        }
                    }

                    int unReadedMessages = (int) DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().where(LocalPushMessage2Dao.Properties.Readed.eq(false)).count();
                    subscriber.onNext(unReadedMessages);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        mUnReadCount = count;
                    }
                });
    }

    private Observable<List<LocalPushMessage2>> loadMessage(final int limit, final int offset) {
        return Observable.create(new Observable.OnSubscribe<List<LocalPushMessage2>>() {
            @Override
            public void call(Subscriber<? super List<LocalPushMessage2>> subscriber) {

                List<LocalPushMessage2> LocalMessages = DBHelper.getInstance().getDaoSession().getLocalPushMessage2Dao().queryBuilder().orderDesc(LocalPushMessage2Dao.Properties.TimeStamp).limit(limit).offset(offset).list();
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(LocalMessages);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<List<LocalPushMessage2>>() {
                    @Override
                    public void call(List<LocalPushMessage2> localPushMessages) {

                        synchronized (mNoticeMessages) {
                            mNoticeMessages.addAll(localPushMessages);
                        }

                    }
                });
    }
}
