/*
 * Presenter behind the message list of one type. initMessage marks every message of that type
 * read, shows the refreshing view and loads batch mIndex. Each load asks PushMessageManager for a
 * batch, hands the result to the view and then advances the counter. While registered it listens
 * on EventManager for new-message events and forwards those whose type maps to its own.
 * onMessageAction handles a row's button: for type 2 it claims a rank reward, and for type 3 it
 * opens a detail screen.
 */
package com.caltenor.kaoji.module.push.ui;

import android.content.Context;

import com.caltenor.apifactory.ApiRequestCallback;
import com.caltenor.base.module.event.EventManager;
import com.caltenor.base.mvp.SuperPtrPresenter;
import com.caltenor.base.utils.Base64Utils;
import com.caltenor.db.bean.LocalPushMessage2;
import com.caltenor.kaoji.module.game.protocol.GameApiManager;
import com.caltenor.kaoji.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.kaoji.module.push.NoticeMessageEvent;
import com.caltenor.kaoji.module.push.PushMessageManager;
import com.caltenor.kaoji.module.video.VideoCommentActivity;
import com.caltenor.proto.Concert;
import com.caltenor.proto.Data;
import com.caltenor.proto.Exercisebook;
import com.caltenor.proto.Message;

import java.util.List;

public class MessagePresenter extends SuperPtrPresenter<PushMessageView> {

    private int mMsgType = PushMessageManager.MESSAGE_TYPE_SYSTEM;
    private int mIndex = 0;

    public MessagePresenter(Context context, PushMessageView baseView, int msgType) {
        super(context, baseView);
        // Registration happens here and is undone only in onDestroy, so a presenter that is never
        // destroyed keeps receiving events.
        EventManager.getInstance().register(this);
        mMsgType = msgType;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onPullDownRefresh(int lastItem) {
    }

    @Override
    public void onPullUpLoadMore(int lastItem) {
        loadMessage(mIndex);
    }

    public void initMessage() {
        PushMessageManager.getInstance().setAllMessageReadedByMsgType(mMsgType);
        showRefreshingView();
        loadMessage(mIndex);
    }

    public void loadMessage(int index) {
        // Results arrive through the subscription; mIndex advances after every delivered batch,
        // empty ones included, so the next pull-up asks for the following batch.
        PushMessageManager.getInstance().getMessageListByMsgType(mMsgType, index).subscribe(data -> {
            hideAllRefreshingView();
            getView().onMessageLoad(data);
            mIndex++;
        });
    }

    public void requestReward() {

    }

    //ON MESSAGE RECEIVED
    public void onEventMainThread(NoticeMessageEvent event) {
        // The stored type code is converted by getLocalMessageType to a list category before being
        // compared with mMsgType, so only messages for this list are inserted.
        if (PushMessageManager.getInstance().getLocalMessageType(event.mData.getMsgType()) == mMsgType) {
            getView().onNewMessageReceived(event.mData);
        }
    }

    public void onMessageAction(LocalPushMessage2 message) {
        if (message.getMessage().type == 2) {
            try {
                // The param is Base64 text whose decoded bytes are a RankReward; its weekNo
                // selects the reward to claim. Decode, parse or request failures land in the catch
                // and are only printed.
                Concert.RankReward reward = Concert.RankReward.parseFrom(Base64Utils.decode(message.getMessage().param));
                GameApiManager.getInstance().recvReward(reward.weekNo).setApiRequestCallback(new ApiRequestCallback<Concert.recvRewardResp>() {
                    @Override
                    public void onSuccess(Concert.recvRewardResp data) {
                        hideAllRefreshingView();
                        // The stored flag is updated before the view is told to disable the row's
                        // button.
                        PushMessageManager.getInstance().updateCanClick(message.getMsgId());
                        getView().onMessageClickStateChanged(message.getMsgId(), false);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        hideAllRefreshingView();
                        showErrormessage(errorMsg);
                        // Besides showing the error, failure code 1001 disables the button, just
                        // as success does.
                        if (code == 1001) {
                            getView().onMessageClickStateChanged(message.getMsgId(), false);
                        }
                    }
                }).go();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (message.getMessage().type == 3) {
            //True to Jump to ExerciseBook Detail Activity
            try {
                Message.TaskComplete taskComplete = Message.TaskComplete.parseFrom(Base64Utils.decode(message.getMessage().param));
                // A checked message opens its exercise book; an unchecked one opens the video
                // comments and is then marked checked and read.
                if (message.getChecked()) {
                    Exercisebook.ExerciseBook eBook = new Exercisebook.ExerciseBook();
                    eBook.eId = taskComplete.eId;
                    eBook.title = taskComplete.title;
                    ExericsBookDetailActivity.enter(eBook);
                } else {
                    // Only the video path is filled in on the demo passed along with the video id.
                    Data.multimediaDemo video = new Data.multimediaDemo();
                    video.demoPath = taskComplete.videoPath;
                    VideoCommentActivity.enter(taskComplete.videoId, video);
                    PushMessageManager.getInstance().setMessageChecked(message.getMsgId());
                    PushMessageManager.getInstance().setMessageReaded(message.getMsgId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
