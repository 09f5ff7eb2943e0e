/*
 * Pairs a MediaBean with a CourseBean; nothing links the two, and either reads as null if never
 * set.
 */
package com.caltenor.kaoji.bean;

public class CourseHeader {
    private MediaBean media;
    private CourseBean course;

    public CourseBean getCourse() {
        return course;
    }

    public MediaBean getMedia() {
        return media;
    }

    public void setCourse(CourseBean course) {
        this.course = course;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }
}
