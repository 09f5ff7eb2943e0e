/*
 * The all-courses section: a title and its color, a course list and nested selection lists. Values
 * are stored exactly as set.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

/**
 * 全部课程bean类
 */
public class PreparationAll {

    private List<AllCourses> courses;
    /**
     * A list of lists, so each inner list is a separate group of AllSelection entries. Both outer
     * and inner order are kept as given, and inner lists are not checked for equal length.
     */
    private List<List<AllSelection>> selections;
    private String title;
    private String titleColor; //	标题文字色

    public List<AllCourses> getCourses() {
        return courses;
    }

    public List<List<AllSelection>> getSelections() {
        return selections;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setCourses(List<AllCourses> courses) {
        this.courses = courses;
    }

    public void setSelections(List<List<AllSelection>> selections) {
        this.selections = selections;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
