package com.caltenor.andengine.sprite;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Container for the game's sprites: a rectangle of the given size that subclasses make
 * transparent and fill with child sprites. It is a touch area, so it can be registered with the
 * scene. The game calls onTimeChanged on each of its ticks; a finished sprite stops charging.
 */
public abstract class BaseSprite extends Rectangle {
    private boolean mFinished;

    public BaseSprite(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
    }

    public abstract void onTimeChanged();

    public boolean isFinished() {
        return mFinished;
    }

    public void setFinished(boolean finished) {
        mFinished = finished;
    }
}
