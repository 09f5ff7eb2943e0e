/*
 * Fills a container inside a given root with up to two cards taken from a CertificateConfigBean: a
 * photo-upload card and a demo card. Each card is created and added to the container the first
 * time a config carries its bean. After that it is only rebound, so repeated bindConfig calls add
 * no duplicate views. getAvatarHolder exposes the upload card so callers can push a picked image
 * into it.
 */
package app.cert.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.certificate.presenter.CertificateImagePresenter;

import com.caltenor.kaoji.R;
import com.caltenor.kaoji.bean.CertificateConfigBean;
import com.caltenor.kaoji.bean.IdCardAvatarImgDemoInfoBean;
import com.caltenor.kaoji.bean.IdCardAvatarImgInfoBean;

import java.lang.ref.WeakReference;

public class CertificateAvatarSection {
    private WeakReference<Context> contextRef;
    private View root;
    private CertificateImagePresenter listener;

    private LinearLayout container;

    private AvatarUploadHolder avatarHolder;
    private DemoAvatarHolder demoHolder;

    public CertificateAvatarSection(Context context, View root, CertificateImagePresenter listener) {
        this.contextRef = new WeakReference<>(context);
        this.root = root;
        this.listener = listener;
        initView();
    }

    private void initView() {
        container = root.findViewById(R.id.ll_container);
    }

    /**
     * Returns null until a config with avatar info has been bound.
     */
    public AvatarUploadHolder getAvatarHolder() {
        return avatarHolder;
    }

    /**
     * A null config is ignored. A config missing either sub-bean leaves that card as it was,
     * neither removed nor hidden.
     */
    public void bindConfig(CertificateConfigBean configData) {
        if (configData == null) {
            return;
        }
        IdCardAvatarImgInfoBean idCardAvatarImgInfo = configData.getIdCardAvatarImgInfo();
        if (idCardAvatarImgInfo != null) {
            // The upload card is checked and added before the demo card. On a first call that
            // carries both beans, the upload card therefore comes first in the container.
            if (avatarHolder == null) {
                avatarHolder = new AvatarUploadHolder(contextRef.get(), listener);
                container.addView(avatarHolder.getView());
            }
            avatarHolder.bindInfo(idCardAvatarImgInfo);
        }

        IdCardAvatarImgDemoInfoBean idCardAvatarImgDemoInfo = configData.getIdCardAvatarImgDemoInfo();
        if (idCardAvatarImgDemoInfo != null) {
            if (demoHolder == null) {
                demoHolder = new DemoAvatarHolder(contextRef.get());
                container.addView(demoHolder.getView());
            }
            demoHolder.bind(idCardAvatarImgDemoInfo);
        }
    }
}
