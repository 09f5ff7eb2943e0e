/*
 * Base for audience sprites that bounce around the lower part of the screen and carry a hidden top
 * indicator: a text label plus an award icon. The constructor sets up a shared Random and the
 * bounds, then a speed of one to four times the minimum and a physics handler moving diagonally.
 * It builds the text and the icon last, and the text must exist first because the icon is placed
 * from its height. Each frame, onManagedUpdate flips velocity at the edges. Every touch-down goes
 * to the subclass's onActionDown and is reported as handled.
 */
package com.caltenor.andengine.sprite;

import com.caltenor.andengine.core.callback.SpriteOnClickListener;

import java.util.Random;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseAudienceSprite extends Sprite {
	/**
	 * Blank placeholder whose length sets the label's character capacity; texts set later must fit
	 * within that length.
	 */
	private static final String INITED_TEXT = "                                  ";
	/**
	 * Shared by every instance and created on the first constructor run.
	 */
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
	public BaseAudienceSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager,
			int screenHeight, int screenWidth, int minVelocity, Font font, String defaultText, ITextureRegion awardIconTexuture) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		initRandomSystem();
		initCoordingate(screenHeight, screenWidth);
		initVelocity(minVelocity);
		initPhysicsHandler();
		initText(font, defaultText);
		initAwardSprite(awardIconTexuture);
	}

	/**
	 * 初始化文本
	 * 
	 * @param font
	 *            font
	 * @param defaultText
	 *            文本
	 */
	private void initText(Font font, String defaultText) {
		this.mFont = font;
		// Built from the placeholder to reserve capacity, then given the real text.
		this.mText = new Text(0, 0, mFont, INITED_TEXT, getVertexBufferObjectManager());
		mText.setText(defaultText);
		// TODO 待完善
		mText.setPosition(getWidth() / 2, -mText.getHeight());
		attachChild(mText);
		// Stays hidden until setTopIndicatorVisible(true).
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
		// mBoundY, set next, is the top of the band the sprite roams: half the screen height plus
		// the sprite height, e.g. 800 and 100 give 500.
		mBoundX = mScreenWidth;
		// 压缩一半高度
		mBoundY = (int) (mScreenHeight / 2 + getHeight());
	}

	private void initVelocity(int minVelocity) {
		mMinVelocity = minVelocity;
		// Multiplies the minimum by 1 to 4, since nextInt(4) yields 0..3, e.g. a minimum of 20
		// becomes 20, 40, 60 or 80.
		mMinVelocity = mMinVelocity + sRandom.nextInt(4) * minVelocity;
	}

	private void initPhysicsHandler() {
		mPhysicsHandler = new PhysicsHandler(this);
		// Registered as an update handler so the engine moves the sprite each frame by its
		// velocity.
		registerUpdateHandler(mPhysicsHandler);

		// Starts moving right and down at the same speed on both axes.
		mPhysicsHandler.setVelocity(mMinVelocity, mMinVelocity);
	}

	public BaseAudienceSprite setOnSpriteClick(SpriteOnClickListener<BaseAudienceSprite> onSpriteClick) {
		this.mOnSpriteClick = onSpriteClick;
		return this;
	}

	public SpriteOnClickListener<BaseAudienceSprite> getOnSpriteClick() {
		return mOnSpriteClick;
	}

	private SpriteOnClickListener<BaseAudienceSprite> mOnSpriteClick;

	public BaseAudienceSprite setMinVelocity(int minVelocity) {
		// Changes only the speed used at later edge bounces; the current velocity stays until the
		// next edge.
		this.mMinVelocity = minVelocity;
		return this;
	}

	protected abstract void onActionDown();

	/**
	 * 设置是否书显示满血文本提示
	 * 
	 * @param visible
	 *            是否
	 */
	public void setTopIndicatorVisible(boolean visible) {
		// The text and the award icon are shown or hidden together.
		mText.setVisible(visible);
		mAwardSprite.setVisible(visible);
	}

	public Sprite getAwardSprite() {
		return mAwardSprite;
	}

	public int getScoreValue() {
		return mScoreValue;
	}

	public BaseAudienceSprite setScoreValue(int scoreValue) {
		this.mScoreValue = scoreValue;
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

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Down events always count as handled, whatever onActionDown does; other actions fall to
		// Sprite's default handling.
		if (pSceneTouchEvent.isActionDown()) {
			onActionDown();
			return true;
		} else {
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// At an edge only the direction changes; the speed on that axis is reset to mMinVelocity.
		if (this.mX < 0) {
			this.mPhysicsHandler.setVelocityX(mMinVelocity);
		} else if (this.mX + this.getWidth() > mScreenWidth) {
			this.mPhysicsHandler.setVelocityX(-mMinVelocity);
		}

		// Above mBoundY the sprite is pushed down, and past the bottom it is pushed up, so it
		// oscillates between mBoundY and the screen bottom.
		if (this.mY < mBoundY) {
			this.mPhysicsHandler.setVelocityY(mMinVelocity);
		} else if (this.mY + this.getHeight() > mScreenHeight) {
			this.mPhysicsHandler.setVelocityY(-mMinVelocity);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	private void initAwardSprite(ITextureRegion awardIconTexuture) {
		mAwardIconTexuture = awardIconTexuture;
		mAwardSprite = new Sprite(0, 0, mAwardIconTexuture, getVertexBufferObjectManager());
		// Placed one text height above the sprite, which is why initText must run before this in
		// the constructor.
		mAwardSprite.setPosition(mAwardSprite.getWidth() / 2, -mText.getHeight());
		attachChild(mAwardSprite);
		mAwardSprite.setVisible(false);
	}
}
