/*
 * Runs a touch game scene: musicians stand on stage, audience sprites appear and are tapped for
 * points, and the round ends when time runs out. Resources are built in onStartCreateResource.
 * onGameInitFinished then places sprites and texts and hands control to onGamePrepared. startGame
 * plays a three-frame count-down, and its end starts the engine timer and two Handler tasks. Timer
 * ticks drive the musicians, audience flips and the clock, while the Handler tasks add audiences
 * and update their buff state; additions to the audience list and most loops over it lock on the
 * list. A tap adds the score at once and flies an award icon to the score text; game over runs its
 * work once and reports the total.
 */
package com.caltenor.andengine.core.ui;

import android.os.Handler;

import com.caltenor.andengine.core.callback.OnSpriteStateListener;
import com.caltenor.andengine.core.callback.SpriteOnClickListener;
import com.caltenor.andengine.core.config.MusicGameConfigure;
import com.caltenor.andengine.sprite.AudienceSprite2;
import com.caltenor.andengine.sprite.BaseGameSprite2;
import com.caltenor.andengine.sprite.MusicianSprite;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;

/**
 * Abstract base for a music game screen that listens to its own audiences for health-full events
 * and to taps on game sprites; subclasses supply the texts, timings and score hooks declared
 * abstract below.
 */
