/*
 * Builds a profile and settings screen as a fixed list of ImproveItem rows shown through
 * ImproveAdapter. The fragment handles every row click and both switch toggles. initViews loads
 * the session student, wires the adapter, then creates the rows; onResume rewrites the
 * session-driven fields and redraws. The presenter created in afterInit calls back with reward
 * counts and the bound teacher, and these update the same row objects. Clicks are dispatched by
 * comparing the clicked view's tag against the row fields by reference, so those fields must
 * remain the very objects added to the adapter.
 */
package com.caltenor.kaoji.module.setting.improve;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.storage.StorageUtils;
import app.ui.dialog.ButtonDialog;
import app.ui.dialog.DialogClickListener;

import butterknife.BindView;

import com.caltenor.afdl.views.ThrottledClickListener;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.util.drawable.DrawableCache;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.pwd.ChangePwdActivity;
import com.caltenor.kaoji.module.danmaku.buy.BuyDanmakuActivity;
import com.caltenor.kaoji.module.setting.avatar.ChangeAvatarActivity;
import com.caltenor.kaoji.module.setting.feedback.FeedBackActivity;
import com.caltenor.kaoji.module.setting.nick.ChangeNickActivity;
import com.caltenor.kaoji.utils.GameBgmManager;
import com.caltenor.kaoji.utils.sound.SoundEffectManager;
import com.caltenor.proto.Data;
import com.caltenor.proto.User;
import com.suke.widget.SwitchButton;

import java.util.List;

