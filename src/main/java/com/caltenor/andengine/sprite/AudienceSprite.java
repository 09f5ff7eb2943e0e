/*
 * A moving audience sprite whose health refills one step per timer tick and which responds to a
 * touch only when full. The timer callback onTimePassed calls updateBuffProgress, which bumps the
 * count and lets checkHealthState pick the full or refilling branch. The full branch shows the
 * base class's top indicator, made of a text label and an award icon. A touch while full fires the
 * click listener, then drops progress to zero, which hides the indicator again. The total must be
 * set with setTotalBuffProgress before start, because full is tested by exact equality.
 */
package com.caltenor.andengine.sprite;

import com.orhanobut.logger.Logger;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.BaseCircleParticleEmitter;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 观众精灵,有血槽,被击中后,会有一些默认动作,或者特效
 * 
 */
public class AudienceSprite extends BaseAudienceSprite implements ITimerCallback {
	/**
	 * 满血
	 */
	private boolean isFullHealth = false;
	// 1秒
	private float mTimerSeconds = 1;
	private int mBuffProgress;
	private int mTotalBuffProgress;
	private TimerHandler mTimerHandler;
	// 粒子效果
	SpriteParticleSystem mParticleSystem;

	public AudienceSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int screenHeight,
			int screenWidth, int minVelocity, Font font, String defaultText, ITextureRegion awardIconTexuture) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager, screenHeight, screenWidth, minVelocity, font, defaultText, awardIconTexuture);
		// The handler repeats every mTimerSeconds (1 by default) and calls back onTimePassed on
		// this sprite.
		mTimerHandler = new TimerHandler(mTimerSeconds, true, this);
		setTopIndicatorVisible(false);
	}

	@Override
	protected void onActionDown() {
		// Touches while refilling do nothing here, though the base class still reports every down
		// event as handled.
		if (isFullHealth) {
			if (getOnSpriteClick() != null) {
				getOnSpriteClick().onClick(this);
			}
			// 重置血量
			invokeEmptyHealth();
		}
	}

	private void initPrat() {
	}

	public void setParticleConfig(BaseCircleParticleEmitter emitter, ITextureRegion pTextureRegion, int r, int g,
			int b) {
		// Centres the emitter a quarter of the way across and halfway down, in the sprite's local
		// coordinates, since the system becomes its child.
		emitter.setCenter(getWidth() * 0.25f, getHeight() * 0.5f);
		// Emits 8 to 12 particles per second with at most 200 alive, per SpriteParticleSystem's
		// argument order.
		SpriteParticleSystem particleSystem = new SpriteParticleSystem(emitter, 8, 12, 200, pTextureRegion, getVertexBufferObjectManager());
		// Channels arrive as 0..255 and are scaled to the 0..1 floats AndEngine colours use, e.g.
		// 255 becomes 1.0.
		particleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(r / 255f, g / 255f, b / 255f));
		setSpriteParticle(particleSystem);
	}

	public void setSpriteParticle(SpriteParticleSystem spriteParticleSystem) {
		// A null argument is ignored and the current system stays attached.
		if (spriteParticleSystem != null) {
			// The old system is detached and disposed before the new one is attached, so only one
			// is a child at a time.
			if (mParticleSystem != null) {
				detachChild(mParticleSystem);
				mParticleSystem.dispose();
				mParticleSystem = null;
			}
			this.mParticleSystem = spriteParticleSystem;
			attachChild(mParticleSystem);
		}
	}

	public void start() {
		// Zeroing runs checkHealthState, which hides the indicator whenever the total is above
		// zero.
		setBuffProgress(0);
		startTimer();
	}

	public void stop() {
		stopTimer();
	}

	private void startTimer() {
	}

	private void stopTimer() {
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) {
		updateBuffProgress();
	}

	public boolean isFullHealth() {
		return isFullHealth;
	}

	protected AudienceSprite setFullHealth(boolean isFullHealth) {
		this.isFullHealth = isFullHealth;
		return this;
	}

	public int getBuffProgress() {
		return mBuffProgress;
	}

	public int getTotalBuffProgress() {
		return mTotalBuffProgress;
	}

	public AudienceSprite setTotalBuffProgress(int totalBuffProgress) {
		this.mTotalBuffProgress = totalBuffProgress;
		return this;
	}

	/**
	 * 设置多少秒补一次血
	 * 
	 * @param time
	 *            时间
	 */
	public void setTimerSeconds(float time) {
		mTimerSeconds = time;
		// Passed on so the handler's interval changes too, not just the stored value.
		mTimerHandler.setTimerSeconds(mTimerSeconds);
	}

	public float getTimerSeconds() {
		return mTimerSeconds;
	}

	private void setBuffProgress(int buffProgress) {
		synchronized (AudienceSprite.this) {
			synchronized (AudienceSprite.this) {
				this.mBuffProgress = buffProgress;
				checkHealthState();
			}
		}
	}

	public void updateBuffProgress() {
		// Full is seen only when the count equals the total exactly, e.g. a total of 5 after five
		// ticks from zero.
		mBuffProgress++;
		checkHealthState();
	}

	private void checkHealthState() {
		if (mBuffProgress == mTotalBuffProgress) {
			onHealthFull();
		} else {
			onHealthReturning();
		}
		// Uses the same equality, so a further tick past the total, e.g. 6 of 5, makes the flag
		// false again.
		isFullHealth = (mBuffProgress == mTotalBuffProgress);
	}

	private void onHealthFull() {
		stopTimer();
		setTopIndicatorVisible(true);
		Logger.i("满血复活了!");
	}

	private void onHealthReturning() {
		// The indicator is hidden only at zero; partial counts leave it as it was.
		if (mBuffProgress == 0) {
			setTopIndicatorVisible(false);
		}
		// Logs the remaining tick count, e.g. total 5 and progress 2 logs 3.
		Logger.i("还差 " + (mTotalBuffProgress - mBuffProgress) + " s满血");
	}

	private synchronized void invokeEmptyHealth() {
		// Reached from a full-health touch; zeroing the count clears the full flag and hides the
		// indicator.
		setBuffProgress(0);
		// 重新计时
		startTimer();
	}
}
