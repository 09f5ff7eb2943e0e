/*
 * Bundles the settings for one certificate image step: a BtnModel, the CertificateImgRequire
 * limits, and two IdCardAvatar info objects of different types. Each getter returns the stored
 * object itself, so changes made through it reach this instance.
 */
package com.caltenor.kaoji.bean;

public class CertificateConfigBean extends BaseData {
    private BtnModel btn;
    private CertificateImgRequire certificateImgRequire;
    private IdCardAvatarImgDemoInfoBean idCardAvatarImgDemoInfo;
    /**
     * Separate from idCardAvatarImgDemoInfo and typed differently, so the two are set
     * independently and either may be null while the other is present.
     */
    private IdCardAvatarImgInfoBean idCardAvatarImgInfo;

    public BtnModel getBtn() {
        return btn;
    }

    public CertificateImgRequire getCertificateImgRequire() {
        return certificateImgRequire;
    }

    public IdCardAvatarImgDemoInfoBean getIdCardAvatarImgDemoInfo() {
        return idCardAvatarImgDemoInfo;
    }

    public IdCardAvatarImgInfoBean getIdCardAvatarImgInfo() {
        return idCardAvatarImgInfo;
    }

    public void setBtn(BtnModel btn) {
        this.btn = btn;
    }

    public void setCertificateImgRequire(CertificateImgRequire certificateImgRequire) {
        this.certificateImgRequire = certificateImgRequire;
    }

    public void setIdCardAvatarImgDemoInfo(IdCardAvatarImgDemoInfoBean idCardAvatarImgDemoInfo) {
        this.idCardAvatarImgDemoInfo = idCardAvatarImgDemoInfo;
    }

    public void setIdCardAvatarImgInfo(IdCardAvatarImgInfoBean idCardAvatarImgInfo) {
        this.idCardAvatarImgInfo = idCardAvatarImgInfo;
    }
}
