/*
 * Fills the game scene with three moving, animated audience members on top of the base game
 * activity's lifecycle. During resource creation it builds three two-frame audience texture
 * regions, a 36-size white font and a 36x36 award icon. Once the scene exists, addAudience creates
 * the members from those resources, and control then passes to the subclass through onStageBuiled.
 * Every member in the list stops moving on pause and moves again on resume.
 */
package com.caltenor.andengine.core.ui;

import android.os.Bundle;

import com.caltenor.andengine.core.config.BaseGameConfigure;
import com.caltenor.andengine.sprite.AudienceSprite2;
import com.caltenor.andengine.sprite.BaseGameSprite2;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;

public abstract class BaseMusicStageActvity extends BaseMusiciGameActivity<BaseGameConfigure> {
    /** 每次游戏中观众的数量 */
    private static final int MAX_BASE_AUDIENCES_NUMBER = 3;
    /** 移动速度 */
    private static final int DEFAULT_AUDIENCE_MOVE_VELOCITY = 100;
    /**
     * Size of each audience sprite and of each tile in its atlas; static and not final, so a
     * change affects every later creation.
     */
    protected static int AUDIENCE_HEIGHT = 300;
    protected static int AUDIENCE_WIDTH = 300;

    private int mCreatedBaseAudienceNumbers = 0;

    /** 基础观众列表 **/
    private List<BaseGameSprite2> mAudienceSprite2s = new ArrayList<>();

    /** 基础观众 */
    private List<TiledTextureRegion> mBaseAudienceSpriteRes = new ArrayList<>();

    private Font mAudienceFont;
    private TextureRegion mAwardTextureRegion;

    @Override
    protected void onInitGameEnv(Bundle pSavedInstanceState) {

    }

    @Override
    protected String getGameBackgroundPicResourceName() {
        return getGameConfigure().getGameBgPicResourceName();
    }

    @Override
    protected String getGameBgmResourceName() {
        return getGameConfigure().getGameBgmResourceName();
    }

    @Override
    protected String getGameSoundResourceName() {
        return null;
    }

    @Override
    protected String getHealthFullSoundResourceName() {
        return null;
    }

    /**
     * Runs after onStartCreateResource has built the regions, font and award icon that addAudience
     * needs; the subclass hook comes last, so the audience is already in the scene.
     */
    @Override
    protected void onGameInitFinished() {
        addAudience();
        onStageBuiled();
    }

    @Override
    protected void onStartCreateResource() {
        createBaseAudienceResource();
        creatAudienceFont();
        createAwardResource();
    }

    @Override
    protected void startGame() {

    }

    @Override
    protected void endGame() {

    }

    protected abstract void onStageBuiled();

