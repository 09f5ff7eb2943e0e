/*
 * Models an exam result as a tree of plain holders: the response wraps one DetailBean, which holds
 * an exam header, an info header, an overall result header and a list of per-subject entries.
 * ExamResultHeaderBean is used twice, once for the whole exam and once inside each SubjectListBean
 * as subjectResult, so a change to its fields affects both places. The evaluation list and the
 * examiner comment hang off a result header rather than off DetailBean directly. No method
 * validates or copies anything, so each getter hands back the same object that was stored.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

/**
 * Extends BaseData, so the inherited fields sit alongside the single detail field.
 */
public class ExamResultResp extends BaseData {

    /**
     * Null until set; all result content is reached through this one field, so readers must
     * null-check it before walking down to the headers or subjects.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Groups the four sections of the result; any of them may be null, and subjectList may be null
     * or empty, so check it before iterating.
     */
    public static class DetailBean {

        private ExamHeaderBean examHeader;
        private ExamInfoHeaderBean examInfoHeader;
        private ExamResultHeaderBean examResultHeader;
        /**
         * One entry per subject, in the order set; getSubjectList returns this same list, not a
         * copy.
         */
        private List<SubjectListBean> subjectList;

        public ExamHeaderBean getExamHeader() {
            return examHeader;
        }

        public ExamInfoHeaderBean getExamInfoHeader() {
            return examInfoHeader;
        }

        public ExamResultHeaderBean getExamResultHeader() {
            return examResultHeader;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public void setExamHeader(ExamHeaderBean examHeader) {
            this.examHeader = examHeader;
        }

        public void setExamInfoHeader(ExamInfoHeaderBean examInfoHeader) {
            this.examInfoHeader = examInfoHeader;
        }

        public void setExamResultHeader(ExamResultHeaderBean examResultHeader) {
            this.examResultHeader = examResultHeader;
        }

        public void setSubjectList(List<SubjectListBean> subjectList) {
            this.subjectList = subjectList;
        }


        /**
         * Describes one subject row: a name and a description with their colours, a background
         * colour, an optional video and a nested result header of the same type as the overall
         * one.
         */
        public static class SubjectListBean {

            private String bgColor;
            private VideoBean video;
            private String subjectDesc;
            private String subjectDescColor;
            private String subjectName;
            private String subjectNameColor;
            /**
             * Same type as DetailBean's examResultHeader, so a subject result can carry its own
             * title, icon, image, examiner comment and evaluations.
             */
            private ExamResultHeaderBean subjectResult;

            public String getBgColor() {
                return bgColor;
            }

            public VideoBean getVideo() {
                return video;
            }

            public String getSubjectDesc() {
                return subjectDesc;
            }

            public String getSubjectDescColor() {
                return subjectDescColor;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getSubjectNameColor() {
                return subjectNameColor;
            }

            public ExamResultHeaderBean getSubjectResult() {
                return subjectResult;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public void setVideo(VideoBean video) {
                this.video = video;
            }

            public void setSubjectDesc(String subjectDesc) {
                this.subjectDesc = subjectDesc;
            }

            public void setSubjectDescColor(String subjectDescColor) {
                this.subjectDescColor = subjectDescColor;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setSubjectNameColor(String subjectNameColor) {
                this.subjectNameColor = subjectNameColor;
            }

            public void setSubjectResult(ExamResultHeaderBean subjectResult) {
                this.subjectResult = subjectResult;
            }

            /**
             * Video block of a subject: a thumbnail string, a video URL string and a button of
             * type VideoBtnBean; any of the three is null when not set.
             */
            public static class VideoBean {

                private VideoBtnBean videoBtn;
                private String videoThumbnail;
                private String videoUrl;

                public VideoBtnBean getVideoBtn() {
                    return videoBtn;
                }

                public String getVideoThumbnail() {
                    return videoThumbnail;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoBtn(VideoBtnBean videoBtn) {
                    this.videoBtn = videoBtn;
                }

                public void setVideoThumbnail(String videoThumbnail) {
                    this.videoThumbnail = videoThumbnail;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }
            }
        }

        /**
         * Holds a titled list of evaluation items; DetailBean does not refer to it directly, only
         * through ExamResultHeaderBean.evaluations.
         */
        public static class EvaluationsBean {

            private String title;
            private String titleColor;
            /**
             * Items in the order set; each ListBean pairs an image string with a coloured title.
             */
            private List<ListBean> list;

            public String getTitle() {
                return title;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * One evaluation item: an image string plus a title and its colour.
             */
            public static class ListBean {

                private String img;
                private String title;
                private String titleColor;

                public String getImg() {
                    return img;
                }

                public String getTitle() {
                    return title;
                }

                public String getTitleColor() {
                    return titleColor;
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
            }

            /**
             * Nested inside EvaluationsBean only for naming; as a static class it has no link to
             * any EvaluationsBean instance, and ExamResultHeaderBean refers to it by the qualified
             * name EvaluationsBean.ExaminerCommentBean.
             */
            public static class ExaminerCommentBean {
                public String getTitle() {
                    return title;
                }

                public String getComment() {
                    return comment;
                }

                public String getCommentColor() {
                    return commentColor;
                }

                public String getTitleColor() {
                    return titleColor;
                }

                /**
                 * Returns the stored signature list directly; it is null until setSignatures is
                 * called.
                 */
                public List<String> getSignatures() {
                    return signatures;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setCommentColor(String commentColor) {
                    this.commentColor = commentColor;
                }

                public void setTitleColor(String titleColor) {
                    this.titleColor = titleColor;
                }

                public void setSignatures(List<String> signatures) {
                    this.signatures = signatures;
                }

                /**
                 * The fields come after the accessors; Java allows this, and the order has no
                 * effect on behaviour.
                 */
                private String title;
                private String comment;
                private String commentColor;
                private String titleColor;
                private List<String> signatures;
            }
        }

        /**
         * Result header shared by the whole exam and by each subject. It holds a title with its
         * colour, a result icon, an image, a padding flag, an examiner comment, an evaluations
         * block and a background colour.
         */
        public static class ExamResultHeaderBean {

            private String title;
            private String titleColor;
            private String resultIcon;
            private String img;
            /**
             * A plain flag read through isPadding; it is false when never set.
             */
            private boolean padding;
            /**
             * Typed with the qualified name because ExaminerCommentBean is declared inside
             * EvaluationsBean.
             */
            private EvaluationsBean.ExaminerCommentBean examinerComment;
            private EvaluationsBean evaluations;


            public String getTitle() {
                return title;
            }

            public String getTitleColor() {
                return titleColor;
            }

            public String getResultIcon() {
                return resultIcon;
            }

            public String getImg() {
                return img;
            }

            public boolean isPadding() {
                return padding;
            }

            public EvaluationsBean.ExaminerCommentBean getExaminerComment() {
                return examinerComment;
            }

            public EvaluationsBean getEvaluations() {
                return evaluations;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            public void setResultIcon(String resultIcon) {
                this.resultIcon = resultIcon;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPadding(boolean padding) {
                this.padding = padding;
            }

            public void setExaminerComment(EvaluationsBean.ExaminerCommentBean examinerComment) {
                this.examinerComment = examinerComment;
            }

            public void setEvaluations(EvaluationsBean evaluations) {
                this.evaluations = evaluations;
            }

            /**
             * Declared apart from the other fields but behaves the same way; null unless set.
             */
            private String bgColor;

            public String getBgColor() {
                return bgColor;
            }


            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

        }
    }
}
