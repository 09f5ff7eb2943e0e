/*
 * Extends the base game settings with a concert name, musician and spy image name arrays, and
 * audience tuning values that default to 3, 1, 1, 1 and 5. The setters here return
 * MusicGameConfigure, but the base setters return BaseGameConfigure. A chain should therefore call
 * the subclass setters before any base setter, or the later calls will not compile without a cast.
 */
package com.caltenor.andengine.core.config;

public class MusicGameConfigure extends BaseGameConfigure {

    private String mConcertName;


    /**
     * Both arrays are stored and returned by reference, so later changes to the caller's array
     * show through.
     */
    private String[] mMusicianResources;
    private String[] mSpiesResources;


    // 观众总数量
    private int mAudienceNumbers = 3;
    // 爆气进度
    private int mBuffProgress = 1;

    // 初始观众数量
    private int mStartAudienceNumbers = 1;
    //观众出现周期
    private int mAddAudiencePeriod = 1;

    /**
     * Defaults to 5. None of the setters here checks the range of its value.
     */
    private int mAudienceScore = 5;

    /**
     * Inherits game_bg.mp3 as the music name, 60 as the duration and sound switched on from the
     * base constructor.
     */
    public MusicGameConfigure() {
        super();

    }


    public String[] getMusicianResources() {
        return mMusicianResources;
    }

    public MusicGameConfigure setMusicianResources(String[] musicianResources) {
        this.mMusicianResources = musicianResources;
        return this;
    }

    public String getConcertName() {
        return mConcertName;
    }

    public MusicGameConfigure setConcertName(String concertName) {
        this.mConcertName = concertName;
        return this;
    }

    public String[] getSpiesResources() {
        return mSpiesResources;
    }

    public MusicGameConfigure setSpiesResources(String[] spiesResources) {
        this.mSpiesResources = spiesResources;
        return this;
    }


    public int getAudienceNumbers() {
        return mAudienceNumbers;
    }

    /**
     * Accepts any int, including zero or a negative value.
     */
    public MusicGameConfigure setAudienceNumbers(int audienceNumbers) {
        mAudienceNumbers = audienceNumbers;
        return this;
    }

    public int getBuffProgress() {
        return mBuffProgress;
    }

    public MusicGameConfigure setBuffProgress(int buffProgress) {
        mBuffProgress = buffProgress;
        return this;
    }

    public int getStartAudienceNumbers() {
        return mStartAudienceNumbers;
    }

    public MusicGameConfigure setStartAudienceNumbers(int startAudienceNumbers) {
        mStartAudienceNumbers = startAudienceNumbers;
        return this;
    }

    public int getAddAudiencePeriod() {
        return mAddAudiencePeriod;
    }

    public MusicGameConfigure setAddAudiencePeriod(int addAudiencePeriod) {
        mAddAudiencePeriod = addAudiencePeriod;
        return this;
    }

    public int getAudienceScore() {
        return mAudienceScore;
    }

    public MusicGameConfigure setAudienceScore(int audienceScore) {
        mAudienceScore = audienceScore;
        return this;
    }

    @Override
    public String toString() {
        // Lists the concert name, audience total, start count, period and buff progress, then the
        // base description. The audience score and the resource arrays are not included.
        StringBuffer sb = new StringBuffer();
        sb.append("音乐会名称 ").append(mConcertName).append(" ").
                append("观众总数 ").append(mAudienceNumbers).append(" ").
                append("起始观众数 ").append(mStartAudienceNumbers).append(" ").
                append("观众出现周期 ").append(mAddAudiencePeriod).append(" ").
                append("爆气速度 ").append(mBuffProgress).append(super.toString());
        return sb.toString();

    }

}
