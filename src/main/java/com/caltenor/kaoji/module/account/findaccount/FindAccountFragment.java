/*
 * Lets the user enter text, submit it to FindAccountPresenter and then see the returned accounts
 * listed in place of the search form. Back first swaps the list for the form again, then finishes
 * the activity. Tapping a row dispatches that row's action, and a LoginEvent on the event bus
 * finishes the activity.
 */
package com.caltenor.kaoji.module.account.findaccount;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.base.module.event.EventBus;
import com.caltenor.base.session.LoginEvent;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.FindAccountBean;
import com.caltenor.kaoji.module.account.findaccount.adapter.FindAccountAdapter;

public class FindAccountFragment extends TBaseFragment<FindAccountPresenter> implements FindAccountView, AdapterView.OnItemClickListener {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.loginBtn)
    TextView loginBtn;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.findLayout)
    View layoutFind;

    private FindAccountAdapter accountAdapter;

    private void initAccountList() {
        accountAdapter = new FindAccountAdapter(getContext());
        listView.setAdapter(accountAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_find_account;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy so a LoginEvent can close the screen while
        // the fragment lives.
        EventBus.getInstance().register(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search button is enabled only while the field holds at least one character;
                // spaces alone count as text.
                loginBtn.setEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
        // The adapter has to exist before showAccounts, onBackPress or onItemClick use it.
        initAccountList();
    }

    @Override
    public void showAccounts(FindAccountBean findAccountBean) {
        // A null response leaves the search form visible and unchanged.
        if (findAccountBean == null) return;
        setPageTitle(findAccountBean.getPageTitle());
        handleServiceBtn(findAccountBean.getServiceBtn());
        // Swaps the search form for the result list; onBackPress undoes this swap.
        layoutFind.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        tvTip.setText(findAccountBean.getFindUserTitle());
        accountAdapter.setAccounts(findAccountBean.getList());
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        presenter = new FindAccountPresenter(getContext(), this);
    }

    /**
     * 返回的时候要拦截
     */
    @Override
    public void onBackPress() {
        // List visibility is the only state that records which step the screen is on; emptying the
        // adapter and restoring the tip text puts the form back as it was at the start.
        if (listView.getVisibility() == View.VISIBLE) {
            //显示的是列表
            listView.setVisibility(View.GONE);
            layoutFind.setVisibility(View.VISIBLE);
            accountAdapter.setAccounts(null);
            tvTip.setText(R.string.TxtFindAccountTips);
        } else {
            // Back pressed on the form step closes the whole activity instead of only popping this
            // fragment.
            getActivity().finish();
        }
    }

    @OnClick(R.id.loginBtn)
    void clickLogin() {
        // The field's text is sent as typed, with no trimming, so leading or trailing spaces reach
        // the request.
        String mobile = etContent.getText().toString();
        presenter.findAccount(mobile);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    public void onEventMainThread(LoginEvent event) {
        // Any login posted while this fragment is registered closes the host activity.
        getActivity().finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<FindAccountBean.AccountBean> datas = accountAdapter.getAccounts();
        // position indexes the adapter's current list, so it relies on the list that setAccounts
        // last received; this fragment's hashCode is passed along with the row's action.
        ActionDispatcher.dispatchAction(datas.get(position).getItemAction(), hashCode());
    }
}
