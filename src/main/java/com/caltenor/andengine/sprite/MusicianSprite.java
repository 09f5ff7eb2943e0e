/*
 * A concrete musician that stands on a shadow and, on each onTimeChanged call, flips its facing
 * with even odds. addShadow must run before onTimeChanged, because addShadow is what creates the
 * musician.
 */
package com.caltenor.andengine.sprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 我们音乐人的精灵对象
 */
public class MusicianSprite extends BaseMusicianSprite {
    public MusicianSprite(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager, int screenHeight, int screenWidth) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager, screenHeight, screenWidth);
    }

    @Override
    public void onTimeChanged() {
        if (getRandom().nextBoolean()) {
            getTargeSprite().setFlippedHorizontal(!getTargeSprite().isFlippedHorizontal());
        }
    }

    /**
     * 加阴影并初始化音乐人
     */
    public void addShadow(TextureRegion textureRegion) {
        Sprite shadowSprite = new Sprite(0, 0, textureRegion, getVertexBufferObjectManager());
        // The shadow sits an eighth of the width in and 25 px above the bottom, so a 200x200
        // container puts it at (25, 175).
        shadowSprite.setPosition((getWidth() / 8f), (getHeight() - 25));
        attachChild(shadowSprite);
        // Attached after the shadow so the musician draws on top of it.
        initMusician();
    }
}
