package com.caltenor.kaoji.module.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.afdl.util.CurrentActivity;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.kaoji.module.game.handbook.HandBookActivity;
import com.caltenor.kaoji.module.push.ui.MessageActivity;
import com.caltenor.kaoji.module.rank.RankActivity;

/**
 * Holds the menu buttons. The home screen wires exam, book, bind and setting itself; the other
 * four ids are routed to onClick. The menu hides before the chosen screen opens.
 */
public class MenuStubView extends BaseTaskView {


    @BindView(R.id.examBtn)
    public TextView mExamBtn;
    @BindView(R.id.bookBtn)
    public TextView mBookBtn;
    @BindView(R.id.bindBtn)
    public TextView mBindBtn;
    @BindView(R.id.settingBtn)
    public TextView mSettingBtn;
    @BindView(R.id.rankBtn)
    public TextView mRankBtn;
    @BindView(R.id.messageBtn)
    public TextView mMessageBtn;
    @BindView(R.id.buyDanmakuBtn)
    public TextView mBuyDanmakuBtn;

    public MenuStubView(View view) {
        super(view);
    }

    /**
     * musicStoryBtn gets click handling but has no field.
     */
    @OnClick({R.id.rankBtn, R.id.messageBtn, R.id.buyDanmakuBtn, com.caltenor.kaoji.R.id.musicStoryBtn})
    public void onClick(View view) {
        hideView();
        Activity activity = CurrentActivity.getInstance().getActivity();
        switch (view.getId()) {
            case R.id.rankBtn://排行榜
                activity.startActivity(new Intent(activity, RankActivity.class));
                break;
            case R.id.messageBtn://消息
                MessageActivity.enter();
                break;
            case R.id.buyDanmakuBtn://购买弹幕
                BuyDanmakuActivity.start();
                break;
            case R.id.musicStoryBtn://音乐故事
                HandBookActivity.enter(activity);
                break;
        }
    }

    /**
     * The message button is marked while unread messages wait.
     */
    public void updateMessageAlert(boolean hasNewMessage) {
        mMessageBtn.setSelected(hasNewMessage);
    }
}
