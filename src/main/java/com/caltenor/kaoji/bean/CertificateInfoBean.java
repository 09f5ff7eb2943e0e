/*
 * Couples a BtnModel with a nested ConfigBean that carries a form list, an IdCardAvatar demo info
 * object, an image string with its background colour, a RemarkBean, and a title with its colour.
 * The outer class adds nothing beyond the two references, and the nested class is plain storage as
 * well. Lists and objects pass through the getters by reference, so edits made by a caller show up
 * on the stored instance.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class CertificateInfoBean extends BaseData {
    private BtnModel btn;
    private ConfigBean config;


    public BtnModel getBtn() {
        return btn;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setBtn(BtnModel btn) {
        this.btn = btn;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Nested and static, so it can be created without an outer CertificateInfoBean; it is a
     * different type from ConfigResp.ConfigBean despite the shared simple name.
     */
    public static class ConfigBean {
        /**
         * Uses the same FromBean element type as CertificateConfirm.form, so one list type serves
         * both beans.
         */
        private List<FromBean> form;
        private IdCardAvatarImgDemoInfoBean idCardAvatarImgDemoInfo;
        private String img;
        private String imgBgColor;
        private RemarkBean remark;
        private String title;
        private String titleColor;

        public List<FromBean> getForm() {
            return form;
        }

        public IdCardAvatarImgDemoInfoBean getIdCardAvatarImgDemoInfo() {
            return idCardAvatarImgDemoInfo;
        }

        public String getImg() {
            return img;
        }

        public String getImgBgColor() {
            return imgBgColor;
        }

        public RemarkBean getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setForm(List<FromBean> form) {
            this.form = form;
        }

        public void setIdCardAvatarImgDemoInfo(IdCardAvatarImgDemoInfoBean idCardAvatarImgDemoInfo) {
            this.idCardAvatarImgDemoInfo = idCardAvatarImgDemoInfo;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgBgColor(String imgBgColor) {
            this.imgBgColor = imgBgColor;
        }

        public void setRemark(RemarkBean remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }
    }
}
