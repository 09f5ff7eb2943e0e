/*
 * Base for audience sprites drawn as a transparent frame that holds an animated audience figure
 * and an optional overlay figure. The frame also carries a hidden top indicator made of score text
 * and an award icon. The constructor builds a shared Random, bounds and a speed of one to four
 * times the minimum. It then creates the text, the icon (placed left of the text), the overlay,
 * the figure and finally the physics handler. Each frame the sprite bounces between a middle band
 * and the screen bottom. Movement starts or stops by registering or unregistering the physics
 * handler. Every touch-down goes to onActionDown, whose result decides whether the touch is
 * consumed.
 */
package com.caltenor.andengine.sprite;

import com.caltenor.andengine.core.callback.SpriteOnClickListener;

import java.util.Random;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * 大洞洞中的观众精灵
 * 
 */
public abstract class BaseGameSprite2 extends BaseSprite {
	/**
	 * Blank placeholder whose length fixes the label's character capacity; later setText calls
	 * must fit within it.
	 */
	private static final String INITED_TEXT = "                                           ";
	private static Random sRandom;
	private PhysicsHandler mPhysicsHandler;
	private int mScoreValue = 0;
	int mScreenHeight;
	int mScreenWidth;
	int mMinVelocity;
	int mBoundX;
	int mBoundY;
	private Font mFont;
	private Text mText;
	private Sprite mAwardSprite;
	private ITextureRegion mAwardIconTexuture;
	private AnimatedSprite mTargeSprite;
	private AnimatedSprite mTargePSprite;
	private TiledTextureRegion mAudienceTiledTextureRegion;
	private TiledTextureRegion mAudiencePTiledTextureRegion;

	/**
	 * 创建观众精灵,被击中时的事件
	 * 
	 * @param pX
	 *            x
	 * @param pY
	 *            y
	 * @param pTextureRegion
	 *            图片
	 * @param pVertexBufferObjectManager
	 */
	public BaseGameSprite2(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int screenHeight,
			int screenWidth, int minVelocity, Font font, String defaultText, ITextureRegion awardIconTexuture, TiledTextureRegion audiencePTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		// The frame itself draws nothing; only its children are visible.
		setColor(Color.TRANSPARENT);
		// Stored before initAudience, which builds the figure from it.
		mAudienceTiledTextureRegion = pTextureRegion;
		initRandomSystem();
		initCoordingate(screenHeight, screenWidth);
		initVelocity(minVelocity);
		initText(font, defaultText);
		initAwardSprite(awardIconTexuture);
		initAudienceP(audiencePTiledTextureRegion);
		initAudience();
		// Created last; setAcceleration, starMove and stopMove all rely on this handler existing.
		initPhysicsHandler();
	}

	/**
	 * 开始移动
	 */
	public void starMove() {
		// Unregistering first keeps the handler from being registered twice when the sprite is
		// already moving.
		unregisterUpdateHandler(mPhysicsHandler);
		registerUpdateHandler(mPhysicsHandler);
	}

	/**
	 * 停止移动
	 */
	public void stopMove() {
		unregisterUpdateHandler(mPhysicsHandler);
	}

	/**
	 * 切换移动状态
	 * 
	 * @param move
	 */
	public void toggleMoveState(boolean move) {
		if (move) {
			starMove();
		} else {
			stopMove();
		}
	}

	public BaseGameSprite2 setOnSpriteClick(SpriteOnClickListener<BaseGameSprite2> onSpriteClick) {
		this.mOnSpriteClick = onSpriteClick;
		return this;
	}

	/**
	 * 设置最低移动速度
	 * 
	 * @param minVelocity
	 *            速度
	 * @return
	 */
	public BaseGameSprite2 setMinVelocity(int minVelocity) {
		this.mMinVelocity = minVelocity;
		return this;
	}

	/**
	 * 设置移动加速度
	 */
	public void setAcceleration() {
		// Random acceleration in 0..1 on each axis; edge bounces reset only the velocity, so speed
		// builds up again between edges.
		mPhysicsHandler.setAcceleration(getRandom().nextFloat(), getRandom().nextFloat());
	}

