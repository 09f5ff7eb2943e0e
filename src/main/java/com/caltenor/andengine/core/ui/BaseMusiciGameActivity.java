/*
 * Base Android activity that drives an AndEngine game through fixed hooks. onCreate reads the
 * configure carried by the launching intent, runs onInitGameEnv and creates the resource manager.
 * The engine then asks for options: a 1080x1920 portrait camera with music, sound and multitouch.
 * It calls onCreateResources, which loads the background, bgm, sound and health-full sound before
 * onStartCreateResource. Last comes onCreateScene, which builds the scene, a one-second repeating
 * timer and the background before onGameInitFinished. The configure's sound flag gates playback
 * and resume, and the remaining-time counter backs isGameOver.
 */
package com.caltenor.andengine.core.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import com.caltenor.andengine.core.GameResourceManager;
import com.caltenor.andengine.core.config.BaseGameConfigure;

import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * T is the configure type that parseGameConfigure reads back from the intent.
 */
public abstract class BaseMusiciGameActivity<T extends BaseGameConfigure> extends SimpleBaseGameActivity implements ITimerCallback {
    private static final int DEFAULT_TIME_TICK = 1;
    protected static final String GAME_CONFIGURE_KEY = "GAME_CONFIGURE_KEY";
    protected static final int DEFAULT_GAME_DURATION = 60;
    /**
     * Shared by every instance, and by static callers through getRandomSystem.
     */
    protected static Random sRandom = new Random();

    /**
     * Initial string for creatText; AndEngine sizes a Text from its first string, so later text
     * can hold up to this many characters.
     */
    private static final String INITED_TEXT = "                                           ";

    /**
     * Used as the camera size and as the size of every background sprite and region; nothing here
     * replaces these defaults.
     */
    protected int mScreenHeight = 1920;
    protected int mScreenWidth = 1080;

    protected Scene mScene;
    protected TextureRegion mBgTextureRegion;
    protected AutoParallaxBackground mBgBackground;

    private boolean mIsEnableSound = true;

    protected int mGameDuration = DEFAULT_GAME_DURATION;
    /**
     * Both start at 60 and parseGameConfigure replaces them from the configure; afterwards only
     * the remaining count changes.
     */
    protected int mGameLeftDuration = DEFAULT_GAME_DURATION;

    protected TimerHandler mTimerHandler;

    protected String mBgPicResourceName = "map1_playing_bg.png";

    protected T mGameConfigure;

