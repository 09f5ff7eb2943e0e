/*
 * Lays out the avatar section as two child presenters stacked in one container: an upload card and
 * a demo card. initView creates each child the first time and re-adds its root view on every call.
 * bindData copies the page-level AuthTextInfo into this presenter's own bean, then passes the
 * avatar demo section and the avatar upload section to the matching child. The section is valid
 * only when both children are, and an image path picked elsewhere reaches the upload child through
 * onAvatarImageSelected.
 */
package com.caltenor.kaoji.module.exam.auth2.presenter;

import android.content.Context;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.bean.IdCardAvatarImgDemoInfoBean;
import com.caltenor.kaoji.bean.IdCardAvatarImgInfoBean;
import com.caltenor.kaoji.module.exam.auth2.IdCardAuthPresenter;
import com.caltenor.kaoji.module.exam.auth2.view.AuthAvatarDemoView;
import com.caltenor.kaoji.module.exam.auth2.view.AuthAvatarView;
import com.caltenor.kaoji.module.exam.auth2.view.ContainerView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class AvatarContainerPresenter extends BaseSignPresenter<ContainerView, AuthTextInfo, IdCardAuthPresenter> {
    /**
     * Created on the first initView and kept on later calls, so a re-run of initView keeps the
     * bound state and listeners already on the child.
     */
    private AvatarUploadPresenter avatarUploadPresenter;
    private AvatarDemoPresenter avatarDemoPresenter;

    public AvatarContainerPresenter(Context context, IdCardAuthPresenter presenter, ContainerView view) {
        super(context, presenter, view);
    }

    @Override
    public boolean isValid() {
        // Both children are assigned in initView and are null until it has run.
        return avatarDemoPresenter.isValid() && avatarUploadPresenter.isValid();
    }

    @Override
    protected void initView(ContainerView view) {
        // Each initView call starts with empty data and an emptied container. Existing child
        // presenters are reused rather than re-inflated.
        data = new AuthTextInfo();
        this.view.reset();
        if (avatarUploadPresenter == null) {
            AuthAvatarView authIdInfoView = new AuthAvatarView(View.inflate(getContext(), R.layout.auth_avatar_item, null));
            avatarUploadPresenter = new AvatarUploadPresenter(getContext(), presenter, authIdInfoView);
        }
        // The upload view is added before the demo view, so it comes first in the container's
        // child order.
        this.view.container.addView(avatarUploadPresenter.getView().getView());
        if (avatarDemoPresenter == null) {
            AuthAvatarDemoView infoView = new AuthAvatarDemoView(View.inflate(getContext(), R.layout.auth_avatar_demo_item, null));
            avatarDemoPresenter = new AvatarDemoPresenter(getContext(), presenter, infoView);
        }
        this.view.container.addView(avatarDemoPresenter.getView().getView());
    }

    @Override
    public void bindData(AuthTextInfo data) {
        // A null payload leaves the previous data and both children as they were.
        if (data == null) return;
        // Fields are copied one at a time into the bean made in initView rather than replacing
        // that bean.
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

        IdCardAvatarImgDemoInfoBean idInfoBean = data.getIdCardAvatarImgDemoInfo();
        // The demo child is skipped when its section is absent and keeps what it showed before,
        // while the upload child below is called whether or not its section is present.
        if (idInfoBean != null) avatarDemoPresenter.bindData(idInfoBean);

        IdCardAvatarImgInfoBean idCardImgInfoBean = data.getIdCardAvatarImgInfo();
        avatarUploadPresenter.bindData(idCardImgInfoBean);
    }

    /**
     * A path that arrives before initView has created the upload child is ignored.
     */
    public void onAvatarImageSelected(String path) {
        if (avatarUploadPresenter != null) {
            avatarUploadPresenter.showSelectedImage(path);
        }
    }
}
