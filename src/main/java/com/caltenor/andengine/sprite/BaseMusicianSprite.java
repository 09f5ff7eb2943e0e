/*
 * A transparent container sprite that holds a bobbing animated musician; subclasses build the
 * musician with initMusician and react to touch-down through onActionDown. All instances share one
 * lazily created Random, and getTargeSprite stays null until initMusician runs, so anything that
 * uses the musician must run after it.
 */
package com.caltenor.andengine.sprite;

import com.caltenor.andengine.core.callback.SpriteOnClickListener;

import java.util.Random;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

public abstract class BaseMusicianSprite extends BaseSprite {
    /**
     * Shared by every instance; the first constructor call creates it and it is never replaced, so
     * getRandom returns null until some instance exists.
     */
    private static Random sRandom;

    private SpriteOnClickListener<BaseMusicianSprite> mOnSpriteClick;
    private AnimatedSprite mTargeSprite;
    private TiledTextureRegion mMusicianTiledTextureRegion;

    int mScreenHeight;
    int mScreenWidth;

    public BaseMusicianSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int screenHeight, int screenWidth) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
        setColor(Color.TRANSPARENT);
        mScreenHeight = screenHeight;
        mScreenWidth = screenWidth;
        mMusicianTiledTextureRegion = pTextureRegion;
        initRandomSystem();
    }

    public BaseMusicianSprite setOnSpriteClick(SpriteOnClickListener<BaseMusicianSprite> onSpriteClick) {
        mOnSpriteClick = onSpriteClick;
        return this;
    }

    public SpriteOnClickListener<BaseMusicianSprite> getOnSpriteClick() {
        return mOnSpriteClick;
    }


    public int getScreenHeight() {
        return mScreenHeight;
    }


    public int getScreenWidth() {
        return mScreenWidth;
    }

    public AnimatedSprite getTargeSprite() {
        return mTargeSprite;
    }

    public static Random getRandom() {
        return sRandom;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only touch-down events go to onActionDown, whose result tells the engine whether the
        // touch was consumed; moves and ups fall back to the superclass handling.
        return pSceneTouchEvent.isActionDown() ? onActionDown() : super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    protected boolean onActionDown() {
        // By default a tap is not consumed; subclasses override this to react to it.
        return false;
    }

    private void initRandomSystem() {
        if (sRandom == null) {
            sRandom = new Random();
        }
    }

    protected void initMusician() {
        mTargeSprite=new AnimatedSprite(0, 0, mMusicianTiledTextureRegion, getVertexBufferObjectManager());
        // Centres the musician in the container: a 200x300 container and a 100x120 frame give (50,
        // 90).
        mTargeSprite.setPosition(((getWidth() - mTargeSprite.getWidth())) / 2, (getHeight() - mTargeSprite.getHeight()) / 2);
        // A loop count of -1 repeats forever: each cycle moves the sprite 10 px down over 0.1 s
        // and back over 0.1 s. Both moves use the Y captured here, so the resting position is
        // fixed when the modifier is registered.
        mTargeSprite.registerEntityModifier(new LoopEntityModifier(null, -1, null,
                new SequenceEntityModifier(
                        new MoveYModifier(0.1f, mTargeSprite.getY(), mTargeSprite.getY() + 10),
                        new MoveYModifier(0.1f, mTargeSprite.getY() + 10, mTargeSprite.getY()))));
        attachChild(mTargeSprite);
    }

}
