/*
 * Wraps one ConfigBean that splits configuration into four parts: app values, a feedback page, a
 * login page and a Resources group. Every class in the file is plain storage, and the nested
 * classes are static, so each can be built on its own and attached to its parent with a setter.
 * Getters hand back the stored objects, so calling a setter on the result of getApp() changes the
 * data held by this response. Any field left unset keeps its Java default: null for objects and
 * strings, 0 for ints.
 */
package com.caltenor.kaoji.bean;

public class ConfigResp extends BaseData {
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Same simple name as CertificateInfoBean.ConfigBean but a different type; where both are in
     * scope, at least one has to be written in qualified form.
     */
    public static class ConfigBean {
        private AppBean app;
        private FeedbackBean feedback;
        private LoginPageBean loginPage;
        /**
         * Resolves to the nested Resources class declared just below, since that member type is in
         * scope here.
         */
        private Resources resources;

        public AppBean getApp() {
            return app;
        }

        public FeedbackBean getFeedback() {
            return feedback;
        }

        public LoginPageBean getLoginPage() {
            return loginPage;
        }

        public Resources getResources() {
            return resources;
        }

        public void setApp(AppBean app) {
            this.app = app;
        }

        public void setFeedback(FeedbackBean feedback) {
            this.feedback = feedback;
        }

        public void setLoginPage(LoginPageBean loginPage) {
            this.loginPage = loginPage;
        }

        public void setResources(Resources resources) {
            this.resources = resources;
        }

        /**
         * An int and a string. downloadNow is an int, so it can take more than two values, and an
         * unset one reads 0; this class gives no meaning to the numbers.
         */
        public static class Resources {
            private int downloadNow;
            /**
             * Kept as one String; any structure inside it is left to the code that reads it.
             */
            private String examTestGuideIcons;

            public int getDownloadNow() {
                return downloadNow;
            }

            public String getExamTestGuideIcons() {
                return examTestGuideIcons;
            }

            public void setDownloadNow(int downloadNow) {
                this.downloadNow = downloadNow;
            }

            public void setExamTestGuideIcons(String examTestGuideIcons) {
                this.examTestGuideIcons = examTestGuideIcons;
            }
        }

        /**
         * App values: two timing ints whose names give seconds, the app name, alert and hint
         * texts, a path string and a protocol link. No method converts the timings, so a caller
         * wanting milliseconds multiplies, for example 15 becomes 15000.
         */
        public static class AppBean {
            /**
             * Plain int; a missing value reads 0 and a negative one is stored as given.
             */
            private int alertPauseSecond;
            private String appName;
            private String forceUpdateAppAlert;
            private String invalidPath;
            /**
             * Stored apart from loadingTimeoutHint, so the number and the hint text are set
             * independently.
             */
            private int loadingExpireSeconds;
            private String loadingTimeoutHint;
            /**
             * Kept as a raw String; it is not parsed or checked as a URL here.
             */
            private String protocolUrl;

            public int getAlertPauseSecond() {
                return alertPauseSecond;
            }

            public String getAppName() {
                return appName;
            }

            public String getForceUpdateAppAlert() {
                return forceUpdateAppAlert;
            }

            public String getInvalidPath() {
                return invalidPath;
            }

            public int getLoadingExpireSeconds() {
                return loadingExpireSeconds;
            }

            public String getLoadingTimeoutHint() {
                return loadingTimeoutHint;
            }

            public String getProtocolUrl() {
                return protocolUrl;
            }

            public void setAlertPauseSecond(int alertPauseSecond) {
                this.alertPauseSecond = alertPauseSecond;
            }

            public void setAppName(String appName) {
                this.appName = appName;
            }

            public void setForceUpdateAppAlert(String forceUpdateAppAlert) {
                this.forceUpdateAppAlert = forceUpdateAppAlert;
            }

            public void setInvalidPath(String invalidPath) {
                this.invalidPath = invalidPath;
            }

            public void setLoadingExpireSeconds(int loadingExpireSeconds) {
                this.loadingExpireSeconds = loadingExpireSeconds;
            }

            public void setLoadingTimeoutHint(String loadingTimeoutHint) {
                this.loadingTimeoutHint = loadingTimeoutHint;
            }

            public void setProtocolUrl(String protocolUrl) {
                this.protocolUrl = protocolUrl;
            }
        }

        /**
         * Configures a feedback page in four parts: a page title, a description with an icon, a
         * text input with a length limit and colours, and a button with a name and colours.
         */
        public static class FeedbackBean {
            /**
             * Resolves to the nested FeedbackBean.BtnBean below, not the package's BtnBean,
             * because a member type shadows a same-named type from the package.
             */
            private BtnBean btn;
            private DescBean desc;
            private InputBean input;
            private String pageTitle;

            public BtnBean getBtn() {
                return btn;
            }

            public DescBean getDesc() {
                return desc;
            }

            public InputBean getInput() {
                return input;
            }

            public String getPageTitle() {
                return pageTitle;
            }

            public void setBtn(BtnBean btn) {
                this.btn = btn;
            }

            public void setDesc(DescBean desc) {
                this.desc = desc;
            }

            public void setInput(InputBean input) {
                this.input = input;
            }

            public void setPageTitle(String pageTitle) {
                this.pageTitle = pageTitle;
            }

            /**
             * Holds three strings for name, background and text colour; unlike the package BtnBean
             * it has no action or switch field.
             */
            public static class BtnBean {
                private String btnBgColor;
                private String btnName;
                private String btnTxtColor;

                public String getBtnBgColor() {
                    return btnBgColor;
                }

                public String getBtnName() {
                    return btnName;
                }

                public String getBtnTxtColor() {
                    return btnTxtColor;
                }

                public void setBtnBgColor(String btnBgColor) {
                    this.btnBgColor = btnBgColor;
                }

                public void setBtnName(String btnName) {
                    this.btnName = btnName;
                }

                public void setBtnTxtColor(String btnTxtColor) {
                    this.btnTxtColor = btnTxtColor;
                }
            }

            public static class InputBean {
                private String hint;
                private String hintColor;
                /**
                 * An unset limit reads 0 and a negative one is stored as given; nothing here
                 * clamps input to it.
                 */
                private int maxLength;
                private String title;
                private String titleColor;

                public String getHint() {
                    return hint;
                }

                public String getHintColor() {
                    return hintColor;
                }

                public int getMaxLength() {
                    return maxLength;
                }

                public String getTitle() {
                    return title;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                public void setHint(String hint) {
                    this.hint = hint;
                }

                public void setHintColor(String hintColor) {
                    this.hintColor = hintColor;
                }

                public void setMaxLength(int maxLength) {
                    this.maxLength = maxLength;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTitleColor(String titleColor) {
                    this.titleColor = titleColor;
                }
            }

            /**
             * Just an icon string and a title string.
             */
            public static class DescBean {
                private String icon;
                private String title;

                public String getIcon() {
                    return icon;
                }

                public String getTitle() {
                    return title;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }

    }
}
