package com.caltenor.db.bean;

/**
 * Entity mapped to table "GAME_ENV".
 * Game settings from the last resource sync; a single row.
 */
public class GameEnv {

    private Long id;
    /** Not-null value. */
    private int minEnergy;
    /** Not-null value. */
    private int minGold;
    private String userGuide;
    /** Not-null value. */
    private boolean isNewUser;
    /** Not-null value. */
    private int concertDuration;
    /** Not-null value. */
    private int giftEnergy;
    /** Not-null value. */
    private int giftGold;

    public GameEnv() {
    }

    public GameEnv(Long id, int minEnergy, int minGold, String userGuide, boolean isNewUser, int concertDuration, int giftEnergy, int giftGold) {
        this.id = id;
        this.minEnergy = minEnergy;
        this.minGold = minGold;
        this.userGuide = userGuide;
        this.isNewUser = isNewUser;
        this.concertDuration = concertDuration;
        this.giftEnergy = giftEnergy;
        this.giftGold = giftGold;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getMinEnergy() {
        return minEnergy;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setMinEnergy(int minEnergy) {
        this.minEnergy = minEnergy;
    }

    /** Not-null value. */
    public int getMinGold() {
        return minGold;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setMinGold(int minGold) {
        this.minGold = minGold;
    }

    public String getUserGuide() {
        return userGuide;
    }

    public void setUserGuide(String userGuide) {
        this.userGuide = userGuide;
    }

    /** Not-null value. */
    public boolean getIsNewUser() {
        return isNewUser;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setIsNewUser(boolean isNewUser) {
        this.isNewUser = isNewUser;
    }

    /** Not-null value. */
    public int getConcertDuration() {
        return concertDuration;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setConcertDuration(int concertDuration) {
        this.concertDuration = concertDuration;
    }

    /** Not-null value. */
    public int getGiftEnergy() {
        return giftEnergy;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setGiftEnergy(int giftEnergy) {
        this.giftEnergy = giftEnergy;
    }

    /** Not-null value. */
    public int getGiftGold() {
        return giftGold;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setGiftGold(int giftGold) {
        this.giftGold = giftGold;
    }

}
