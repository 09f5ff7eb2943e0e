/*
 * Builds a course detail response from three parts, header, payBlock and detailBlock, on top of
 * whatever BaseData supplies. Each getter returns the stored reference as is, so a part that was
 * never set reads as null and callers must check for it.
 */
package com.caltenor.kaoji.bean;

public class CourseDetail extends BaseData{
    private CourseHeader header;
    private CoursePayBlock payBlock;
    private CourseDetailBlock detailBlock;

    public CourseDetailBlock getDetailBlock() {
        return detailBlock;
    }

    public CourseHeader getHeader() {
        return header;
    }

    public CoursePayBlock getPayBlock() {
        return payBlock;
    }

    public void setDetailBlock(CourseDetailBlock detailBlock) {
        this.detailBlock = detailBlock;
    }

    public void setHeader(CourseHeader header) {
        this.header = header;
    }

    public void setPayBlock(CoursePayBlock payBlock) {
        this.payBlock = payBlock;
    }
}