	public PhysicsHandler getPhysicsHandler() {
		return mPhysicsHandler;
	}

	public SpriteOnClickListener<BaseGameSprite2> getOnSpriteClick() {
		return mOnSpriteClick;
	}

	public Sprite getAwardSprite() {
		return mAwardSprite;
	}

	public int getScoreValue() {
		return mScoreValue;
	}

	public BaseGameSprite2 setScoreValue(int scoreValue) {
		this.mScoreValue = scoreValue;
		// The label follows the score, e.g. 50 shows "+50"; its position is not recomputed for the
		// new width.
		mText.setText("+" + mScoreValue);
		return this;
	}

	public int getScreenHeight() {
		return mScreenHeight;
	}

	public int getScreenWidth() {
		return mScreenWidth;
	}

	public int getMinVelocity() {
		return mMinVelocity;
	}

	public int getBoundX() {
		return mBoundX;
	}

	public int getBoundY() {
		return mBoundY;
	}

	private SpriteOnClickListener<BaseGameSprite2> mOnSpriteClick;

	protected static Random getRandom() {
		// Null until the first instance is constructed.
		return sRandom;
	}

	/**
	 * 获取主精灵
	 * 
	 * @return
	 */
	public AnimatedSprite getTargeSprite() {
		return mTargeSprite;
	}

	/**
	 * 获取上盖精灵
	 * 
	 * @return
	 */
	public AnimatedSprite getTargePSprite() {
		return mTargePSprite;
	}

	/**
	 * 显示
	 */
	public void showSmoke() {
		// Plays the overlay's frames at 100 ms each and shows it; this needs the overlay, which
		// exists only when an overlay texture was given.
		getTargePSprite().animate(100);
		getTargePSprite().setVisible(true);
	}

	/**
	 * 隐藏
	 */
	public void hideSmoke() {
		// TODO 执行隐藏动画
		getTargePSprite().stopAnimation();
		// Stops on the current frame and hides the overlay.
		getTargePSprite().setVisible(false);
	}

	/**
	 * 设置是否书显示满血文本提示
	 * 
	 * @param visible
	 *            是否
	 */
	public void setTopIndicatorVisible(boolean visible) {
		mText.setVisible(visible);
		mAwardSprite.setVisible(visible);
	}

