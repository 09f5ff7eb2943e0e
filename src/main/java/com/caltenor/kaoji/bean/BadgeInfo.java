/*
 * Groups three Badge values, beikao, home and mine, on top of the BaseData fields. Each is set and
 * read independently and may be null.
 */
package com.caltenor.kaoji.bean;

public class BadgeInfo extends BaseData {

    private Badge beikao;
    private Badge home;
    private Badge mine;

    public Badge getBeikao() {
        return beikao;
    }

    public Badge getHome() {
        return home;
    }

    public Badge getMine() {
        return mine;
    }

    public void setBeikao(Badge beikao) {
        this.beikao = beikao;
    }

    public void setHome(Badge home) {
        this.home = home;
    }

    public void setMine(Badge mine) {
        this.mine = mine;
    }
}
