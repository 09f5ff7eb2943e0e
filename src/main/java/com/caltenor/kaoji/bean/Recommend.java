/*
 * The recommended-courses section: a title, its color and a list of RecommendCourses. Each field
 * stays null until a setter runs.
 */
package com.caltenor.kaoji.bean;

import java.util.List;

/**
 * 推荐课程bean类
 */
public class Recommend {

    /**
     * Entries keep whatever order the list was given in.
     */
    private List<RecommendCourses> courses;
    private String title;
    private String titleColor;

    public List<RecommendCourses> getCourses() {
        return courses;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setCourses(List<RecommendCourses> courses) {
        this.courses = courses;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