	protected abstract boolean onActionDown();

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// The subclass decides whether the down event is consumed; other actions fall to the
			// parent's default handling.
			return onActionDown();
		} else {
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// 水平边界
		if (this.mX < 0) {
			// At an edge only the direction flips; the speed on that axis returns to mMinVelocity.
			this.mPhysicsHandler.setVelocityX(mMinVelocity);
		} else if (this.mX + this.getWidth() > mScreenWidth) {
			this.mPhysicsHandler.setVelocityX(-mMinVelocity);
		}
		// 垂直边界
		if (this.mY < mBoundY) {
			// Above mBoundY the frame is pushed down; once its bottom reaches the screen height
			// (>= here), it is pushed up.
			this.mPhysicsHandler.setVelocityY(mMinVelocity);
		} else if (this.mY + this.getHeight() >= mScreenHeight) {
			this.mPhysicsHandler.setVelocityY(-mMinVelocity);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public void addAnimatedSprite(AnimatedSprite sprite, boolean needAnimate, long frameLength, float x, float y) {
		// The position is in this frame's local coordinates, since the sprite becomes its child.
		sprite.setPosition(x, y);
		attachChild(sprite);
		if (needAnimate) {
			// frameLength is the time each frame is shown, in milliseconds.
			sprite.animate(frameLength);
		}
	}

	private void initVelocity(int minVelocity) {
		mMinVelocity = minVelocity;
		// Speed is one to four times the minimum, e.g. 30 gives 30, 60, 90 or 120.
		mMinVelocity = mMinVelocity + getRandom().nextInt(4) * minVelocity;
	}

	private void initPhysicsHandler() {
		mPhysicsHandler = new PhysicsHandler(this);
		mPhysicsHandler.setVelocity(mMinVelocity, mMinVelocity);
		registerUpdateHandler(mPhysicsHandler);
	}

	private void initText(Font font, String defaultText) {
		this.mFont = font;
		this.mText = new Text(0, 0, mFont, INITED_TEXT, getVertexBufferObjectManager());
		mText.setText(defaultText);
		// Centres the label horizontally over the frame and places it one text height above the
		// top.
		mText.setPosition((getWidth() - mText.getWidth()) / 2, -mText.getHeight());
		attachChild(mText);
		mText.setVisible(false);
	}

	private void initRandomSystem() {
		if (sRandom == null) {
			sRandom = new Random();
		}
	}

	private void initCoordingate(int screenHeight, int screenWidth) {
		this.mScreenHeight = screenHeight;
		this.mScreenWidth = screenWidth;
		// mBoundY, set next, is the top of the roaming band: half the screen height minus half the
		// frame height, e.g. 800 and 200 give 300, which keeps the frame's centre at or below
		// mid-screen.
		mBoundX = mScreenWidth;
		// 压缩一半高度
		mBoundY = (int) (mScreenHeight / 2 - getHeight() / 2);
	}

	private void initAwardSprite(ITextureRegion awardIconTexuture) {
		mAwardIconTexuture = awardIconTexuture;
		mAwardSprite = new Sprite(0, 0, mAwardIconTexuture, getVertexBufferObjectManager());
		// Sits one and a half icon widths left of the label's x, at the label's height above the
		// frame.
		mAwardSprite.setPosition(mText.getX() - (mAwardSprite.getWidth() * 1.5f), -mText.getHeight());
		attachChild(mAwardSprite);
		mAwardSprite.setVisible(false);
	}

	/**
	 * 初始化观众
	 */
	private void initAudience() {
		mTargeSprite = new AnimatedSprite(0, 0, mAudienceTiledTextureRegion, getVertexBufferObjectManager());
		// Scaled 1.6 times; the centring below uses the unscaled width and height.
		mTargeSprite.setScale(1.6f);
		mTargeSprite.setPosition((getWidth() - mTargeSprite.getWidth()) / 2, (getHeight() - mTargeSprite.getHeight()) / 2);
		// 上下游动
		float offset = 10;
		float time = 0.1f;
		// Bobs 10 units down and back from its centred y, taking 0.1 s each way.
		MoveYModifier upModifier = new MoveYModifier(time, mTargeSprite.getY(), mTargeSprite.getY() + offset);
		MoveYModifier downModifier = new MoveYModifier(time, mTargeSprite.getY() + offset, mTargeSprite.getY());
		SequenceEntityModifier modifier = new SequenceEntityModifier(upModifier, downModifier);
		// A loop count of -1 repeats the up-down sequence without end.
		LoopEntityModifier loopEntityModifier = new LoopEntityModifier(null, -1, null, modifier);
		mTargeSprite.registerEntityModifier(loopEntityModifier);
		attachChild(mTargeSprite);
		// 根据目标帧数并且确定播放时间
		if (mAudienceTiledTextureRegion.getTileCount() > 1) {
			// Figures with more than one tile animate at a random 1 to 10 seconds per frame, e.g.
			// nextInt returning 2 gives 3000 ms.
			mTargeSprite.animate((sRandom.nextInt(10) + 1) * 1000);
		}

	}

	private void initAudienceP(TiledTextureRegion audiencePTiledTextureRegion) {
		// Without an overlay texture no overlay is made, and mTargePSprite stays null.
		if (audiencePTiledTextureRegion != null) {
			mAudiencePTiledTextureRegion = audiencePTiledTextureRegion;
			mTargePSprite = new AnimatedSprite(0, 0, mAudiencePTiledTextureRegion, getVertexBufferObjectManager());
			mTargePSprite.setPosition((getWidth() - mTargePSprite.getWidth()) / 2, (getHeight() - mTargePSprite.getHeight()) / 2);
			// Doubled in size after being centred on its unscaled size.
			mTargePSprite.setScale(2f);
			attachChild(mTargePSprite);
			// Starts hidden and still until showSmoke is called.
			hideSmoke();
		}

	}
}
