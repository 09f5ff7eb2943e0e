package com.caltenor.db.bean;

/**
 * Entity mapped to table "GAME_RESOURCE_VERSION".
 * Versions of the stored game resources; a single row.
 */
public class GameResourceVersion {

    private Long id;
    /** Not-null value. */
    private int audienceVer;
    /** Not-null value. */
    private int dialogueVer;
    /** Not-null value. */
    private int districtVer;
    /** Not-null value. */
    private int musicianVer;
    /** Not-null value. */
    private int spyVer;
    /** Not-null value. */
    private int storyVer;

    public GameResourceVersion() {
    }

    public GameResourceVersion(Long id, int audienceVer, int dialogueVer, int districtVer, int musicianVer, int spyVer, int storyVer) {
        this.id = id;
        this.audienceVer = audienceVer;
        this.dialogueVer = dialogueVer;
        this.districtVer = districtVer;
        this.musicianVer = musicianVer;
        this.spyVer = spyVer;
        this.storyVer = storyVer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getAudienceVer() {
        return audienceVer;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setAudienceVer(int audienceVer) {
        this.audienceVer = audienceVer;
    }

    /** Not-null value. */
    public int getDialogueVer() {
        return dialogueVer;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setDialogueVer(int dialogueVer) {
        this.dialogueVer = dialogueVer;
    }

    /** Not-null value. */
    public int getDistrictVer() {
        return districtVer;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setDistrictVer(int districtVer) {
        this.districtVer = districtVer;
    }

    /** Not-null value. */
    public int getMusicianVer() {
        return musicianVer;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setMusicianVer(int musicianVer) {
        this.musicianVer = musicianVer;
    }

    /** Not-null value. */
    public int getSpyVer() {
        return spyVer;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setSpyVer(int spyVer) {
        this.spyVer = spyVer;
    }

    /** Not-null value. */
    public int getStoryVer() {
        return storyVer;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setStoryVer(int storyVer) {
        this.storyVer = storyVer;
    }

}