public class ImproveFragment extends TBaseFragment<ImprovePresenter>
        implements ImproveView, SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private ImproveAdapter adapter;

    private Data.Student student;

    private ImproveItem avatarItem;
    private ImproveItem nickItem;
    private ImproveItem teacherItem;

    /**
     * Holds the last name received in onTeacherLoaded, so refreshItems can show it again on later
     * resumes. It stays empty until a teacher arrives.
     */
    private String teacherName = "";
    private ImproveItem feedbackItem;
    private ImproveItem faqItem;
    private ImproveItem protocolItem;
    private ImproveItem logoutItem;
    private ImproveItem danmakuItem;
    private ImproveItem passwordItem;
    private ImproveItem bgmItem;
    private ImproveItem soundItem;

    private void initRecycler() {
        this.adapter = new ImproveAdapter();
        // itemClickListener is a field initializer, so it already exists here. Both listeners are
        // set before the adapter is attached and starts creating holders.
        this.adapter.itemClickListener = itemClickListener;
        this.adapter.switchListener = this;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerview.setAdapter(this.adapter);
    }

    /**
     * Adds rows in screen order, fourteen in all: avatar, nickname, teacher, danmaku, divider,
     * background-music switch, sound switch, divider, password, feedback, FAQ, protocol, logout
     * footer, divider. Needs student and adapter already set by initViews.
     */
    private void initItems() {
        //个人头像
        this.avatarItem = new ImproveItem();
        this.avatarItem.type = ImproveAdapter.USER_AVATAR;
        this.avatarItem.title = getString(R.string.TxtEditAvatar);
        this.avatarItem.leftIcon = DrawableCache.abilitySettingIcon;
        this.avatarItem.iconUrl = student.headPortrait;
        this.adapter.addItem(avatarItem);
        //个人昵称
        this.nickItem = new ImproveItem();
        this.nickItem.type = ImproveAdapter.NORMAL_CELL;
        this.nickItem.title = getString(R.string.TxtNickPrefix);
        this.nickItem.leftIcon = DrawableCache.abilitySettingIcon;
        this.adapter.addItem(nickItem);
        //绑定老师
        this.teacherItem = new ImproveItem();
        this.teacherItem.type = ImproveAdapter.NORMAL_CELL;
        this.teacherItem.title = getString(R.string.TxtSettingBindTeacher);
        this.teacherItem.rightText = getString(R.string.TxtSettingBindTeacherHint);
        this.adapter.addItem(teacherItem);
        //弹幕
        this.danmakuItem = new ImproveItem();
        this.danmakuItem.type = ImproveAdapter.NORMAL_CELL;
        this.danmakuItem.title = getString(R.string.TxtVideoDanmakuTitle);
        this.danmakuItem.leftIcon = DrawableCache.countSettingIcon;
        this.danmakuItem.secondText = String.valueOf(student.comment);
        this.adapter.addItem(danmakuItem);
        //divider
        ImproveItem divider1 = new ImproveItem();
        divider1.type = ImproveAdapter.COMMON_DIVIDER;
        this.adapter.addItem(divider1);
        //背景音乐
        this.bgmItem = new ImproveItem();
        this.bgmItem.type = ImproveAdapter.SWITCH;
        this.bgmItem.title = getString(R.string.TxtGameBgm);
        // Both switches start from their stored settings.
        this.bgmItem.checked = GameBgmManager.getInstance().isBgmEnable();
        this.adapter.addItem(bgmItem);
        //按键音效
        this.soundItem = new ImproveItem();
        this.soundItem.type = ImproveAdapter.SWITCH;
        this.soundItem.title = getString(R.string.TxtButtonSoundEffect);
        this.soundItem.checked = SoundEffectManager.getInstance().isSoundEffectEnable();
        this.adapter.addItem(soundItem);
        //divider
        ImproveItem divider2 = new ImproveItem();
        divider2.type = ImproveAdapter.COMMON_DIVIDER;
        this.adapter.addItem(divider2);


        this.passwordItem = new ImproveItem();
        this.passwordItem.type = ImproveAdapter.NORMAL_CELL;
        this.passwordItem.title = getString(R.string.TxtChangePwd);
        this.adapter.addItem(passwordItem);

        this.feedbackItem = new ImproveItem();
        this.feedbackItem.type = ImproveAdapter.NORMAL_CELL;
        this.feedbackItem.title = getString(R.string.TxtFeedBack);
        this.adapter.addItem(feedbackItem);

        this.faqItem = new ImproveItem();
        this.faqItem.type = ImproveAdapter.NORMAL_CELL;
        this.faqItem.title = getString(R.string.TxtFAQ);
        this.adapter.addItem(faqItem);

        this.protocolItem = new ImproveItem();
        this.protocolItem.type = ImproveAdapter.NORMAL_CELL;
        this.protocolItem.title = getString(R.string.TxtSettingProtocol);
        this.adapter.addItem(protocolItem);

        logoutItem = new ImproveItem();
        logoutItem.type = ImproveAdapter.CELL_FOOTER;
        adapter.addItem(logoutItem);

        //divider
        ImproveItem divider3 = new ImproveItem();
        divider3.type = ImproveAdapter.COMMON_DIVIDER;
        this.adapter.addItem(divider3);
        // A single notification after all the adds, since addItem does not notify.
        this.adapter.notifyDataSetChanged();
    }

    private ThrottledClickListener itemClickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            // The tag is the ImproveItem set in bind. For the footer, the tag is read from its
            // logout button.
            ImproveItem tag = (ImproveItem) v.getTag();
            if (tag == null) return;
            // Runs before the branch tests, so it happens on any tagged click. That includes
            // divider rows, which match no branch below.
            StorageUtils.trimCache();
            if (tag == faqItem) {
                WebViewActivity.start(getActivity(), "https://app.example/index/help/issue.html", "");
            } else if (tag == protocolItem) {
                WebViewActivity.start(getActivity(), "https://app.example/h5/user_agreement.html", "");
            } else if (tag == feedbackItem) {
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
            } else if (tag == nickItem) {
                startActivity(new Intent(getActivity(), ChangeNickActivity.class));
            } else if (tag == avatarItem) {
                startActivity(new Intent(getActivity(), ChangeAvatarActivity.class));
            } else if (tag == logoutItem) {
                // Logout is gated by a confirmation dialog; only onConfirm logs out and navigates
                // away.
                ButtonDialog.ButtonDialogBuilder builder = new ButtonDialog.ButtonDialogBuilder(getActivity());
                builder.setTitle(getString(R.string.TxtLogoutConfirmMessage));
                builder.setConfirmButtonBackground(R.drawable.alert_btn_bg);
                builder.setClickListener(new DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        LoginManager.getInstance().logoutAndNavigate(getActivity());
                    }
                });
                builder.create().show();
            } else if (teacherItem == tag) {
                SessionManager.getInstance().openTeacherBinding();
            } else if (danmakuItem == tag) {
                //to buy danmaku
                BuyDanmakuActivity.start();
            } else if (passwordItem == tag) {
                startActivity(new Intent(getActivity(), ChangePwdActivity.class));
            }
        }
    };

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_improve_profile;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // initRecycler must run before initItems, which adds rows to the adapter that initRecycler
        // creates.
        student = SessionManager.getInstance().getStudent();
        initRecycler();
        initItems();
    }

    @Override
    protected void afterInit() {
        // The presenter's constructor reads the session student's teacherId, so the session must
        // already hold a student here.
        presenter = new ImprovePresenter(getContext(), this);
    }


    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // For SWITCH rows the adapter sets this tag on the SwitchButton itself. Each switch
        // persists its own setting.
        ImproveItem tag = (ImproveItem) view.getTag();
        if (tag == bgmItem) {
            GameBgmManager.getInstance().updateBgmEnable(isChecked);
        } else if (tag == soundItem) {
            SoundEffectManager.getInstance().updateSoundEffectEnableState(isChecked);
        }
        // Written back so that a later rebind, which calls setChecked(item.checked), shows the new
        // state instead of the initial one.
        tag.checked = isChecked;
    }

    @Override
    public void onTeacherLoaded(Data.Teacher teacher) {
        // A null teacher leaves the teacher row as it was.
        if (teacher != null) {
            teacherName = teacher.name;
            this.teacherItem.rightText = teacherName;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up changes made in the nickname, avatar or teacher
        // screens opened from this list.
        refreshItems();
    }

    private void refreshItems() {
        // Re-reads the session student and relies on initItems having created the rows. For
        // example, with teacherId 0 the teacher row shows the bind hint. With a nonzero id it
        // shows teacherName, which stays empty until onTeacherLoaded has run.
        student = SessionManager.getInstance().getStudent();
        this.avatarItem.iconUrl = student.headPortrait;
        // The nickname and the danmaku right text are set only here, so they appear from the first
        // resume on.
        this.nickItem.rightText = student.nickName;
        this.teacherItem.rightText = SessionManager.getInstance().getStudent().teacherId == 0 ? getString(R.string.TxtSettingBindTeacherHint) : teacherName;
        this.danmakuItem.secondText = String.valueOf(student.comment);
        this.danmakuItem.rightText = getString(R.string.TxtBuyDanmaku);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRewardsLoaded(List<User.RewardInfo> rewardInfoList) {
        // Reward codes 1 and 2 fill the second line of the avatar and nickname rows; other codes
        // are skipped. A zero or negative amount leaves the previous text. For example, {item 2,
        // amount 3} makes the nickname row show a second line of "3".
        for (int i = 0; i < rewardInfoList.size(); i++) {
            User.RewardInfo rewardInfo = rewardInfoList.get(i);
            switch (rewardInfo.item) {
                case 1:
                    //奖励头像
                    if (rewardInfo.amount > 0) {
                        avatarItem.secondText = "" + rewardInfo.amount;
                    }
                    break;
                case 2:
                    //奖励昵称
                    if (rewardInfo.amount > 0) {
                        nickItem.secondText = "" + rewardInfo.amount;
                    }
                    break;
            }
        }
        // One redraw after the whole list has been applied.
        adapter.notifyDataSetChanged();
    }
}
