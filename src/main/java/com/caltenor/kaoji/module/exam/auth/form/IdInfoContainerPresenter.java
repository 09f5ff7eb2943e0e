/*
 * Builds the identity step of the form: a personal details section and an ID card photo section,
 * each with its own child presenter, stacked in one container view. initView hides the container
 * and adds both roots. bindData copies the page config, shows the container and passes each child
 * its part. Validity needs both children, and taken photos go to the card section only.
 */
package com.caltenor.kaoji.module.exam.auth.form;

import android.content.Context;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.module.exam.auth.ExamAuthPresenter;
import com.caltenor.kaoji.module.exam.auth.view.AuthIdCardInfoView;
import com.caltenor.kaoji.module.exam.auth.view.AuthIdInfoView;
import com.caltenor.kaoji.module.exam.auth.view.ContainerView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class IdInfoContainerPresenter extends BaseSignPresenter<ContainerView, AuthTextInfo, ExamAuthPresenter> {
    /**
     * Both children are created in initView, and isValid and bindData use them without null
     * checks, so initView must run first.
     */
    private IdInfoPresenter idInfoPresenter;
    private IdCardPresenter idCardPresenter;

    public IdInfoContainerPresenter(Context context, ExamAuthPresenter examAuthPresenter, ContainerView view) {
        super(context, examAuthPresenter, view);
    }

    @Override
    protected void initView(ContainerView view) {
        this.data = new AuthTextInfo();

        // Hidden until bindData receives non-null data.
        this.view.hide();
        // The null checks keep an existing child presenter if initView runs again. Its root is
        // still added to the container each time.
        if (idInfoPresenter == null) {
            final AuthIdInfoView idInfoView = new AuthIdInfoView(View.inflate(getContext(), R.layout.auth_idinfo_item, null));
            idInfoPresenter = new IdInfoPresenter(getContext(), this.presenter, idInfoView);
        }
        this.view.container.addView(idInfoPresenter.getView().getView());

        if (idCardPresenter == null) {
            final AuthIdCardInfoView idCardView = new AuthIdCardInfoView(View.inflate(getContext(), R.layout.auth_idcard_info_item, null));
            idCardPresenter = new IdCardPresenter(getContext(), this.presenter, idCardView);
        }
        this.view.container.addView(idCardPresenter.getView().getView());
    }

    @Override
    public boolean isValid() {
        // This short-circuits, so the card section is checked only when the details section is
        // valid.
        return idInfoPresenter.isValid() && idCardPresenter.isValid();
    }

    @Override
    public void bindData(AuthTextInfo data) {
        // Null config leaves the container hidden and the children unbound.
        if (data == null) {
            return;
        }
        // Every page field is copied into this presenter's own AuthTextInfo.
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

        this.view.show();

        AuthTextInfo.IdInfoBean idInfo = data.getIdInfo();
        // Both child infos are passed without null checks, so the config must carry them;
        // IdCardPresenter.bindData reads its info directly.
        idInfoPresenter.bindData(idInfo);

        AuthTextInfo.IdCardImgInfoBean idCardImgInfo = data.getIdCardImgInfo();
        idCardPresenter.bindData(idCardImgInfo);
    }

    /**
     * Only the ID card section takes photos. The call is ignored until initView has created it.
     */
    public void onPhotoTaken(String path) {
        if (idCardPresenter != null) {
            idCardPresenter.onPhotoTaken(path);
        }
    }
}
