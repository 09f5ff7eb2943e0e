/*
 * Shows the Mine page: a list of cells between a profile header and a logout footer, filled by
 * MinePresenter through showMine. Clicking the header image or a cell hands that bean's action to
 * ActionDispatcher. The footer asks for confirmation before logging out. The presenter is told
 * whether the page is visible and refreshes each time it becomes visible.
 */
package com.caltenor.kaoji.module.exam.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.dialog.ButtonDialog;
import app.ui.dialog.DialogClickListener;
import app.action.ActionDispatcher;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.fragment.TBasePtrListViewFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CellsBean;
import com.caltenor.kaoji.bean.MineBean;
import com.caltenor.kaoji.module.exam.main.adapter.MineCellAdapter;

import java.util.List;

/**
 * 我的
 */

public class MineFragment extends TBasePtrListViewFragment<MinePresenter> implements MineView {

    private MineCellAdapter adapter;

    private ImageView avatarView;
    private TextView titleView;
    private TextView accountView;
    private TextView logoutBtn;
    /**
     * Profile from the last showMine; the header click does nothing while it is null.
     */
    private MineBean.ProfileBean profile;

    private void setupListView() {
        setListSelector(R.color.translucent);
        getListView().setCacheColorHint(getResources().getColor(R.color.translucent));
        setPullToRefreshEnabled(false);
        setLoadMoreEnabled(false);
        // Header and footer are added before setAdapter, so the list is wrapped with them from the
        // start.
        addHeaderAndFooter();
        setListDividerHeight(0);
        setAdapter(adapter = new MineCellAdapter(getContext()));
    }

    private void addHeaderAndFooter() {
        View headerView = View.inflate(getContext(), R.layout.mine_auth_info_item, null);
        avatarView = (ImageView) headerView.findViewById(R.id.iv_bg);
        titleView = (TextView) headerView.findViewById(R.id.tv_title);
        accountView = (TextView) headerView.findViewById(R.id.tv_account);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (profile == null) {
                    return;
                }
                ActionDispatcher.dispatchAction(profile.getAction(), getActivity().hashCode());
            }
        });
        getListView().addHeaderView(headerView);


        View footerView = View.inflate(getContext(), R.layout.mine_footer, null);
        logoutBtn = (TextView) footerView.findViewById(R.id.logoutBtn);
        logoutBtn.setOnClickListener(v -> {
            showLogoutConfirm(v);
        });
        getListView().addFooterView(footerView);
    }

    private void showLogoutConfirm(View v) {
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
    }

    private void dispatchVisibility(boolean visible) {
        if (presenter != null) {
            // The presenter is told the page's current visibility, true or false, on every change.
            presenter.setNeedRefresh(visible);
        }
    }

    private void bindProfile(MineBean.ProfileBean profile) {
        this.profile = profile;
        // A null profile also clears the stored one, which disables the header click, but the
        // header keeps its old text.
        if (profile == null) {
            return;
        }
        // Without a background URL the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(profile.getBg())) {
            ImageLoader.loadDefault(avatarView, profile.getBg());
        }
        titleView.setText(profile.getTitle());
        accountView.setText(profile.getAccount());
        // The logout button shows only when there is an account; a null or empty account hides it.
        logoutBtn.setVisibility(TextUtils.isEmpty(profile.getAccount()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void showMine(MineBean bean) {
        if (bean == null) {
            return;
        }
        setPageTitle(bean.getPageTitle());
        handleServiceBtn(bean.getServiceBtn());
        bindProfile(bean.getProfile());
        List<CellsBean> cells = bean.getCells();
        // A response without cells leaves the current list as it is.
        if (cells != null) {
            adapter.setItems(cells);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        setupListView();
    }

    @Override
    protected void setupListeners() {
        // The presenter is created here, so calls that reach it earlier find it null and are
        // skipped.
        presenter = new MinePresenter(getContext(), this);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the header, so the adapter here is the list's wrapping adapter. The
        // header and footer were added without data, so clicking them gives a null item and
        // nothing happens.
        CellsBean item = (CellsBean) parent.getAdapter().getItem(position);
        if (item != null) {
            ActionDispatcher.dispatchAction(item.getAction(), getActivity().hashCode());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // setUserVisibleHint can arrive before the presenter exists, so both presenter calls are
        // guarded.
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility(isVisibleToUser);
        if (isVisibleToUser) {
            if (presenter != null) {
                // Each time the page becomes visible, such as when the user swipes to it, its data
                // is requested again.
                presenter.refreshData();
            }
        }
    }
}
