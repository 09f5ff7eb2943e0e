/*
 * Renders a certification status page from an AuthStatusBean passed to showAuthStatus, the
 * AuthStatusView callback of the AuthStatusPresenter created in afterInit with this fragment as
 * its view. Each section is applied only when its part of the bean is present: the page title and
 * service buttons on the host activity, the action button, the header image and status, the remark
 * block, the item list, and an optional form inflated from a stub. Tapping the action button
 * dispatches the action of the button bound most recently, together with the host activity's hash
 * code.
 */
package com.caltenor.kaoji.module.exam.auth;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import app.action.ActionDispatcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltenor.base.common.image.ImageLoader;
import com.caltenor.base.fragment.TBaseFragment;
import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AuthStatusBean;
import com.caltenor.kaoji.bean.BtnBean;
import com.caltenor.kaoji.bean.FromBean;
import com.caltenor.kaoji.bean.RemarkBean;
import com.caltenor.kaoji.bean.ServiceBtn;
import com.caltenor.kaoji.module.exam.auth.adapter.AuthItemAdapter;
import com.caltenor.kaoji.module.exam.auth.view.AuthStatusContentView;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;

import java.util.List;

public class AuthStatusFragment extends TBaseFragment<AuthStatusPresenter> implements AuthStatusView {

