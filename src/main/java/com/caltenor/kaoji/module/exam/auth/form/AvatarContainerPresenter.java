/*
 * Builds the photo step of the form: an upload section and a sample section, each run by its own
 * child presenter and stacked in one container view. initView hides the container and adds both
 * child roots. bindData copies the page config, shows the container and passes each child its
 * part. Validity checks and taken photos are forwarded to the children, which share the parent
 * ExamAuthPresenter.
 */
package com.caltenor.kaoji.module.exam.auth.form;

import android.content.Context;
import android.view.View;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.AuthTextInfo;
import com.caltenor.kaoji.bean.IdCardAvatarImgDemoInfoBean;
import com.caltenor.kaoji.bean.IdCardAvatarImgInfoBean;
import com.caltenor.kaoji.module.exam.auth.ExamAuthPresenter;
import com.caltenor.kaoji.module.exam.auth.view.AuthAvatarDemoView;
import com.caltenor.kaoji.module.exam.auth.view.AuthAvatarView;
import com.caltenor.kaoji.module.exam.auth.view.ContainerView;
import com.caltenor.kaoji.module.exam.sign.presenter.BaseSignPresenter;

public class AvatarContainerPresenter extends BaseSignPresenter<ContainerView, AuthTextInfo, ExamAuthPresenter> {
    /**
     * Both children are created in initView, and isValid and bindData use them without null
     * checks, so initView must have run first.
     */
    private AvatarDemoPresenter avatarDemoPresenter;
    private AvatarPresenter avatarPresenter;

    public AvatarContainerPresenter(Context context, ExamAuthPresenter examAuthPresenter, ContainerView view) {
        super(context, examAuthPresenter, view);
    }

    @Override
    protected void initView(ContainerView view) {
        this.data = new AuthTextInfo();

        // The container stays hidden until bindData receives non-null data.
        this.view.hide();
        // The null checks keep an existing child presenter if initView runs again. Its root is
        // still added to the container each time.
        if (avatarPresenter == null) {
            final AuthAvatarView avatarView = new AuthAvatarView(View.inflate(getContext(), R.layout.auth_avatar_item, null));
            avatarPresenter = new AvatarPresenter(getContext(), this.presenter, avatarView);
        }
        this.view.container.addView(avatarPresenter.getView().getView());

        if (avatarDemoPresenter == null) {
            final AuthAvatarDemoView avatarDemoView = new AuthAvatarDemoView(View.inflate(getContext(), R.layout.auth_avatar_demo_item, null));
            avatarDemoPresenter = new AvatarDemoPresenter(getContext(), this.presenter, avatarDemoView);
        }
        this.view.container.addView(avatarDemoPresenter.getView().getView());


    }

    @Override
    public boolean isValid() {
        // The sample section always reports valid, so in practice the result is whether the upload
        // section has an image stored in the submit data.
        return avatarDemoPresenter.isValid() && avatarPresenter.isValid();
    }

    @Override
    public void bindData(AuthTextInfo data) {
        // Null config leaves the container hidden and both children unbound.
        if (data == null) {
            return;
        }
        // Every page field is copied into this presenter's own AuthTextInfo instead of keeping the
        // caller's object.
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

        IdCardAvatarImgDemoInfoBean avatarDemoInfo = data.getIdCardAvatarImgDemoInfo();
        // The sample section is optional. When its info is absent it is never bound, so its views
        // keep their earlier content.
        if (avatarDemoInfo != null) {
            avatarDemoPresenter.bindData(avatarDemoInfo);
        }

        IdCardAvatarImgInfoBean avatarImgInfo = data.getIdCardAvatarImgInfo();
        // The upload info is passed without a null check, and AvatarPresenter.bindData reads it
        // directly, so this step needs the config to include it.
        avatarPresenter.bindData(avatarImgInfo);
    }

    /**
     * Only the upload section takes photos. The call is ignored until initView has created it.
     */
    public void onPhotoTaken(String path) {
        if (avatarPresenter != null) {
            avatarPresenter.onPhotoTaken(path);
        }
    }

}
