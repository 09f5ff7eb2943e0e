// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** An entity with a size; scales and rotates about its middle; a touch area once registered. */
public abstract class RectangularShape extends Entity implements ITouchArea {
    protected float mWidth;
    protected float mHeight;
    private final VertexBufferObjectManager mVertexBufferObjectManager;

    public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
        mVertexBufferObjectManager = pVertexBufferObjectManager;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    /**
     * Only the two fields change here, whereas the real RectangularShape also rebuilds its
     * vertices after a resize.
     */
    public void setSize(final float pWidth, final float pHeight) {
        mWidth = pWidth;
        mHeight = pHeight;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }

    @Override
    protected float getCenterX() {
        return mWidth * 0.5f;
    }

    @Override
    protected float getCenterY() {
        return mHeight * 0.5f;
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
