/*
 * Fragment that lists the push messages of one message type, read from the REQUEST_INT_TYPE
 * argument and defaulting to the system type. It owns a MessageAdapter and a MessagePresenter: the
 * presenter loads batches and reports them through the PushMessageView callbacks, which update the
 * adapter's list. Tapping a row opens a screen chosen by invokeMessageClick from the message's
 * type, while a row's action button goes through onMessageClicked to the presenter.
 * Pull-to-refresh is turned off, so only loading more fetches data.
 */
package com.caltenor.kaoji.module.push.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.db.bean.LocalPushMessage2;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.column.ColumnDetailActivity;
import com.caltenor.kaoji.module.homework.detail.ExericsBookDetailActivity;
import com.caltenor.kaoji.module.push.PushMessageManager;
import com.caltenor.kaoji.module.video.VideoCommentActivity;
import com.caltenor.kaoji.utils.sound.CommonSoundEffecUtils;
import com.caltenor.proto.Exercisebook;
import com.caltenor.proto.Message;

import java.util.List;

public class MessageFragment extends TBasePtrListViewFragment<MessagePresenter> implements PushMessageView, MessageActionClickListener {
    private MessageAdapter mMessageAdapter;
    private int mMessageType = PushMessageManager.MESSAGE_TYPE_SYSTEM;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Reads the type from the arguments; getArguments() returns null for a fragment created
        // without arguments, which would throw here.
        initData();
        setPullToRefreshEnabled(false);
        getListView().setBackgroundColor(getResources().getColor(R.color.common_block_bg));
        setListDividerHeight(0);
        getPullToRefreshList().setBackgroundColor(getResources().getColor(R.color.common_block_bg));
        mMessageAdapter = new MessageAdapter(getContext(), this);
        setAdapter(mMessageAdapter);
    }

    @Override
    public void onStartRefreshing() {

    }

    @Override
    public String getEmptyTxt() {
        return getString(R.string.TxtNoMessage);
    }

    @Override
    public Drawable getEmptyListDrawable() {
        return super.getEmptyListDrawable();
    }

    @Override
    protected void initPresenter() {
        // The presenter is built with mMessageType and at once marks that type read and requests
        // its first batch.
        mPresenter = new MessagePresenter(getContext(), this, mMessageType);
        mPresenter.initMessage();
    }

    @Override
    public void onEmptyViewClick() {

    }

    @Override
    public View inflateEmptyView() {
        // The empty view is inflated once and the same instance is returned on later calls.
        if (mListEmptyView == null) {
            mListEmptyView = View.inflate(getActivity(), R.layout.message_empty_view, null);
            mListTextView = (TextView) mListEmptyView.findViewById(R.id.empty_content);
            mListTextView.setOnClickListener(view -> {
                onEmptyViewClick();
            });
        }
        return mListEmptyView;
    }

    @Override
    public void onLoadMoreBegin() {
        // Passes the number of rows the adapter already holds as the index of the batch to fetch.
        mPresenter.loadMessage(mMessageAdapter.getCount());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalPushMessage2 message = (LocalPushMessage2) parent.getAdapter().getItem(position);
        // Rows without a param have no target, so taps on them do nothing; any parse or launch
        // failure is caught and only printed.
        if (!TextUtils.isEmpty(message.getMessage().param)) {
            CommonSoundEffecUtils.playCommonItemSoundEffect();
            try {
                MessageFragment.invokeMessageClick(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onNewMessageReceived(LocalPushMessage2 localPushMessage2) {
        // New messages are inserted at index 0, so the newest appears at the top.
        mMessageAdapter.getDataList().add(0, localPushMessage2);
        mMessageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageLoad(List<LocalPushMessage2> data) {
        // An empty batch means there is nothing more to fetch, so loading more is switched off;
        // the empty-view check runs in both cases.
        if (data.size() > 0) {
            mMessageAdapter.setDataList(true, data);
        } else {
            setLoadMoreEnabled(false);
        }
        showDataEmptyView();
    }

    @Override
    public void onMessageClickStateChanged(String id, boolean state) {
        // The search stops at the first message with a matching id; the redraw makes show()
        // re-read canClick and update that row's button.
        for (LocalPushMessage2 msg : mMessageAdapter.getDataList()) {
            if (msg.getMsgId().equals(id)) {
                msg.setCanClick(state);
                mMessageAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onMessageClicked(LocalPushMessage2 message) {
        mPresenter.onMessageAction(message);
    }

    private void initData() {
        mMessageType = getArguments().getInt("REQUEST_INT_TYPE", PushMessageManager.MESSAGE_TYPE_SYSTEM);
    }

    private static void invokeMessageClick(LocalPushMessage2 msg) throws Exception {
        // Each case parses the stored params with the proto for its type: 201 and 202 open the
        // exercise book named by bookId, 3 opens comments for videoId, 5 opens the column given by
        // columnId, 4 opens column 1 without parsing, and any other type does nothing.
        switch (msg.getMsgType()) {
            case 201: {
                Exercisebook.ExerciseBook eBook = new Exercisebook.ExerciseBook();
                // parseFrom throws on malformed params, and the exception propagates to
                // onItemClick, which catches it.
                Message.MsgNewTask newTask = Message.MsgNewTask.parseFrom(msg.getParams());
                eBook.eId = newTask.bookId;
                ExericsBookDetailActivity.enter(eBook);
            }
            break;
            case 3: {
                Message.TaskComplete taskComplete = Message.TaskComplete.parseFrom(msg.getParams());
                VideoCommentActivity.enter(taskComplete.videoId);
            }
            break;
            case 202: {
                Exercisebook.ExerciseBook eBook = new Exercisebook.ExerciseBook();
                Message.MsgTaskExpiration taskExpiration = Message.MsgTaskExpiration.parseFrom(msg.getParams());
                eBook.eId = taskExpiration.bookId;
                ExericsBookDetailActivity.enter(eBook);
            }
            break;
            case 4: {
                ColumnDetailActivity.enter(1);
            }
            break;
            case 5: {
                Message.MsgColumnMsgRecommendation recommendation = Message.MsgColumnMsgRecommendation.parseFrom(msg.getParams());
                ColumnDetailActivity.enter(recommendation.columnId);
            }
            break;
            default:
                break;
        }
    }
}