public abstract class MusiciGameActivity extends
		BaseMusiciGameActivity<MusicGameConfigure> implements
		OnSpriteStateListener<AudienceSprite2>,
		SpriteOnClickListener<BaseGameSprite2> {

	// ===========================================================
	// Constants
	// ===========================================================
	protected static int MUSICIAN_HEIGHT = 420;
	/**
	 * Musician tiles are built at 300 by 420 in addMusicians; the audience and health-full sizes
	 * below are used the same way for their regions and sprites.
	 */
	protected static int MUSICIAN_WIDTH = 300;

	protected static int AUDIENCE_HEIGHT = 300;
	protected static int AUDIENCE_WIDTH = 300;

	protected static int HEALTHFULL_RES_HEIGHT = 200;
	protected static int HEALTHFULL_RES_WIDTH = 300;

	/**
	 * Delay in milliseconds between runs of the buff-update task, given to Handler.postDelayed.
	 */
	protected static int HEALTH_CALLBACK_PERIOD = 100;

	private static final int COUNT_DOWN_TIME = 1000;

	/**
	 * Number of base audience regions made by createBaseAudienceResource (six images in pairs) and
	 * the bound for picking one at random.
	 */
	private static final int MAX_BASE_AUDIENCES_NUMBER = 3;

	/**
	 * Passed as the move velocity to every AudienceSprite2 built by createAudience.
	 */
	private static final int DEFAULT_AUDIENCE_MOVE_VELOCITY = 100;

	// ===========================================================
	// Fields
	// ===========================================================

	private Font mAudienceFont;

	private Sprite mGameOverSprite;
	private TextureRegion mGameOverTexture;

	private TextureRegion mAwardTextureRegion;
	private TiledTextureRegion mHealthFullTextureRegion;

	/**
	 * Incremented on every createBaseAudience call; isAllBaseAudienceCreated compares it with
	 * MAX_BASE_AUDIENCES_NUMBER.
	 */
	private int mCreatedBaseAudienceNumbers = 0;
	private List<MusicianSprite> mMusicianSprites = new ArrayList<MusicianSprite>();
	/**
	 * Shared between the engine update thread, which adds to it, and the Handler tasks and timer
	 * callback, which iterate over it.
	 */
	private List<AudienceSprite2> mAudienceSprites = new ArrayList<AudienceSprite2>();
	private List<TiledTextureRegion> mBaseAudienceSpriteRes = new ArrayList<TiledTextureRegion>();
	/**
	 * Spy regions are removed as they are used, so each spy image becomes at most one audience;
	 * once the list is empty, creation switches to base audiences.
	 */
	private List<TiledTextureRegion> mSpyAudienceSpriteRes = new ArrayList<TiledTextureRegion>();

	private TextureRegion mMusicianShadow;

	/**
	 * Filled by parseGameConfigure; indices 0, 1 and 2 choose the centre, left and right slots in
	 * addMusicians.
	 */
	private String[] mMusicians;

	// for Happiness

	private TextureRegion mHappyNiessTextureRegion;
	private Sprite mHappinessSprite;

	private Font mHappinessFont;

	private Text mGameScoreText;
	private Text mConcertText;
	private Sprite mCloseBtn;
	private Font mConcertFont;

	/**
	 * Running total, raised on each tap in onClick; the shown text is refreshed only after the
	 * award animation ends.
	 */
	private int mGameScored = 0;

	private String[] mSpies;
	/**
	 * Guards handlerOnGameOver so its work runs once, even though endGame and the timer tick can
	 * both reach it.
	 */
	private boolean isGameFinished;

	private BitmapTextureAtlas mCountDownBoardBitmapTextureAtlas;
	private TextureRegion mCountDownBoardRegion;
	private Sprite mCountDownSpriteBatch;

	private Text mCountDownText;
	private Text mCountDownTitleText;
	private Font mCountDownTitleFont;
	private Font mCountDownFont;

	/**
	 * Counts timer ticks once the game has started; read back through getGamePassedTime.
	 */
	private int mGamePassedTime = 0;
	private AnimatedSprite mCountDownSprite;

	private void addSA() {
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	@Override
	protected String getGameBackgroundPicResourceName() {
		return mBgPicResourceName;
	}

	@Override
	protected String getGameBgmResourceName() {
		return getGameConfigure().getGameBgmResourceName();
	}

	@Override
	protected String getGameSoundResourceName() {
		return "fired.mp3";
	}

	@Override
	protected String getHealthFullSoundResourceName() {
		return "full_health.mp3";
	}

	@Override
	protected void onGameInitFinished() {
		// Most of these calls read fonts and regions built in onStartCreateResource.
		// formatScoredValue inside createHappinessComponet needs the score text it has just made.
		// onGamePrepared runs last, so subclasses see a complete scene; the count-down sprite
		// stays hidden until startGame.
		addSA();
		createCountDownSpirite();
		createGameOverSprite();
		addMusicians();
		createHappinessComponet();
		createConcertNameText();
		creatCloseBtn();
		createCoundDownBoard();
		playBgm();
		onGamePrepared();
	}

	@Override
	protected void onStartCreateResource() {
		// Spy regions depend on mSpies, which parseGameConfigure fills, and the fonts from
		// creatConcertFont are needed later by the score, concert and count-down texts.
		createHealthFullResource();
		createBaseAudienceResource();
		createSpyAudienceResource();
		creatAudienceFont();
		createAwardResource();
		createGameOverResource();
		creatConcertFont();
		createCountDownBoardResource();
		createMusicianShadowResource();
	}

	@Override
	protected void startGame() {
		// Only shows and runs the count-down; the timers start when its animation finishes.
		startCountDown();
	}

	@Override
	protected void endGame() {
		// Remaining time is set to zero before the shared game-over path, which does its work only
		// once.
		setGameLeftDuration(0);
		handlerOnGameOver();
	}

	@Override
	public void finish() {
		super.finish();
		// Removes every pending callback and message on mHandler (null token), which stops both
		// self-rescheduling audience tasks.
		stopAudienceTimer();
	};

	// ===========================================================
	// Create Component Methods
	// ===========================================================

	protected void createGameOverSprite() {
		// Built here but only attached in showGameOverSprite. The position uses the unscaled size:
		// centred horizontally and offset from the vertical middle by one sprite height.
		mGameOverSprite = new Sprite(0, 0, mGameOverTexture,
				getVertexBufferObjectManager());
		mGameOverSprite.setScale(2);
		mGameOverSprite.setPosition(mScreenWidth / 2 - mGameOverSprite.getWidth() / 2, mScreenHeight / 2 + mGameOverSprite.getHeight());
	}

	protected void createMusicianShadowResource() {
		mMusicianShadow = createTextureRegion("pic_musician_shadow.png", 220,
				46, 0, 0);
	}

	protected void addMusicians() {
		// Musicians share one row at 22% of the screen height and are placed around a third of the
		// width. For a 1080-wide screen and a 300-wide region, xBase is 360, so centre gives 360 +
		// (360 - 300) / 2 = 390, left gives 360 - 300 = 60, and right gives 1080 - 360 = 720.
		float Y = mScreenHeight * 0.22f;
		float x = mScreenWidth / 3;
		float xBase = x;
		for (int i = 0; i < mMusicians.length; i++) {
			TiledTextureRegion tiledTextureRegion = createTiledTextureRegionByList(
					new String[] { mMusicians[i] }, MUSICIAN_WIDTH, MUSICIAN_HEIGHT);
			MusicianSprite musicianSprite = addMusician(tiledTextureRegion);
			musicianSprite.addShadow(mMusicianShadow);
			// Indices past 2 hit default and keep the x set for the previous musician.
			switch (i) {
			case MUSICIAN_POSITION_CENTER:
				x = xBase + (xBase - tiledTextureRegion.getWidth()) / 2;
				 break;
			case MUSICIAN_POSITION_LEFT:
				x = xBase - tiledTextureRegion.getWidth();
				 break;
			case MUSICIAN_POSITION_RIGHT:
				x = mScreenWidth - xBase;
				 break;
				
			default:
				 break;
			}
			musicianSprite.setPosition(x, Y);
			getScene().attachChild(musicianSprite);
			mMusicianSprites.add(musicianSprite);
		}
	}

	protected MusicianSprite addMusician(TiledTextureRegion tiledTextureRegion) {
		// Starts at 0,0 and is moved by addMusicians; the size comes from the region, and the
		// screen size is handed to the sprite.
		return new MusicianSprite(0, 0,
				tiledTextureRegion.getWidth(), tiledTextureRegion.getHeight(),
				tiledTextureRegion, getVertexBufferObjectManager(),
				mScreenHeight, mScreenWidth);
	}

	protected void addAudience(AudienceSprite2 audienceSprite2) {
		// Adds nothing once the configured audience count is reached. Only the add itself is
		// inside the lock; registering the sprite as a touch area lets the scene deliver taps to
		// it.
		if (mAudienceSprites.size() < getGameConfigure().getAudienceNumbers()) {
			synchronized (mAudienceSprites) {
				mAudienceSprites.add(audienceSprite2);
			}
			getScene().registerTouchArea(audienceSprite2);
			getScene().attachChild(audienceSprite2);
		}
	}

	protected AudienceSprite2 createBaseAudience() {
		// The counter rises on every call, but the region is picked at random from the three base
		// regions, so the same look can repeat.
		mCreatedBaseAudienceNumbers++;
		return createAudience(
				mBaseAudienceSpriteRes.get(getRandomSystem().nextInt(
						MAX_BASE_AUDIENCES_NUMBER)),
				createAudienceScoreValue(true), createBuffProgress());
	}

	protected boolean isAllBaseAudienceCreated() {
		return mCreatedBaseAudienceNumbers == MAX_BASE_AUDIENCES_NUMBER;
	}

	protected AudienceSprite2 createSpyAudience() {
		// The spy list must not be empty here, since nextInt needs a positive bound;
		// checkAudienceAddingState checks this before calling.
		int index = getRandomSystem().nextInt(mSpyAudienceSpriteRes.size());
		TiledTextureRegion tiledTextureRegion = mSpyAudienceSpriteRes
				.remove(index);
		return createAudience(tiledTextureRegion,
				createAudienceScoreValue(false), createBuffProgress());
	}

	@SuppressWarnings("deprecation")
	protected AudienceSprite2 createAudience(
			TiledTextureRegion tiledTextureRegion, int score, int bufProgress) {
		// Every audience gets a random start point, the fixed 300 by 300 size, a "+1" label in the
		// audience font, and this activity as both state and click listener; its top indicator
		// starts hidden.
		int x = createAudiencePositionX();
		int y = createAudiencePositionY();
		AudienceSprite2 audienceSprite = new AudienceSprite2(x, y,
				AUDIENCE_WIDTH, AUDIENCE_HEIGHT, tiledTextureRegion,
				getVertexBufferObjectManager(), mScreenHeight, mScreenWidth,
				DEFAULT_AUDIENCE_MOVE_VELOCITY, mAudienceFont, "+1",
				mAwardTextureRegion, mHealthFullTextureRegion);
		audienceSprite.setTotalBuffProgress(bufProgress)
				.setSpriteStateListener(this).setOnSpriteClick(this)
				.setScoreValue(score).setTopIndicatorVisible(false);
		return audienceSprite;
	}

	protected int createAudiencePositionX() {
		// Any x from 0 to width - 1.
		return getRandomSystem().nextInt(mScreenWidth);
	}

	protected int createAudiencePositionY() {
		// Lower half only: for a 1920-high screen, y falls in 960 to 1919.
		return mScreenHeight / 2
				+ getRandomSystem().nextInt(mScreenHeight / 2);
	}

	protected int createAudienceScoreValue(boolean isBase) {
		// Base audiences are worth 1 point, spies 3.
		int score = 3;
		if (isBase) {
			score = 1;
		}
		return score;
	}

	protected int createBuffProgress() {
		return getGameConfigure().getBuffProgress();
	}

	protected void createHappinessComponet() {
		mHappinessSprite = new Sprite(0, 0, mHappyNiessTextureRegion,
				getVertexBufferObjectManager());
		// The score text sits 44 to the right of the happiness icon at 116,110. Its starting y is
		// kept in posY as the rest line for the wave effect.
		mHappinessSprite.setPosition(116, 110);
		mGameScoreText = creatText(mHappinessFont);
		mGameScoreText.setSize(24, 24);
		mGameScoreText.setPosition(mHappinessSprite.getX() + 44,
				mHappinessSprite.getY());
		formatScoredValue(mGameScored);
		getScene().attachChild(mHappinessSprite);
		getScene().attachChild(mGameScoreText);
		
		/*
		 * 大波浪文字效果
		 * */
		posY = mGameScoreText.getY();
	}
	/**
	 * Rest y of the score text, captured once in createHappinessComponet; each wave loop ends back
	 * here.
	 */
	private float posY;
	/**
	 * Holds the running wave so the loop listener can unregister it; cleared when the last loop
	 * ends.
	 */
	protected LoopEntityModifier mLoopEntityModifier = null;

	/**
	 * Each of the three wave steps lasts 0.06 s and moves the text by these offsets.
	 */
	private float time = 0.06f;
	private int offsetUp = -20;
	private int offsetDown = 20;

	/**
	 * Builds but does not register a two-loop wave. With posY 110, the text moves 110 to 90, 90 to
	 * 130, then 130 back to 110: 0.18 s per loop, 0.36 s in all. The listener assumes the wave is
	 * registered on mGameScoreText.
	 */
	protected LoopEntityModifier createLoop() {
		return mLoopEntityModifier = new LoopEntityModifier(null, 2,
				mILoopEntityModifierListener, new SequenceEntityModifier(
						new MoveYModifier(time, posY, posY + offsetUp),
						new MoveYModifier(time, posY + offsetUp, posY + offsetDown),
						new MoveYModifier(time, posY + offsetDown, posY)));
	}
	
	private LoopEntityModifier.ILoopEntityModifierListener mILoopEntityModifierListener = new LoopEntityModifier.ILoopEntityModifierListener() {
		
		@Override
		public void onLoopStarted(LoopModifier<IEntity> loopModifier, int loop, int loopCount) {
			
		}
		
		@Override
		public void onLoopFinished(LoopModifier<IEntity> loopModifier, int loop, int loopCount) {
			// When the last loop finishes, the wave is unregistered from the score text and the
			// field is cleared.
			if (loop + 1 >= loopCount) {
				mGameScoreText.unregisterEntityModifier(mLoopEntityModifier);
				mLoopEntityModifier = null;
			}
		}
	};

	protected void createConcertNameText() {
		mConcertText = creatText(mConcertFont);
		mConcertText.setSize(28, 28);
		// Concert name from the configure, drawn above the happiness row at 116,55.
		mConcertText.setPosition(116, 55);
		mConcertText.setText(getGameConfigure().getConcertName());
		getScene().attachChild(mConcertText);
	}

	/**
	 * Overridable; by default, closing finishes the activity, which also stops the audience tasks.
	 */
	protected void onCloseBtnClicked() {
		finish();
	}

	protected void creatCloseBtn() {
		mCloseBtn = new Sprite(0, 0, createTextureRegion(
				"icon_homeplay_close.png", 66, 66, 0, 0),
				getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean handled;
				// Only the down event closes the screen; every other touch falls through to the
				// default handling.
				if (pSceneTouchEvent.isActionDown()) {
					onCloseBtnClicked();
					handled = true;
				} else {
					handled = super.onAreaTouched(pSceneTouchEvent,
							pTouchAreaLocalX, pTouchAreaLocalY);
				}

				return handled;

			};
		};
		mCloseBtn.setPosition(30, 70);
		getScene().attachChild(mCloseBtn);
		getScene().registerTouchArea(mCloseBtn);

	}

	protected void createCoundDownBoard() {
		mCountDownSpriteBatch = new Sprite(0, 0, createTextureRegion(
				"pic_bg_time.png", 142, 88, 0, 0),
				getVertexBufferObjectManager());
		// Right-aligned with a 71 margin: for a 1080-wide screen and a 142-wide board, x is 1080 -
		// 142 - 71 = 867. The title and time texts are offset from that x, and the time starts at
		// the full configured duration.
		mCountDownSpriteBatch.setPosition(mScreenWidth
				- mCountDownSpriteBatch.getWidth() - 71, 60);
		mCountDownSpriteBatch.setScale(1.5f);

		mCountDownTitleText = creatText(mCountDownTitleFont);
		mCountDownTitleText.setText(getCountDownTitle());
		mCountDownTitleText.setPosition(mCountDownSpriteBatch.getX() + 15, 60);

		mCountDownText = creatText(mCountDownFont);
		mCountDownText.setPosition(mCountDownSpriteBatch.getX() + 8, 98);
		formatGameLeftTime(getGameConfigure().getGameDuration());
		getScene().attachChild(mCountDownSpriteBatch);
		getScene().attachChild(mCountDownTitleText);
		getScene().attachChild(mCountDownText);
	}

	// ===========================================================
	// Create Resource Methods
	// ===========================================================

	protected void createBaseAudienceResource() {
		List<String> res = new ArrayList<String>();
		// Six images, gz_01 to gz_06, are grouped in pairs. The list is flushed after gz_02, gz_04
		// and gz_06, giving exactly MAX_BASE_AUDIENCES_NUMBER regions, each built from two images.
		for (int i = 0; i < 6; i++) {
			String path = "gz_0" + (i + 1) + ".png";
			res.add(path);
			if (res.size() % 2 == 0) {
				mBaseAudienceSpriteRes.add(createTiledTextureRegionByList(
						res.toArray(new String[2]), AUDIENCE_WIDTH, AUDIENCE_HEIGHT));
				res.clear();
			}
		}
	}

	protected void createSpyAudienceResource() {
		// One single-image region per configured spy resource.
		for (String s : mSpies) {
			mSpyAudienceSpriteRes.add(createTiledTextureRegionByList(
					new String[] { s }, AUDIENCE_WIDTH, AUDIENCE_HEIGHT));
		}
	}

	protected void createHealthFullResource() {
		String[] res = new String[10];
		// Ten frame names in order; indices below 9 get a leading zero, so names run from
		// faguang_01 to faguang_09 and then faguang_10.
		for (int i = 0; i < 10; i++) {
			String path = "";
			if (i + 1 >= 10) {
				path = "faguang_" + (i + 1) + ".png";
			} else {
				path = "faguang_0" + (i + 1) + ".png";
			}
			res[i] = path;
		}
		mHealthFullTextureRegion = createTiledTextureRegionByList(res,
				HEALTHFULL_RES_WIDTH, HEALTHFULL_RES_HEIGHT);
	}

	protected void creatAudienceFont() {
		mAudienceFont = createFont(256, 256, 36, Color.WHITE_ABGR_PACKED_INT);
	}

	protected void createAwardResource() {
		mHappyNiessTextureRegion = createTextureRegion("icon_homeplay_happy.png",
				34, 34, 0, 0);
		mAwardTextureRegion = createTextureRegion("icon_tegong_happy.png", 36,
				36, 0, 0);
	}

	protected void createGameOverResource() {
		mGameOverTexture = createTextureRegion("daojishi_font.png", 224, 58,
				0, 0);
	}

	protected void creatConcertFont() {
		// Four fonts on 256 by 256 atlases: yellow size 36 for the score, white 40 for the concert
		// name, white 30 for the count-down title and white 50 for the remaining time.
		mHappinessFont = createFont(256, 256, 36, new Color(255, 224, 46)
				.getABGRPackedInt());
		mConcertFont = createFont(256, 256, 40, Color.WHITE_ABGR_PACKED_INT);
		mCountDownTitleFont = createFont(256, 256, 30,
				Color.WHITE_ABGR_PACKED_INT);
		mCountDownFont = createFont(256, 256, 50, Color.WHITE_ABGR_PACKED_INT);
	}

	protected void createCountDownBoardResource() {
		mCountDownBoardBitmapTextureAtlas = createBitmapTextureAtlas(142, 88);
		mCountDownBoardRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mCountDownBoardBitmapTextureAtlas, this,
						"pic_bg_time.png", 0, 0);
		mCountDownBoardBitmapTextureAtlas.load();
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	/**
	 * TimerTask
	 */
	protected Handler mHandler = new Handler();

	/**
	 * Runs on the main thread through mHandler. While the game is on and the list is below
	 * capacity, it asks the update thread to add one audience and reschedules itself after the
	 * configured period. Once the list is full or the game is over, it stops rescheduling.
	 */
	private Runnable mAddAudienceTask = new Runnable() {

		@Override
		public void run() {
			if (!isGameOver()) {
				if (mAudienceSprites.size() < getGameConfigure()
						.getAudienceNumbers()) {
					runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							// Capacity is checked again here because the list may have grown
							// between posting and running.
							checkAudienceAddingState();
						}
					});
					mHandler.postDelayed(this,
							getGameConfigure().getAddAudiencePeriod());
				}
			}
		}
	};
	
	/**
	 * Every 100 ms while the game is on, lets each audience advance its buff state; the loop locks
	 * the list because the update thread may add to it.
	 */
	private Runnable mBufferUpgradeTask = new Runnable() {
		@Override
		public void run() {
			if(!isGameOver()){
				synchronized (mAudienceSprites) {
					for (AudienceSprite2 audienceSprite2 : mAudienceSprites) {
						audienceSprite2.onTimeChanged();
					}
				}
				mHandler.postDelayed(this, HEALTH_CALLBACK_PERIOD);
			}
		}
	};

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler) {
		for (MusicianSprite musicianSprite : mMusicianSprites) {
			musicianSprite.onTimeChanged();
		}
		synchronized (mAudienceSprites) {
			for (AudienceSprite2 audienceSprite2 : mAudienceSprites) {
				audienceSprite2.flip();
			}
		}
		onGameTimeChanged();
	}

	@Override
	public void onHealthFull(AudienceSprite2 audienceSprite2) {
		playHealthFullSound();
	}

	@Override
	public void onClick(BaseGameSprite2 baseGameSprite) {
		// The score is raised at once, before the animation; formatScoredValue is called only when
		// the animation ends.
		playExpoldSound();
		mGameScored += baseGameSprite.getScoreValue();
		showRewardAnimate(baseGameSprite);
	}

	/**
	 * Hooks for subclasses: the award flight duration; a callback after each award lands, with the
	 * sprite's value and the total; callbacks for prepared, started, each tick and remaining time;
	 * the score text; game over; and the count-down title.
	 */
	protected abstract float getRewardAnimateDuration();

	protected abstract void onScored(BaseGameSprite2 baseGameSprite,
			int newscoreValue, int totalScore);

	protected abstract void onGamePrepared();

	protected abstract void onGameStarted();

	protected abstract void onGameTimePassed(int passedTime);

	protected abstract void onGameTimeLeft(int leftTime);

	protected abstract String getScoredTxt(int score);

	protected abstract void onGameOver(int totalScore);
	
	protected abstract String getCountDownTitle();

	@Override
	protected void parseGameConfigure() {
		// The base parse runs first, so mGameConfigure is set before its musician and spy lists
		// are read.
		super.parseGameConfigure();
		mMusicians = mGameConfigure.getMusicianResources();
		mSpies = mGameConfigure.getSpiesResources();
	}

	private void onGameTimeChanged() {
		// Each tick either ends the game or adds one to the passed time, lets the base class tick
		// the duration, then shows and reports the new remaining time.
		if (isGameOver()) {
			handlerOnGameOver();
		} else {
			mGamePassedTime++;
			onGameTimePassed(getGamePassedTime());
			onGameDurationTicked();
			formatGameLeftTime(getGameLeftDuration());
			onGameTimeLeft(getGameLeftDuration());
		}
	}

	protected void showGameOverSprite() {
		getScene().attachChild(mGameOverSprite);
	}

	protected void disableAllAudiences() {
		for (AudienceSprite2 audienceSprite2 : mAudienceSprites) {
			// Marks each audience finished and resets it, so none keeps playing after game over.
			audienceSprite2.setFinished(true);
			audienceSprite2.resetAudience();
		}
	}

	protected void checkAudienceAddingState() {
		// Spies come first: while any spy region is left, one is used, and base audiences follow
		// after that.
		if (mAudienceSprites.size() < getGameConfigure().getAudienceNumbers()) {
			if (mSpyAudienceSpriteRes.size() > 0) {
				addAudience(createSpyAudience());
			} else {
				addAudience(createBaseAudience());
			}
		}
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected int getGamePassedTime() {
		return mGamePassedTime;
	}

	public Text getConcertText() {
		return mConcertText;
	}

	public Text getGameScoreText() {
		return mGameScoreText;
	}

	public Text getCountDownText() {
		return mCountDownText;
	}

	protected void formatGameLeftTime(int duration) {
		// Shows remaining time as mm:ss, or hh:mm:ss from one hour up; needs mCountDownText, so it
		// works only after createCoundDownBoard.
		mCountDownText.setText(playingTime(duration));
	}

	protected void formatScoredValue(int score) {
		// Needs mGameScoreText, created in createHappinessComponet.
		mGameScoreText.setText(getScoredTxt(score));
	}

	private void handleOnGameStart() {
		// Game clock first, then the subclass hook, then the audience tasks.
		startTimer();
		onGameStarted();
		startAudienceTimer();
	}
	
	private void startAudienceTimer() {
		// The first audience arrives after one add period; the buff task first runs after 100 ms.
		mHandler.postDelayed(mAddAudienceTask,
				getGameConfigure().getAddAudiencePeriod());
		mHandler.postDelayed(mBufferUpgradeTask, HEALTH_CALLBACK_PERIOD);
	}

	private void stopAudienceTimer() {
		mHandler.removeCallbacksAndMessages(null);
	}

	private void handlerOnGameOver() {
		// Only the first call does work; later calls from the timer or endGame are ignored.
		if (!isGameFinished) {
			isGameFinished = true;
			disableAllAudiences();
			showGameOverSprite();
			onGameOver(mGameScored);
		}
	}

	private void createCountDownSpirite() {
		// Three frames in order 3, 2, 1, each 40 by 58 (240 / 6 and 174 / 3). The sprite is
		// attached hidden and scaled 2.5 times until startCountDown reveals it.
		TiledTextureRegion tiledTextureRegion = createTiledTextureRegionByList(
				new String[] { "daojishi_font3.png", "daojishi_font2.png",
						"daojishi_font1.png" }, 240 / 6,
				174 / 3);
		mCountDownSprite = new AnimatedSprite(0, 0, tiledTextureRegion,
				getVertexBufferObjectManager());
		getScene().attachChild(mCountDownSprite);
		mCountDownSprite.setPosition(mScreenWidth/2-mCountDownSprite.getWidth()/2, mScreenHeight/2+mCountDownSprite.getHeight());
		mCountDownSprite.setVisible(false);
		mCountDownSprite.setScale(2.5f);
	}

	private void startCountDown() {
		mCountDownSprite.setVisible(true);
		// Shows each frame for 1000 ms without looping, so the count-down lasts three seconds
		// before onAnimationFinished starts the game.
		mCountDownSprite.animate(1000, false, mCountDownAnimateListener);
	}

	private AnimatedSprite.IAnimationListener mCountDownAnimateListener = new AnimatedSprite.IAnimationListener() {

		@Override
		public void onAnimationStarted(AnimatedSprite pAnimatedSprite,
				int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite,
				int pOldFrameIndex, int pNewFrameIndex) {

		}

		@Override
		public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite,
				int pRemainingLoopCount, int pInitialLoopCount) {
		}

		@Override
		public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
			saveRemoveCountDownSprite();// 移除 倒计时动画
			// The sprite is removed later on the update thread, while the game start runs right
			// away from this listener.
			handleOnGameStart();
		}
	};

	private void saveRemoveCountDownSprite() {
		// Detach, dispose and clearing the field run together on the update thread.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				getScene().detachChild(mCountDownSprite);
				mCountDownSprite.dispose();
				mCountDownSprite = null;
			}
		});
	}

	private void showRewardAnimate(final BaseGameSprite2 baseGameSprite2) {
		// The icon flies from the tapped sprite to the score text's position.
		float targetX = mGameScoreText.getX();
		float targetY = mGameScoreText.getY();
		float srcX = baseGameSprite2.getX();
		float srcY = baseGameSprite2.getY();

		// --------------判断角度-----------------//

		float x = Math.abs(targetX - srcX + baseGameSprite2.getWidth() / 2);
		float y = Math.abs(targetY - srcY);

		// Angle of the flight path from the horizontal. The x side adds half the sprite width
		// before the absolute value; with x 300 and y 400, z is 500, and asin(0.8) is about 53.13
		// degrees, rounded to 53.
		double z = Math.sqrt(x * x + y * y);// 在三角形中最长的边

		// y:z
		float angle = Math.round((float) (Math.asin(y / z) / Math.PI * 180)); // 侧倾角
		// ----------------end----------------------//

		final Sprite awardSprite = new Sprite(srcX, srcY, mAwardTextureRegion,
				getVertexBufferObjectManager());

		awardSprite.setRotation(angle);// 旋转角度

		getScene().attachChild(awardSprite);

		// Moves from a quarter of the sprite width in from its left edge to the score text over
		// getRewardAnimateDuration. When done, the icon is removed on the update thread, onScored
		// gets the sprite's value and the total, and the score text is refreshed.
		awardSprite.registerEntityModifier(new MoveModifier(
				getRewardAnimateDuration(), baseGameSprite2.getX()
						+ (baseGameSprite2.getWidth() / 4), targetX, baseGameSprite2
						.getY(), targetY, new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {
						runOnUpdateThread(new Runnable() {

							@Override
							public void run() {
								getScene().detachChild(awardSprite);
								awardSprite.dispose();
								onScored(baseGameSprite2,
										baseGameSprite2.getScoreValue(),
										mGameScored);
								formatScoredValue(mGameScored);
							}
						});
					}
				}));
	}
	
	/**
	 * Musician slot indices used by the switch in addMusicians.
	 */
	private static final int MUSICIAN_POSITION_CENTER = 0x00;
	
	private static final int MUSICIAN_POSITION_LEFT = 0x01;
	
	private static final int MUSICIAN_POSITION_RIGHT = 0x02;
	
	/*===============================
	 * 剩余时间换算工具
	 * ===============================
	 */
	private static String playingTime(int second) {
		// For 3725 seconds: hours 1, minutes 2, seconds 5, shown as 01:02:05; for 125, it shows
		// 02:05.
		int totalSeconds = second;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		
		return hours > 0 ? String.format("%02d:%02d:%02d",hours, minutes, seconds) : String.format(
				"%02d:%02d", minutes, seconds);
	}
	
}
