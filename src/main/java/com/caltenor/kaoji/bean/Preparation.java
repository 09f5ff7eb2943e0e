/*
 * Groups two sections of preparation data, an all-courses section and a recommended section; each
 * stays null until its setter runs.
 */
package com.caltenor.kaoji.bean;

public class Preparation extends BaseData {
    private PreparationAll all;
    private Recommend recommend;

    public PreparationAll getAll() {
        return all;
    }

    public Recommend getRecommend() {
        return recommend;
    }

    public void setAll(PreparationAll all) {
        this.all = all;
    }

    public void setRecommend(Recommend recommend) {
        this.recommend = recommend;
    }
}
