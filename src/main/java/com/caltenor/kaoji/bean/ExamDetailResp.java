/*
 * Wraps exam detail data in one field, detail, which nests a BlockBean, an ExamGuideBean, an
 * ExamHeaderBean and an ExamInfoHeaderBean. Reaching any of them takes two steps, getDetail and
 * then the part's getter, and either step can return null.
 */
package com.caltenor.kaoji.bean;

public class ExamDetailResp extends BaseData {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Declared static, so instances need no enclosing ExamDetailResp and hold no reference to one.
     */
    public static class DetailBean {
        private BlockBean block;
        private ExamGuideBean examGuide;
        private ExamHeaderBean examHeader;
        private ExamInfoHeaderBean examInfoHeader;

        public BlockBean getBlock() {
            return block;
        }

        public ExamGuideBean getExamGuide() {
            return examGuide;
        }

        public ExamHeaderBean getExamHeader() {
            return examHeader;
        }

        public ExamInfoHeaderBean getExamInfoHeader() {
            return examInfoHeader;
        }

        public void setBlock(BlockBean block) {
            this.block = block;
        }

        public void setExamGuide(ExamGuideBean examGuide) {
            this.examGuide = examGuide;
        }

        public void setExamHeader(ExamHeaderBean examHeader) {
            this.examHeader = examHeader;
        }

        public void setExamInfoHeader(ExamInfoHeaderBean examInfoHeader) {
            this.examInfoHeader = examInfoHeader;
        }
    }
}
