/*
 * Describes an identity-check form page as nested display data on top of BaseData. The top level
 * holds a page title and two buttons, each with a name and color; the second button also has a
 * switch string and an ActionBean. It also holds a flag for uploading the ID-card image before the
 * check, plus blocks for the ID-card image, the avatar image and its demo, the ID fields and the
 * certificate image requirements. IdInfoBean lists input fields as ItemBean entries and can carry
 * a CheckBeforeSubmit that pairs an ActionBean with a raw Gson JsonObject. Every accessor only
 * stores or returns a reference; no validation or conversion happens here.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonObject;

import java.util.List;

public class AuthTextInfo extends BaseData {

    /**
     * pageTitie is a separate field from the pageTitle inherited from BaseData; setting one leaves
     * the other unchanged.
     */
    private String pageTitie;
    private String btn1Name;
    private String btn1Color;
    /**
     * btn2Switch is a String, not a boolean. Whatever text arrives is kept as is, and its meaning
     * is left to the code that reads this bean.
     */
    private String btn2Switch;
    private String btn2Name;
    private String btn2Color;
    /**
     * Only the second button has an action. The first button has a name and color but no action
     * field in this class.
     */
    private ActionBean btn2Action;
    /**
     * This is a primitive boolean, so it stays false unless explicitly set to true.
     */
    private boolean uploadIdCardImgBeforeCheck;
    /**
     * Image settings for the ID-card photo, using the nested IdCardImgInfoBean declared below.
     */
    private IdCardImgInfoBean idCardImgInfo;
    private IdCardAvatarImgInfoBean idCardAvatarImgInfo;
    private IdCardAvatarImgDemoInfoBean idCardAvatarImgDemoInfo;
    private IdInfoBean idInfo;

    /**
     * The certificate image requirements are held apart from the ID-card blocks and may be null.
     */
    private CertificateImgRequire certificateImgRequire;

    public String getBtn1Color() {
        return btn1Color;
    }

    public String getBtn1Name() {
        return btn1Name;
    }

    public ActionBean getBtn2Action() {
        return btn2Action;
    }

    public String getBtn2Color() {
        return btn2Color;
    }

    public String getBtn2Name() {
        return btn2Name;
    }

    public String getBtn2Switch() {
        return btn2Switch;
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

    public IdCardImgInfoBean getIdCardImgInfo() {
        return idCardImgInfo;
    }

    public IdInfoBean getIdInfo() {
        return idInfo;
    }

    public String getPageTitie() {
        return pageTitie;
    }

    public boolean isUploadIdCardImgBeforeCheck() {
        return uploadIdCardImgBeforeCheck;
    }

    public void setBtn1Color(String btn1Color) {
        this.btn1Color = btn1Color;
    }

    public void setBtn1Name(String btn1Name) {
        this.btn1Name = btn1Name;
    }

    public void setBtn2Action(ActionBean btn2Action) {
        this.btn2Action = btn2Action;
    }

    public void setBtn2Color(String btn2Color) {
        this.btn2Color = btn2Color;
    }

    public void setBtn2Name(String btn2Name) {
        this.btn2Name = btn2Name;
    }

    public void setBtn2Switch(String btn2Switch) {
        this.btn2Switch = btn2Switch;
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

    public void setIdCardImgInfo(IdCardImgInfoBean idCardImgInfo) {
        this.idCardImgInfo = idCardImgInfo;
    }

    public void setIdInfo(IdInfoBean idInfo) {
        this.idInfo = idInfo;
    }

    public void setPageTitie(String pageTitie) {
        this.pageTitie = pageTitie;
    }

    public void setUploadIdCardImgBeforeCheck(boolean uploadIdCardImgBeforeCheck) {
        this.uploadIdCardImgBeforeCheck = uploadIdCardImgBeforeCheck;
    }

    /**
     * Settings for one upload slot: a title, a hint, a demo image with its own hint, texts and
     * images for the add and retake buttons, an imgUrl, a key and a notNull int, with colors for
     * several of these texts.
     */
    public static class IdCardImgInfoBean {

        private String imgUrl;
        private String title;
        private String hint;
        private String hintColor;
        /**
         * notNull is an int rather than a boolean, so its meaning depends on the numeric value
         * sent. It defaults to 0 when never set.
         */
        private int notNull;
        private String addBtnHint;
        private String addBtnImg;
        private String reTakeBtnHint;
        private String titleColor;
        private String demoImg;
        /**
         * The key names this slot; nothing here checks that it is non-empty or unique.
         */
        private String key;
        private String addBtnHintColor;
        private String demoHintColor;
        private String btnBgImg;
        private String demoHint;

        public String getAddBtnHint() {
            return addBtnHint;
        }

        public String getAddBtnHintColor() {
            return addBtnHintColor;
        }

        public String getAddBtnImg() {
            return addBtnImg;
        }

        public String getBtnBgImg() {
            return btnBgImg;
        }

        public String getDemoHint() {
            return demoHint;
        }

        public String getDemoHintColor() {
            return demoHintColor;
        }

        public String getDemoImg() {
            return demoImg;
        }

        public String getHint() {
            return hint;
        }

        public String getHintColor() {
            return hintColor;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getKey() {
            return key;
        }

        public int getNotNull() {
            return notNull;
        }

        public String getReTakeBtnHint() {
            return reTakeBtnHint;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        public void setAddBtnHint(String addBtnHint) {
            this.addBtnHint = addBtnHint;
        }

        public void setAddBtnHintColor(String addBtnHintColor) {
            this.addBtnHintColor = addBtnHintColor;
        }

        public void setAddBtnImg(String addBtnImg) {
            this.addBtnImg = addBtnImg;
        }

        public void setBtnBgImg(String btnBgImg) {
            this.btnBgImg = btnBgImg;
        }

        public void setDemoHint(String demoHint) {
            this.demoHint = demoHint;
        }

        public void setDemoHintColor(String demoHintColor) {
            this.demoHintColor = demoHintColor;
        }

        public void setDemoImg(String demoImg) {
            this.demoImg = demoImg;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setHintColor(String hintColor) {
            this.hintColor = hintColor;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setNotNull(int notNull) {
            this.notNull = notNull;
        }

        public void setReTakeBtnHint(String reTakeBtnHint) {
            this.reTakeBtnHint = reTakeBtnHint;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }
    }

    /**
     * Describes the block of ID text fields: a title and hint with their colors, the ordered list
     * of input items, and an optional check to run before submitting.
     */
    public static class IdInfoBean {

        private CheckBeforeSubmit checkBeforeSubmit;
        private String hint;
        private String title;
        private String hintColor;
        /**
         * The list is reached through getItem and setItem while the field is named items. That
         * difference matters to any code that maps by field name rather than by accessor name.
         */
        private List<ItemBean> items;

        public CheckBeforeSubmit getCheckBeforeSubmit() {
            return checkBeforeSubmit;
        }

        public String getHint() {
            return hint;
        }

        public String getHintColor() {
            return hintColor;
        }

        public List<ItemBean> getItem() {
            return items;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleColor() {
            return titleColor;
        }

        /**
         * titleColor is declared after the getters but works like every other field; where a field
         * is declared has no effect on its accessors.
         */
        private String titleColor;


        public void setCheckBeforeSubmit(CheckBeforeSubmit checkBeforeSubmit) {
            this.checkBeforeSubmit = checkBeforeSubmit;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setHintColor(String hintColor) {
            this.hintColor = hintColor;
        }

        public void setItem(List<ItemBean> items) {
            this.items = items;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleColor(String titleColor) {
            this.titleColor = titleColor;
        }

        /**
         * Pairs an ActionBean with appendData. appendData is a Gson JsonObject kept unparsed, so
         * any keys sent with it are held without needing a matching Java type.
         */
        public static class CheckBeforeSubmit {

            private ActionBean action;
            /**
             * The JsonObject is returned by reference, so edits made through getAppendData change
             * the object this bean holds.
             */
            private JsonObject appendData;

            public ActionBean getAction() {
                return action;
            }

            public JsonObject getAppendData() {
                return appendData;
            }

            public void setAction(ActionBean action) {
                this.action = action;
            }

            public void setAppendData(JsonObject appendData) {
                this.appendData = appendData;
            }
        }

        /**
         * One input field of the ID form: a key, title, value, hint, type, keyboard, length limit,
         * notNull flag, two time strings, colors, an optional input-check action and a datas list
         * of strings.
         */
        public static class ItemBean {

            /**
             * keyboard and type are free strings. Which values are meaningful is decided by the
             * code that reads them, not here.
             */
            private String keyboard;
            private String value;
            /**
             * showTime and startTime are kept as strings, so this bean does no date parsing or
             * time-zone handling.
             */
            private String showTime;
            private String txtColor;
            private String hint;
            private String hintColor;
            private String type;
            private String startTime;
            private String key;
            /**
             * maxLength and notNull are primitive ints and read as 0 when never set. A limit of 0
             * therefore cannot be told apart from a missing one.
             */
            private int maxLength;
            private String titleColor;
            private int notNull;
            private String title;
            /**
             * An optional action for checking this field's input; it is null unless set.
             */
            private ActionBean checkInputAction;
            /**
             * datas is kept exactly as stored. It may be null or empty, and it is not copied on
             * get or set.
             */
            private List<String> datas;

            public ActionBean getCheckInputAction() {
                return checkInputAction;
            }

            public List<String> getDatas() {
                return datas;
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

            public String getKeyboard() {
                return keyboard;
            }

            public int getMaxLength() {
                return maxLength;
            }

            public int getNotNull() {
                return notNull;
            }

            public String getShowTime() {
                return showTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public String getTxtColor() {
                return txtColor;
            }

            public String getType() {
                return type;
            }

            public String getValue() {
                return value;
            }

            public void setCheckInputAction(ActionBean checkInputAction) {
                this.checkInputAction = checkInputAction;
            }

            public void setDatas(List<String> datas) {
                this.datas = datas;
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

            public void setKeyboard(String keyboard) {
                this.keyboard = keyboard;
            }

            public void setMaxLength(int maxLength) {
                this.maxLength = maxLength;
            }

            public void setNotNull(int notNull) {
                this.notNull = notNull;
            }

            public void setShowTime(String showTime) {
                this.showTime = showTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            public void setTxtColor(String txtColor) {
                this.txtColor = txtColor;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
