/*
 * An audience sprite inside a tiled frame whose health rises by 100 on each time tick until it
 * reaches the total. At that point it notifies a state listener, shows the top indicator and the
 * smoke overlay, and gets a new random acceleration. A touch counts only while full: it is
 * reported as handled, fires the click listener and resets the sprite through resetAudience. The
 * reset zeroes progress, hides the smoke and picks another acceleration. Full is tested with >=,
 * so a total that is not a multiple of 100 is still reached, e.g. 250 after three ticks.
 */
package com.caltenor.andengine.sprite;

import com.caltenor.andengine.core.callback.OnSpriteStateListener;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 带有mask层的观众精灵, 可以被点击,有满血状态
 * 
 */
public class AudienceSprite2 extends BaseGameSprite2 {
	/**
	 * 满血
	 */
	private boolean isFullHealth = false;
	private int mBuffProgress;
	private int mTotalBuffProgress;
	private OnSpriteStateListener<AudienceSprite2> mSpriteStateListener;

	public AudienceSprite2(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager, int screenHeight, int screenWidth, int minVelocity, Font font, String defaultText,
			ITextureRegion awardIconTexuture, TiledTextureRegion audiencePTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager, screenHeight, screenWidth, minVelocity, font,
				defaultText, awardIconTexuture, audiencePTiledTextureRegion);
	}

	@Override
	protected boolean onActionDown() {
		// Returned to the base touch handler, so a touch on a refilling sprite is reported as
		// unhandled.
		boolean rs = false;
		if (isFullHealth) {
			rs = true;
			if (getOnSpriteClick() != null) {
				getOnSpriteClick().onClick(this);
			}
			// 重置血量
			resetAudience();
		}
		return rs;
	}

	public AudienceSprite2 setSpriteStateListener(OnSpriteStateListener<AudienceSprite2> spriteStateListener) {
		this.mSpriteStateListener = spriteStateListener;
		return this;
	}

	public void start() {
		// Zeroing runs checkHealthState, which hides the indicator whenever the total is above
		// zero.
		setBuffProgress(0);
	}

	public void stop() {

	}

	public boolean isFullHealth() {
		return isFullHealth;
	}

	public synchronized void resetAudience() {
		setBuffProgress(0);
		// Undoes the visible effects of onHealthFull; the acceleration is re-randomised rather
		// than cleared.
		hideSmoke();
		setAcceleration();
	}

	public int getBuffProgress() {
		return mBuffProgress;
	}

	public int getTotalBuffProgress() {
		return mTotalBuffProgress;
	}

	public AudienceSprite2 setTotalBuffProgress(int totalBuffProgress) {
		this.mTotalBuffProgress = totalBuffProgress;
		return this;
	}

	@Override
	public void onTimeChanged() {
		// Ticks are skipped once the sprite is finished or already full, so progress stops at the
		// first value at or above the total.
		if (!isFinished()) {
			if (!isFullHealth()) {
				updateBuffProgress();
			}
		}
	}

	public void flip() {
		if (getRandom().nextBoolean()) {
			// Mirrors the inner figure on about half the calls, toggling from its current state.
			getTargeSprite().setFlippedHorizontal(!getTargeSprite().isFlippedHorizontal());
		}
	}

	public void updateBuffProgress() {
		mBuffProgress += 100;
		checkHealthState();
	}

	public void setBuffProgress(int buffProgress) {
		synchronized (AudienceSprite2.this) {
			synchronized (AudienceSprite2.this) {
				this.mBuffProgress = buffProgress;
				checkHealthState();
			}
		}
	}

	private void checkHealthState() {
		if (mBuffProgress >= mTotalBuffProgress) {
			onHealthFull();
		} else {
			onHealthReturning();
		}
		// Uses the same >= test as the branch, so the flag agrees with the branch just taken.
		isFullHealth = (mBuffProgress >= mTotalBuffProgress);
	}

	private void onHealthFull() {
		notifyListener();
		setTopIndicatorVisible(true);
		// Each time full is reached, the physics handler gets a fresh random acceleration in 0..1
		// on both axes.
		setAcceleration();
		showSmoke();
	}

	private void onHealthReturning() {
		if (mBuffProgress == 0) {
			setTopIndicatorVisible(false);
		}
	}

	private void notifyListener() {
		// With no listener set, the full state shows only on screen.
		if (mSpriteStateListener != null) {
			mSpriteStateListener.onHealthFull(this);
		}

	}

}