    protected GameResourceManager mGameResourceManager;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        // The configure is parsed before onInitGameEnv, so subclasses can read it there; parsing
        // dereferences it, so the intent must carry one under GAME_CONFIGURE_KEY.
        super.onCreate(pSavedInstanceState);
        parseGameConfigure();
        onInitGameEnv(pSavedInstanceState);
        mGameResourceManager = new GameResourceManager();
    }

    @Override
    protected void onCreateResources() {
        // Base resources load before the subclass hook, so onStartCreateResource may rely on them;
        // all go through the manager that onCreate created.
        initGameBgResource();
        initGameBgmReource();
        initGameSoundReource();
        initGameHealthFullResource();
        onStartCreateResource();
    }

    @Override
    protected Scene onCreateScene() {
        mScene = new Scene();
        // The timer exists before onGameInitFinished, so subclasses may call startTimer there;
        // attachGameBg uses mBgTextureRegion from onCreateResources.
        initTimer();
        attachGameBg(mScene);
        onGameInitFinished();
        return mScene;
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        final Camera camera = new Camera(0, 0, mScreenWidth, mScreenHeight);
        // FillResolutionPolicy stretches the fixed camera over the whole surface, whatever its
        // aspect ratio.
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
        engineOptions.getAudioOptions().getMusicOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getTouchOptions().setNeedsMultiTouch(true);
        return engineOptions;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Covers a pause that arrives when onCreate did not get as far as creating the manager.
        if (mGameResourceManager != null) {
            mGameResourceManager.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the sound off nothing resumes: resuming would start the bgm that never played.
        if (mGameResourceManager != null && isEnableSound()) {
            mGameResourceManager.onResume();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGameResourceManager != null) {
            mGameResourceManager.onDestory();
        }
        // mScene and mTimerHandler are both set in onCreateScene, so an existing scene means the
        // handler exists too.
        if (mScene != null) {
            stopTimer();
        }
    }

    protected Scene getScene() {
        return mScene;
    }

    protected void playBgm() {
        if (isEnableSound()) {
            mGameResourceManager.playBgm();
        }
    }

    protected void playExpoldSound() {
        if (isEnableSound()) {
            mGameResourceManager.playExpoldSound();
        }
    }

    protected void playHealthFullSound() {
        if (isEnableSound()) {
            mGameResourceManager.playHealthFullSound();
        }
    }

    public TextureRegion getBgTextureRegion() {
        return mBgTextureRegion;
    }

    public static Random getRandomSystem() {
        return sRandom;
    }

    protected void attachGameBg(Scene scene) {
        // Black colour and zero change per second, so the single factor-0 entity stays still while
        // its sprite fills the camera.
        AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 0);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0, mScreenWidth, mScreenHeight, mBgTextureRegion, getVertexBufferObjectManager())));
        scene.setBackground(autoParallaxBackground);
    }

    /**
     * 设置地图背景资源
     */
    protected void changeGameBg(String resource) {
        // Needs onCreateScene to have run; createGameBg also overwrites mBgTextureRegion with the
        // new picture.
        getScene().setBackground(createGameBg(resource));
    }

    protected AutoParallaxBackground createGameBg(String resource) {
        mBgTextureRegion = createTextureRegion(resource, mScreenWidth, mScreenHeight, 0, 0);
        AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 0);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0, mScreenWidth, mScreenHeight, mBgTextureRegion, getVertexBufferObjectManager())));
        return autoParallaxBackground;
    }

    /**
     * 初始化游戏背景图资源
     */
    protected void initGameBgResource() {
        mBgTextureRegion = createTextureRegion(getGameBackgroundPicResourceName(), mScreenWidth, mScreenHeight, 0, 0);
    }

    /**
     * 初始化游戏bgm
     */
    protected void initGameBgmReource() {
        // The returned Music is not kept here; playBgm later goes through the manager.
        createMusic(getGameBgmResourceName());
    }

    /**
     * 初始化游戏音效
     */
    protected void initGameSoundReource() {
        createSound(getGameSoundResourceName());
    }

    /**
     * 初始化游戏生命值达到满值音效
     */
    protected void initGameHealthFullResource() {
        mGameResourceManager.createHealthFullSound(getSoundManager(), this, getHealthFullSoundResourceName());
    }

    /**
     * 创建Sound资源
     */
    protected Sound createSound(String resourceName) {
        return mGameResourceManager.createSound(getSoundManager(), this, resourceName);
    }

    /**
     * 创建Music资源
     */
    protected Music createMusic(String resourceName) {
        return mGameResourceManager.createMusic(getMusicManager(), this, resourceName);
    }

    /**
     * 创建TextureRegion
     */
    protected TextureRegion createTextureRegion(String resourceName, int width, int height, int x, int y) {
        return mGameResourceManager.createTextureRegion(getTextureManager(), this, resourceName, width, height, x, y);
    }

    /**
     * 创建TextureRegion
     */
    protected TextureRegion createTextureRegion(BitmapTextureAtlas bitmapTextureAtlas, String resourceName, int width, int height, int x, int y) {
        return mGameResourceManager.createTextureRegion(getTextureManager(), bitmapTextureAtlas, this, resourceName, width, height, x, y);
    }

    /**
     * 创建纹理网格
     */
    protected BitmapTextureAtlas createBitmapTextureAtlas(int width, int height) {
        return new BitmapTextureAtlas(getTextureManager(), width, height);
    }

    /**
     * 根据传入的资源列表来创建一个TiledTextureRegion，列表为空时返回null
     */
    protected TiledTextureRegion createTiledTextureRegionByList(String[] list, int widthPerIndex, int heightPerIndex) {
        // An empty list gives null; otherwise all images sit side by side in one atlas, n times
        // widthPerIndex wide and heightPerIndex high.
        if (list.length == 0)
            return null;
        int totalNumbers = list.length;
        int widthPerObject = widthPerIndex;
        int heightPerObject = heightPerIndex;
        BitmapTextureAtlas bitmapTextureAtlas = createBitmapTextureAtlas(totalNumbers * widthPerObject, heightPerObject);
        TextureRegion[] textureRegions = new TextureRegion[totalNumbers];
        String path;
        for (int i = 0; i < totalNumbers; ++i) {
            path = list[i];
            // Frame i starts at x = i*widthPerIndex; three 260x110 images land at 0, 260 and 520
            // in a 780x110 atlas.
            textureRegions[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(bitmapTextureAtlas, this, path, i * widthPerObject, 0);
        }
        TiledTextureRegion region = new TiledTextureRegion(bitmapTextureAtlas, textureRegions);
        // Loaded only after every frame is placed, so all frames are part of the loaded texture.
        bitmapTextureAtlas.load();
        return region;
    }

    protected Font createFont(int pTextureWidth, int pTextureHeight, float pSize, int pColor) {
        // NEAREST filtering and the default typeface; the font is loaded before it is returned, so
        // callers can draw with it at once.
        Font font = FontFactory.create(getFontManager(), getTextureManager(), pTextureWidth,
                pTextureHeight, TextureOptions.NEAREST,
                Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), pSize, pColor);
        font.load();
        return font;
    }

    protected Text creatText(Font font) {
        return new Text(0, 0, font, INITED_TEXT, getVertexBufferObjectManager());
    }

    /**
     * 启动计时
     */
    protected void startTimer() {
        // Because the handler repeats, the scene's update loop then calls onTimePassed every
        // second; this needs the scene from onCreateScene.
        getScene().registerUpdateHandler(mTimerHandler);
    }

    /**
     * 停止计时
     */
    protected void stopTimer() {
        getScene().unregisterUpdateHandler(mTimerHandler);
    }

    /**
     * 初始化计时器
     */
    private void initTimer() {
        // One-second interval, auto-reset, with this activity as the callback.
        mTimerHandler = new TimerHandler(DEFAULT_TIME_TICK, true, this);
    }

    /**
     * 是否开启音效
     */
    protected void setSoundEnable(boolean enable) {
        mIsEnableSound = enable;
    }

    /**
     * Tick
     */
    protected void onGameDurationTicked() {
        // Has no lower bound; a tick at 0 gives -1.
        --mGameLeftDuration;
    }

    /**
     * 设置当局剩余时间
     */
    protected void setGameLeftDuration(int leftDuration) {
        mGameLeftDuration = leftDuration;
    }

    /**
     * 获取当局剩余时间
     */
    protected int getGameLeftDuration() {
        return mGameLeftDuration;
    }

    /**
     * 获取当局游戏总时间
     */
    protected int getGameDuration() {
        return mGameDuration;
    }

    /**
     * 游戏是否结束
     */
    protected boolean isGameOver() {
        // True only at exactly 0; after a further tick to -1 this returns false.
        return mGameLeftDuration == 0;
    }

    /**
     * 音效是否开启
     */
    protected boolean isEnableSound() {
        return mIsEnableSound;
    }

    protected void parseGameConfigure() {
        // Serilazable
        mGameConfigure = (T) getIntent().getSerializableExtra(GAME_CONFIGURE_KEY);
        // 背景
        String bgPic = mGameConfigure.getGameBgPicResourceName();
        // A null or empty name keeps the default "map1_playing_bg.png".
        if (!TextUtils.isEmpty(bgPic)) {
            mBgPicResourceName = bgPic;
        }
        // 时间
        mGameDuration = mGameConfigure.getGameDuration();
        // The remaining time starts equal to the configured total.
        mGameLeftDuration = mGameDuration;
        // 音效
        mIsEnableSound = mGameConfigure.isSoundEnable();
    }

    protected T getGameConfigure() {
        return mGameConfigure;
    }

    /***
     * 创建游戏前，需要设置游戏配置
     */
    protected static void setGameConfigure(Intent intent, BaseGameConfigure configure) {
        // Call on the launching intent before starting the activity; parseGameConfigure reads this
        // extra back under the same key.
        intent.putExtra(GAME_CONFIGURE_KEY, configure);
    }

    /*
     * 子类实现方法
     */
    /**
     * 初始化游戏变量与环境
     */
    protected abstract void onInitGameEnv(Bundle pSavedInstanceState);

    /**
     * 游戏初始化结束
     */
    protected abstract void onGameInitFinished();

    /**
     * 开始创建资源
     */
    protected abstract void onStartCreateResource();

    /**
     * 游戏开始(有可能已经开始了，但是有的游戏需要手动触发才算正式游戏开始)
     */
    protected abstract void startGame();

    /**
     * 游戏结束
     */
    protected abstract void endGame();

    /**
     * 游戏背景图资源
     */
    protected abstract String getGameBackgroundPicResourceName();

    /**
     * 游戏背景音乐资源
     */
    protected abstract String getGameBgmResourceName();

    /**
     * 游戏音效资源
     */
    protected abstract String getGameSoundResourceName();

    /**
     * 生命值满了的声音
     */
    protected abstract String getHealthFullSoundResourceName();
}