    @Override
    protected void onPause() {
        super.onPause();
        // Before the scene is built the list is empty and this does nothing.
        toggleAudienceMoveState(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        toggleAudienceMoveState(true);
    }

    protected void toggleAudienceMoveState(boolean move) {
        for (BaseGameSprite2 sprite2 : mAudienceSprite2s) {
            sprite2.toggleMoveState(move);
        }
    }

    /**
     * One three-frame 260x110 strip is shared by every member; each member gets it as an animated
     * child with randomised timing, speed and acceleration before joining the scene and the list.
     */
    protected void addAudience() {
        // 默认等级观众
        TiledTextureRegion tiledTextureRegion = createTiledTextureRegionByList(new String[]{
                "pic_homeplay_by01.png", "pic_homeplay_by02.png", "pic_homeplay_by03.png"
        }, 260, 110);
        for (int i = 0; i < MAX_BASE_AUDIENCES_NUMBER; ++i) {
            BaseGameSprite2 gameSprite2 = createBaseAudience();
            AnimatedSprite animatedSprite = new AnimatedSprite(100, 100, tiledTextureRegion, getVertexBufferObjectManager());
            // The timing argument is (nextInt(5)+2)*1000, a value from 2000 to 6000.
            gameSprite2.addAnimatedSprite(animatedSprite, true, (getRandomSystem().nextInt(5) + 2) * 1000, 0, 0);
            // Centres the 100x100 sprite horizontally and lifts it one sprite height above the
            // member's top; on a 300-wide member this gives (100, -100).
            animatedSprite.setPosition((gameSprite2.getWidth() - animatedSprite.getWidth()) / 2.0f, -animatedSprite.getHeight());
            // A multiple of 30 from 30 to 300; each acceleration axis below gets its own value in
            // [0, 1).
            gameSprite2.setMinVelocity((getRandomSystem().nextInt(10) + 1) * 30);
            gameSprite2.getPhysicsHandler().setAcceleration(getRandomSystem().nextFloat(), getRandomSystem().nextFloat());
            getScene().attachChild(gameSprite2);

            mAudienceSprite2s.add(gameSprite2);
        }
    }

    /**
     * 创建一个随机选用动画资源的基础观众
     */
    protected AudienceSprite2 createBaseAudience() {
        // The counter rises once per call and is held at MAX_BASE_AUDIENCES_NUMBER from the third
        // call on; the region index is drawn at random, independent of it.
        ++mCreatedBaseAudienceNumbers;
        if (mCreatedBaseAudienceNumbers >= MAX_BASE_AUDIENCES_NUMBER) {
            mCreatedBaseAudienceNumbers = MAX_BASE_AUDIENCES_NUMBER;
        }
        return createAudience(mBaseAudienceSpriteRes.get(getRandomSystem()
                .nextInt(MAX_BASE_AUDIENCES_NUMBER)));
    }

    protected AudienceSprite2 createAudience(TiledTextureRegion tiledTextureRegion) {
        int x = createAudiencePositionX();
        int y = createAudiencePositionY();

        // Needs mAudienceFont and mAwardTextureRegion, so it may only run after
        // onStartCreateResource.
        AudienceSprite2 audienceSprite = new AudienceSprite2(x, y, AUDIENCE_WIDTH,
                AUDIENCE_HEIGHT, tiledTextureRegion, getVertexBufferObjectManager(),
                mScreenHeight, mScreenWidth, DEFAULT_AUDIENCE_MOVE_VELOCITY, mAudienceFont,
                "+1", mAwardTextureRegion, null);
        audienceSprite.setTopIndicatorVisible(false);
        return audienceSprite;
    }

    protected int createAudiencePositionX() {
        return getRandomSystem().nextInt(mScreenWidth);
    }

    protected int createAudiencePositionY() {
        // Lower half of the screen: at the default 1920 height, y falls in 960 to 1919.
        return mScreenHeight / 2 + getRandomSystem().nextInt(mScreenHeight / 2);
    }

    protected void createBaseAudienceResource() {
        List<String> res = new ArrayList<>();
        String path;
        // The counter advances inside the body, and every second name closes a pair: gz_01/gz_02,
        // gz_03/gz_04 and gz_05/gz_06 become three two-frame regions, each on a 600x300 atlas at
        // the default size.
        for (int i = 0; i < 6;) {
            path = "gz_0" + (i + 1) + ".png";
            res.add(path);
            ++i;
            if (res.size() % 2 == 0) {
                mBaseAudienceSpriteRes.add(createTiledTextureRegionByList(res.toArray(new String[2]), AUDIENCE_WIDTH, AUDIENCE_HEIGHT));
                res.clear();
            }
        }
    }

    protected void creatAudienceFont() {
        mAudienceFont = createFont(256, 256, 36, Color.WHITE_ABGR_PACKED_INT);
    }

    protected void createAwardResource() {
        mAwardTextureRegion = createTextureRegion("icon_tegong_happy.png", 36, 36, 0, 0);
    }

    @Override
    public void onTimePassed(TimerHandler timerHandler) {
        // Do nothing
    }
}
