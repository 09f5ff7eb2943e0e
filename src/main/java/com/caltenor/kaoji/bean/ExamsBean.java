/*
 * Describes one exam card: text values such as the organisation, level, student and description
 * names and a time text, each with a matching colour string, plus card and description background
 * colours, an inside image, an add-button icon and one action. The exam number and source id are
 * kept as strings, so leading zeros or non-digit characters are kept as given. Instances appear in
 * the lists of both ExamsContentBean and FetchExamRecordsResp, so a change to a field here affects
 * both.
 */
package com.caltenor.kaoji.bean;

public class ExamsBean {

    /**
     * Each colour string pairs with the text field of the same stem, for example orgNameColor with
     * orgName; this class does not check the colour format.
     */
    private String orgNameColor;
    /**
     * A String rather than a number, so compare it with equals, not ==.
     */
    private String examNo;
    /**
     * Kept as a String like examNo and never parsed here.
     */
    private String srcId;
    private String levelNameColor;
    private String insideImg;
    private String descName;
    private String descNameColor;
    private String levelName;
    private String studentNameColor;
    private String studentName;
    private String addBtnIcon;
    private String orgName;
    private String timeText;
    private String descBgColor;
    private String timeTextColor;
    private String cardBgColor;
    /**
     * The only field that is not a string; null when not set, so callers must check it before use.
     */
    private ActionBean action;

    public String getOrgNameColor() {
        return orgNameColor;
    }

    public void setOrgNameColor(String orgNameColor) {
        this.orgNameColor = orgNameColor;
    }

    public String getExamNo() {
        return examNo;
    }

    public void setExamNo(String examNo) {
        this.examNo = examNo;
    }

    public String getSrcId() {
        return srcId;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public String getLevelNameColor() {
        return levelNameColor;
    }

    public void setLevelNameColor(String levelNameColor) {
        this.levelNameColor = levelNameColor;
    }

    public String getInsideImg() {
        return insideImg;
    }

    public void setInsideImg(String insideImg) {
        this.insideImg = insideImg;
    }

    public String getDescName() {
        return descName;
    }

    public void setDescName(String descName) {
        this.descName = descName;
    }

    public String getDescNameColor() {
        return descNameColor;
    }

    public void setDescNameColor(String descNameColor) {
        this.descNameColor = descNameColor;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getStudentNameColor() {
        return studentNameColor;
    }

    public void setStudentNameColor(String studentNameColor) {
        this.studentNameColor = studentNameColor;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getAddBtnIcon() {
        return addBtnIcon;
    }

    public void setAddBtnIcon(String addBtnIcon) {
        this.addBtnIcon = addBtnIcon;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getDescBgColor() {
        return descBgColor;
    }

    public void setDescBgColor(String descBgColor) {
        this.descBgColor = descBgColor;
    }

    public String getTimeTextColor() {
        return timeTextColor;
    }

    public void setTimeTextColor(String timeTextColor) {
        this.timeTextColor = timeTextColor;
    }

    public String getCardBgColor() {
        return cardBgColor;
    }

    public void setCardBgColor(String cardBgColor) {
        this.cardBgColor = cardBgColor;
    }

    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }
}
