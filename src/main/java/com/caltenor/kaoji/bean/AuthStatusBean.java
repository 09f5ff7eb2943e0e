/*
 * Describes the state of an authorization status page as nested display data. The outer object
 * adds a ConfigBean and a BtnBean to the BaseData fields. ConfigBean holds the status string,
 * title, image, a DescBean with a titled list of text lines, a remark, two ID-card image blocks
 * and a list of form entries. Nothing is computed: each getter returns exactly what its setter
 * stored. Nested objects and lists are kept by reference, so a caller that changes a returned list
 * also changes this bean.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

public class AuthStatusBean extends BaseData {

    private ConfigBean config;
    private BtnBean btn;


    public BtnBean getBtn() {
        return btn;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setBtn(BtnBean btn) {
        this.btn = btn;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * The main body of the status page. Each of its fields can be null on its own, so readers
     * should check every nested block before using it.
     */
    public static class ConfigBean {

        /**
         * The status arrives as a String rather than an enum. Any comparison against expected
         * values happens outside this class, and unknown values pass through unchanged.
         */
        private String status;
        private String img;
        private DescBean desc;
        private String title;
        private String titleColor;

        /**
         * A color string paired with img, kept verbatim like every other color field in this bean.
         */
        private String imgBgColor;
        private RemarkBean remark;
        private IdCardAvatarImgInfoBean idCardAvatarImgInfo;
        /**
         * Form entries are kept in the order given. The list may be null or empty, and this bean
         * never copies, filters or sorts it.
         */
        private List<FromBean> form;
        /**
         * The image block for the ID card itself, stored separately from the avatar block above.
         */
        private IdCardImgInfoBean idCardImgInfo;

        public DescBean getDesc() {
            return desc;
        }

        public String getStatus() {
            return status;
        }

        public List<FromBean> getForm() {
            return form;
        }

        public IdCardAvatarImgInfoBean getIdCardAvatarImgInfo() {
            return idCardAvatarImgInfo;
        }

        public IdCardImgInfoBean getIdCardImgInfo() {
            return idCardImgInfo;
        }

        public RemarkBean getRemark() {
            return remark;
        }

        public String getImg() {
            return img;
        }

        public String getImgBgColor() {
            return imgBgColor;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setDesc(DescBean desc) {
            this.desc = desc;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setForm(List<FromBean> form) {
            this.form = form;
        }

        public void setIdCardAvatarImgInfo(IdCardAvatarImgInfoBean idCardAvatarImgInfo) {
            this.idCardAvatarImgInfo = idCardAvatarImgInfo;
        }

        public void setIdCardImgInfo(IdCardImgInfoBean idCardImgInfo) {
            this.idCardImgInfo = idCardImgInfo;
        }

        public void setRemark(RemarkBean remark) {
            this.remark = remark;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgBgColor(String imgBgColor) {
            this.imgBgColor = imgBgColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        /**
         * Settings for one image slot: a key, a title, hint text with its colors, a demo image,
         * and a width and height.
         */
        public static class IdCardAvatarImgInfoBean {
            /**
             * The key identifies this slot's entry; the bean does not check it for emptiness or
             * uniqueness.
             */
            private String key;
            private String hint;
            private String hintColor;
            private String txtColor;
            private String title;
            private String demoImg;
            /**
             * width and height are ints that default to 0 when never set. No unit or aspect ratio
             * is enforced here, so any code dividing by them must guard against 0.
             */
            private int width;
            private int height;

            public String getDemoImg() {
                return demoImg;
            }

            public int getHeight() {
                return height;
            }

            public String getHint() {
                return hint;
            }

            public String getHintColor() {
                return hintColor;
            }

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }

            public String getTxtColor() {
                return txtColor;
            }

            public int getWidth() {
                return width;
            }

            public void setDemoImg(String demoImg) {
                this.demoImg = demoImg;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setHint(String hint) {
                this.hint = hint;
            }

            public void setHintColor(String hintColor) {
                this.hintColor = hintColor;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTxtColor(String txtColor) {
                this.txtColor = txtColor;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * An explanatory text block: a title with its color and an ordered list of ItemBean lines,
         * each with its own text color.
         */
        public static class DescBean {

            private String title;
            private String titleColor;
            private List<ItemBean> items;

            public List<ItemBean> getItems() {
                return items;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public void setItems(List<ItemBean> items) {
                this.items = items;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            /**
             * One line of description text with its color; either field may be null.
             */
            public static class ItemBean {

                private String txtColor;
                private String txt;

                public String getTxt() {
                    return txt;
                }

                public String getTxtColor() {
                    return txtColor;
                }

                public void setTxt(String txt) {
                    this.txt = txt;
                }

                public void setTxtColor(String txtColor) {
                    this.txtColor = txtColor;
                }
            }
        }


    }

}
