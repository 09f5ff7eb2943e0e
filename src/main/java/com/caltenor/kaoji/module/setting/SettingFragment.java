/*
 * Settings list with a masked phone number in a header and a logout button in a footer.
 * setupListView turns off paging, adds the header and footer, then fills a SettingAdapter with
 * spacers and rows in a fixed order. onItemClick compares the tapped item by reference with the
 * stored item fields to choose a destination. Logout happens only after the user confirms it in a
 * dialog.
 */
package com.caltenor.kaoji.module.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.ui.dialog.ButtonDialog;
import app.ui.dialog.DialogClickListener;
import app.storage.StorageUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caltenor.afdl.util.StringMasker;
import com.caltenor.base.activity.WebViewActivity;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.session.SessionManager;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.module.account.pwd.ChangePwdActivity;
import com.caltenor.kaoji.module.setting.feedback.FeedBackActivity;
import com.caltenor.kaoji.ui.views.model.SettingItem;

public class SettingFragment extends TBasePtrListViewFragment {

    SettingAdapter adapter;
    /**
     * Counts up from 0 as items are built and is never reset. Seven items are added, so they get
     * indexes 0 to 6.
     */
    private int itemIndex;
    private TextView phoneText;

    private SettingItem phoneItem;
    private SettingItem certificationItem;
    private SettingItem passwordItem;
    private SettingItem feedbackItem;
    private SettingItem protocolItem;
    private SettingItem versionItem;

    private void setupListView() {
        setPullToRefreshEnabled(false);
        setLoadMoreEnabled(false);
        // Runs before buildSettingItems, which writes into phoneText, and before setAdapter, since
        // older ListView versions reject header views added after an adapter is set.
        addHeaderAndFooter();
        setListDividerHeight(0);
        adapter = new SettingAdapter(getContext());
        setAdapter(adapter);
        buildSettingItems();
    }

    private String getAuthStatusText() {
        // Maps the status code to a label: 0 none, 1 in review, 2 success, 3 failed.
        int authStatus = SessionManager.getInstance().getStudentStatus();
        int resId = 0;
        switch (authStatus) {
            case 3:
                resId = R.string.TxtAuthFail;
                break;
            case 1:
                resId = R.string.TxtAuthInReview;
                break;
            case 0:
                resId = R.string.TxtAuthNone;
                break;
            case 2:
                resId = R.string.TxtAuthSuccess;
                break;
        }
        // resId 0 marks an unknown status, which then shows as an empty subtitle.
        return resId == 0 ? "" : getString(resId);
    }

    private void buildSettingItems() {
        // The header shows the profile phone number with its middle part masked.
        phoneText.setText(StringMasker.maskMiddle(SessionManager.getInstance().getProfile().getPhone()));
        phoneItem = new SettingItem();
        phoneItem.index = itemIndex++;
        // The list starts with a spacer row, which onItemClick ignores.
        phoneItem.section = true;
        adapter.add(phoneItem);

        certificationItem = new SettingItem(itemIndex++, getString(R.string.TxtCertification), R.drawable.ic_setting_shiming_normal);
        certificationItem.subtitle = getAuthStatusText();
        adapter.add(certificationItem);

        // The phoneItem field now points at this second spacer; the first spacer stays in the
        // adapter.
        phoneItem = new SettingItem();
        phoneItem.index = itemIndex++;
        phoneItem.section = true;
        adapter.add(phoneItem);

        passwordItem = new SettingItem();
        passwordItem.index = itemIndex++;
        passwordItem.section = false;
        passwordItem.title = getString(R.string.TxtChangePwd);
        adapter.add(passwordItem);

        feedbackItem = new SettingItem();
        feedbackItem.index = itemIndex++;
        feedbackItem.section = false;
        feedbackItem.title = getString(R.string.TxtFeedBack);
        adapter.add(feedbackItem);

        protocolItem = new SettingItem();
        protocolItem.index = itemIndex++;
        protocolItem.section = false;
        protocolItem.title = getString(R.string.TxtSettingProtocol);
        adapter.add(protocolItem);

        versionItem = new SettingItem();
        versionItem.index = itemIndex++;
        versionItem.section = false;
        versionItem.title = getString(R.string.TxtVersionNumber);
        // The version row shows no arrow, and onItemClick has no branch for it.
        versionItem.arrowVisible = false;
        // A versionName x is shown as "Vx". An empty name shows "V", and a null name shows "Vnull"
        // through string concatenation.
        versionItem.subtitle = "V" + getVersionName(getContext());
        adapter.add(versionItem);
    }

    private void addHeaderAndFooter() {
        View headerView = View.inflate(getContext(), R.layout.setting_mobile_item, null);
        phoneText = headerView.findViewById(R.id.left_text);
        getListView().addHeaderView(headerView);

        View footerView = View.inflate(getContext(), R.layout.setting_footer, null);
        // Tapping the footer's logout button opens the confirmation dialog rather than logging out
        // directly.
        footerView.findViewById(R.id.logoutBtn).setOnClickListener(view -> showLogoutDialog(view));
        getListView().addFooterView(footerView);
    }

    private void showLogoutDialog(View view) {
        // Memory is cleared as soon as the dialog opens, even if the user then cancels.
        StorageUtils.clearMemory();
        ButtonDialog.ButtonDialogBuilder builder = new ButtonDialog.ButtonDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.TxtLogoutConfirmMessage));
        builder.setConfirmButtonBackground(R.drawable.alert_btn_bg);
        builder.setClickListener(new DialogClickListener() {
            @Override
            public void onConfirm() {
                // Only the confirm button logs out and navigates away.
                LoginManager.getInstance().logoutAndNavigate(getActivity());
            }
        });
        builder.create().show();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public String getEmptyText() {
        return null;
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        setupListView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Uses the ListView's own adapter, whose positions include the header and footer. Those
        // return a null item and exit on the next line.
        SettingItem item = (SettingItem) parent.getAdapter().getItem(position);
        if (item == null) return;
        if (item.section) return;
        // Runs for every non-spacer row, including the version row, which matches no branch below.
        StorageUtils.clearMemory();
        // Reference comparison works because the fields hold the very objects added to the
        // adapter.
        if (item == certificationItem) {
            //认证
            ARouter.getInstance().build("/pages/path/auth/detail").navigation();
        } else if (item == passwordItem) {
            //修改密码
            Intent intent = new Intent(getActivity(), ChangePwdActivity.class);
            startActivity(intent);
        } else if (item == feedbackItem) {
            //反馈
            Intent intent = new Intent(getActivity(), FeedBackActivity.class);
            startActivity(intent);
        } else if (item == protocolItem) {
            //用户协议
            WebViewActivity.start(getActivity(), "https://app.example/h5/user_agreement.html", "");
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    protected void setupListeners() {

    }

    /**
     * Returns "" when the package lookup fails.
     */
    public String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