    @BindView(R.id.ll_img)
    View llImg;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.ll_item)
    View llItem;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.mUIListView)
    QMUIWrapContentListView mUiListView;

    @BindView(R.id.ll_remark)
    View llRemark;
    @BindView(R.id.tv_remark_title)
    TextView tvRemarkTitle;
    @BindView(R.id.tv_remark_desc)
    TextView tvRemarkDesc;

    @BindView(R.id.subAuthContent)
    ViewStub subAuthContent;
    /**
     * Created on the first bean with a non-empty form; a ViewStub can be inflated only once, so
     * later binds reuse this view.
     */
    private AuthStatusContentView contentView;
    @BindView(R.id.actionBtn)
    TextView actionBtn;

    /**
     * Replaced by a fresh adapter whenever the desc section carries items.
     */
    private AuthItemAdapter adapter;
    /**
     * Holds the button from the last bind; it stays null when that bean had no button, which makes
     * taps do nothing.
     */
    private BtnBean btnBean;

    @Override
    public void setLayoutResource() {
        layoutResId = R.layout.fragment_auth_status;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        presenter = new AuthStatusPresenter(getContext()
                , this);
    }

    private void initAdapter() {
        adapter = new AuthItemAdapter(getContext());
        mUiListView.setAdapter(adapter);
    }


    @OnClick(R.id.actionBtn)
    void clickBtn() {
        if (btnBean == null) return;
        ActionDispatcher.dispatchAction(btnBean.getAction(), getActivity().hashCode());
    }

    @Override
    public void showAuthStatus(AuthStatusBean bean) {
        // A null bean leaves every view as it was.
        if (bean == null) return;
        // The hosting activity, whatever activity is in front. A null activity only skips the
        // title and service buttons.
        AuthStatusActivity activity = (AuthStatusActivity) getActivity();
        if (activity != null) {
            if (!TextUtils.isEmpty(bean.getPageTitle()))
                activity.setTitleHtml(bean.getPageTitle());
            ServiceBtn serviceBtn = bean.getServiceBtn();
            // Right-hand buttons change only when the service block asks to handle them; otherwise
            // the current ones stay.
            if (serviceBtn != null && serviceBtn.isHandleIt()) {
                activity.setRightButtons(serviceBtn.getBtns());
            }
        }
        //操作按钮
        bindActionBtn(bean.getBtn());
        //其他配置
        AuthStatusBean.ConfigBean config = bean.getConfig();
        // Without config, the image, remark, item and form sections keep what they showed before,
        // while the title and button are already applied.
        if (config == null) return;
        //图片部分
        if (!TextUtils.isEmpty(config.getImgBgColor())) {
            // Colors are trimmed before Color.parseColor, so " #FF8800 " becomes "#FF8800"; a
            // string it cannot parse throws, and nothing after it is bound.
            llImg.setBackgroundColor(Color.parseColor(config.getImgBgColor().trim()));
        }
        //图标
        if (!TextUtils.isEmpty(config.getImg())) {
            ImageLoader.loadDefault(ivIcon, config.getImg());
        }
        //标题
        if (!TextUtils.isEmpty(config.getTitle())) tvStatus.setText(config.getTitle());
        //标题颜色
        if (!TextUtils.isEmpty(config.getTitleColor()))
            tvStatus.setTextColor(Color.parseColor(config.getTitleColor().trim()));

        //图标下方备注项
        RemarkBean remark = config.getRemark();
        // A remark that reports isEmpty() is hidden like a null one; when it is shown, a missing
        // title or text is set to "" so the text from an earlier bind does not linger.
        if (remark == null || remark.isEmpty()) {
            llRemark.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(remark.getTitle())) tvRemarkTitle.setText(remark.getTitle());
            else tvRemarkTitle.setText("");
            if (!TextUtils.isEmpty(remark.getTitleColor()))
                tvRemarkTitle.setTextColor(Color.parseColor(remark.getTitleColor().trim()));
            if (!TextUtils.isEmpty(remark.getText())) tvRemarkDesc.setText(remark.getText());
            else tvRemarkDesc.setText("");
            if (!TextUtils.isEmpty(remark.getTxtColor()))
                tvRemarkDesc.setTextColor(Color.parseColor(remark.getTxtColor().trim()));
        }
        //项目部分
        AuthStatusBean.ConfigBean.DescBean desc = config.getDesc();
        if (desc == null) {
            llItem.setVisibility(View.GONE);
        } else {
            llItem.setVisibility(View.VISIBLE);
            // An empty title clears the text, while the title color keeps its last value if none
            // is given.
            if (TextUtils.isEmpty(desc.getTitle())) tvItemTitle.setText("");
            else tvItemTitle.setText(desc.getTitle());
            if (!TextUtils.isEmpty(desc.getTitleColor()))
                tvItemTitle.setTextColor(Color.parseColor(desc.getTitleColor().trim()));
            List<AuthStatusBean.ConfigBean.DescBean.ItemBean> items = desc.getItems();
            // A null item list keeps the previous list on screen; otherwise a new adapter replaces
            // the one set up in initAdapter.
            if (items != null) {
                adapter = new AuthItemAdapter(getContext());
                mUiListView.setAdapter(adapter);
                adapter.setItems(items);
            }
        }
        //表单部分
        List<FromBean> form = config.getForm();
        // A null or empty form list leaves the stub untouched, and a form that was already
        // inflated stays as it was; bindForm receives the whole config, not just the list.
        if (form != null && form.size() != 0) {
            if (contentView == null) contentView = new AuthStatusContentView(subAuthContent.inflate());
            contentView.bindForm(config);
        }
    }

    private void bindActionBtn(BtnBean btn) {
        // Stored before the null check so that a bean without a button also disables taps.
        btnBean = btn;
        if (btn == null) return;
        // Visibility is set only here; a later null button returns early and leaves the button as
        // it was.
        actionBtn.setVisibility(View.VISIBLE);
        // A btnSwitch of 1 enables the button with its optional custom color; any other value,
        // such as 0 or 2, disables it and applies the btn_disable color.
        if (btn.getBtnSwitch() == 1) {
            actionBtn.setEnabled(true);
            if (!TextUtils.isEmpty(btn.getBtnColor())) {
                actionBtn.setBackgroundColor(Color.parseColor(btn.getBtnColor().trim()));
            }
        } else {
            actionBtn.setEnabled(false);
            actionBtn.setBackgroundColor(getResources().getColor(R.color.btn_disable));
        }
        // An empty hint keeps the current label.
        if (!TextUtils.isEmpty(btn.getBtnHint())) actionBtn.setText(btn.getBtnHint());
    }
}
