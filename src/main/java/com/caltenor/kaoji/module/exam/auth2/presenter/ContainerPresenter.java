/*
 * Composes the personal-details step from two child presenters in one container: a form of info
 * items and an ID card photo card. initView creates the children once and re-adds their views on
 * each call. bindData mirrors the page-level AuthTextInfo into its own bean and passes the info
 * section and the card-image section to the children. The step is valid only when both children
 * are. Camera results and edited items reach the children through the two forwarding methods.
 */
package com.caltenor.kaoji.module.exam.auth2.presenter;

import android.content.Context;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth2.IdCardAuthPresenter;
import com.caltenor.kaoji.module.exam.auth2.view.AuthIdCardInfoView;
import com.caltenor.kaoji.module.exam.auth2.view.AuthIdInfoView;
import com.caltenor.kaoji.module.exam.auth2.view.ContainerView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class ContainerPresenter extends BaseSignPresenter<ContainerView, AuthTextInfo, IdCardAuthPresenter> {
    private IdCardPresenter idCardPresenter;
    private IdInfoPresenter idInfoPresenter;

    public ContainerPresenter(Context context, IdCardAuthPresenter presenter, ContainerView view) {
        super(context, presenter, view);
    }

    @Override
    public boolean isValid() {
        // Both child presenters are assigned in initView and are null until it has run.
        return idInfoPresenter.isValid() && idCardPresenter.isValid();
    }

    @Override
    protected void initView(ContainerView view) {
        // Each initView call starts with empty data and an emptied container. Existing child
        // presenters are reused and their root views are added again, not rebuilt.
        data = new AuthTextInfo();
        this.view.reset();
        if (idInfoPresenter == null) {
            AuthIdInfoView authIdInfoView = new AuthIdInfoView(View.inflate(getContext(), R.layout.auth_idinfo_item, null));
            idInfoPresenter = new IdInfoPresenter(getContext(), presenter, authIdInfoView);
        }
        // The info form is added first and the card second, which sets their order in the
        // container.
        this.view.container.addView(idInfoPresenter.getView().getView());
        if (idCardPresenter == null) {
            AuthIdCardInfoView infoView = new AuthIdCardInfoView(View.inflate(getContext(), R.layout.auth_idcard_info_item, null));
            idCardPresenter = new IdCardPresenter(getContext(), presenter, infoView);
        }
        this.view.container.addView(idCardPresenter.getView().getView());
    }

    @Override
    public void bindData(AuthTextInfo data) {
        // A null payload returns before anything is copied or rebound.
        if (data == null) return;
        this.data.setPageTitle(data.getPageTitle());
        this.data.setPageTitie(data.getPageTitie());
        this.data.setBtn1Color(data.getBtn1Color());
        this.data.setBtn1Name(data.getBtn1Name());
        this.data.setBtn2Color(data.getBtn2Color());
        this.data.setBtn2Name(data.getBtn2Name());
        this.data.setBtn2Switch(data.getBtn2Switch());
        this.data.setIdCardAvatarImgDemoInfo(data.getIdCardAvatarImgDemoInfo());
        this.data.setIdCardAvatarImgInfo(data.getIdCardAvatarImgInfo());
        this.data.setIdCardImgInfo(data.getIdCardImgInfo());
        this.data.setIdInfo(data.getIdInfo());

        view.refresh();

        AuthTextInfo.IdInfoBean idInfoBean = data.getIdInfo();
        // Both sections are passed on even when null. IdInfoPresenter returns early on null, after
        // its super call.
        idInfoPresenter.bindData(idInfoBean);

        AuthTextInfo.IdCardImgInfoBean idCardImgInfoBean = data.getIdCardImgInfo();
        idCardPresenter.bindData(idCardImgInfoBean);
    }

    /**
     * Results that arrive before initView has built the card presenter are dropped.
     */
    public void onIdCardImageSelected(String path) {
        if (idCardPresenter != null) {
            idCardPresenter.showSelectedImage(path);
        }
    }

    /**
     * Routes an edited item to the info form, which rebinds each row whose key matches. A call
     * made before initView is ignored.
     */
    public void onIdInfoItemUpdated(AuthTextInfo.IdInfoBean.ItemBean itemBean) {
        if (idInfoPresenter != null) {
            idInfoPresenter.updateItem(itemBean);
        }
    }
}
