/*
 * Exam registration detail data. One DetailBean holds bottom buttons, a main button, an exam info
 * header and a list of sections. Each section has a header, two images (avatar and ID card) and an
 * items field kept as a raw Gson JsonArray, which leaves the shape of those items to whoever reads
 * the array. Images carry width, height, an image string and a colored title. Nothing here
 * validates sizes, nulls or array content.
 */
package com.caltenor.kaoji.bean;

import com.google.gson.JsonArray;

import java.util.List;

/**
 * 报名考试详情
 * 接口数据
 */
public class RegisterExamDetailResp extends BaseData {
    /**
     * Null until set; every nested value is reached through it.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        /**
         * Both a BottomBtnsBean and a separate Btn are held, so the bottom buttons and the single
         * button are set and read independently.
         */
        private BottomBtnsBean bottomBtns;
        private Btn btn;
        private ExamInfoHeaderBean examInfoHeader;
        /**
         * Sections keep the order given.
         */
        private List<ListBean> list;

        public BottomBtnsBean getBottomBtns() {
            return bottomBtns;
        }

        public Btn getBtn() {
            return btn;
        }

        public ExamInfoHeaderBean getExamInfoHeader() {
            return examInfoHeader;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setBottomBtns(BottomBtnsBean bottomBtns) {
            this.bottomBtns = bottomBtns;
        }

        public void setBtn(Btn btn) {
            this.btn = btn;
        }

        public void setExamInfoHeader(ExamInfoHeaderBean examInfoHeader) {
            this.examInfoHeader = examInfoHeader;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private HeaderBean header;
            private ImgsBean imgs;
            /**
             * A raw JSON tree rather than typed beans, so items of different shapes can sit in one
             * array. getItems returns this same JsonArray, so changes made through it show in the
             * bean.
             */
            private JsonArray items;

            public HeaderBean getHeader() {
                return header;
            }

            public ImgsBean getImgs() {
                return imgs;
            }

            public JsonArray getItems() {
                return items;
            }

            public void setHeader(HeaderBean header) {
                this.header = header;
            }

            public void setImgs(ImgsBean imgs) {
                this.imgs = imgs;
            }

            public void setItems(JsonArray items) {
                this.items = items;
            }

            /**
             * Exactly two named images per section, each null when unset.
             */
            public static class ImgsBean {
                private ImageBean avatar;
                private ImageBean idCard;

                public ImageBean getAvatar() {
                    return avatar;
                }

                public ImageBean getIdCard() {
                    return idCard;
                }

                public void setAvatar(ImageBean avatar) {
                    this.avatar = avatar;
                }

                public void setIdCard(ImageBean idCard) {
                    this.idCard = idCard;
                }

                /**
                 * width and height are ints that default to 0 when unset. Nothing checks that they
                 * are positive or that img is set.
                 */
                public static class ImageBean {
                    private int height;
                    private String img;
                    private String title;
                    private String titleColor;
                    private int width;

                    public int getHeight() {
                        return height;
                    }

                    public String getImg() {
                        return img;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getTitleColor() {
                        return titleColor;
                    }

                    public int getWidth() {
                        return width;
                    }

                    public void setHeight(int height) {
                        this.height = height;
                    }

                    public void setImg(String img) {
                        this.img = img;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setTitleColor(String titleColor) {
                        this.titleColor = titleColor;
                    }

                    public void setWidth(int width) {
                        this.width = width;
                    }
                }
            }

        }

    }

}
