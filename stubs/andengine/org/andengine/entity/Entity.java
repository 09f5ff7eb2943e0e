// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps position, scale, rotation, colour, visibility, children, update handlers and modifiers.
 * An update runs the modifiers (finished ones are dropped), then the update handlers, then the
 * children, whether visible or not.
 */
public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mRotation;
    private boolean mVisible = true;
    private boolean mDisposed;
    private Color mColor = new Color(1, 1, 1);
    private IEntity mParent;
    private final List<IEntity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    @Override
    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        mX = pX;
        mY = pY;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(final boolean pVisible) {
        mVisible = pVisible;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getScaleY() {
        return mScaleY;
    }

    public void setScale(final float pScale) {
        mScaleX = pScale;
        mScaleY = pScale;
    }

    public float getRotation() {
        return mRotation;
    }

    /** Degrees, clockwise, about the rotation centre. */
    public void setRotation(final float pRotation) {
        mRotation = pRotation;
    }

    public Color getColor() {
        return mColor;
    }

    public void setColor(final Color pColor) {
        mColor = pColor;
    }

    public boolean isDisposed() {
        return mDisposed;
    }

    public void dispose() {
        // A second dispose changes nothing in this stub, whereas AndEngine's Entity throws
        // AlreadyDisposedException.
        mDisposed = true;
    }

    @Override
    public IEntity getParent() {
        return mParent;
    }

    @Override
    public void setParent(final IEntity pEntity) {
        mParent = pEntity;
    }

    public int getChildCount() {
        return mChildren.size();
    }

    public IEntity getChildByIndex(final int pIndex) {
        return mChildren.get(pIndex);
    }

    @Override
    public void attachChild(final IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("pEntity already has a parent!");
        }
        mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    @Override
    public boolean detachChild(final IEntity pEntity) {
        final boolean removed = mChildren.remove(pEntity);
        if (removed) {
            pEntity.setParent(null);
        }
        return removed;
    }

    @Override
    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    @Override
    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return mUpdateHandlers.remove(pUpdateHandler);
    }

    @Override
    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        mEntityModifiers.add(pEntityModifier);
    }

    @Override
    public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
        return mEntityModifiers.remove(pEntityModifier);
    }

    /**
     * AndEngine's Entity skips its managed update when set to ignore updates; this stub has no
     * such flag and always runs it.
     */
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        onManagedUpdate(pSecondsElapsed);
    }

    /** Lists may change from inside a callback, hence the index checks. */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        for (int i = mEntityModifiers.size() - 1; i >= 0; i--) {
            if (i >= mEntityModifiers.size()) {
                continue;
            }
            final IEntityModifier modifier = mEntityModifiers.get(i);
            modifier.onUpdate(pSecondsElapsed, this);
            // Finished modifiers are always dropped here, whereas AndEngine keeps one whose
            // auto-unregister-when-finished setting is off.
            if (modifier.isFinished() && i < mEntityModifiers.size() && mEntityModifiers.get(i) == modifier) {
                mEntityModifiers.remove(i);
            }
        }
        for (int i = mUpdateHandlers.size() - 1; i >= 0; i--) {
            if (i < mUpdateHandlers.size()) {
                mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
            }
        }
        for (int i = 0; i < mChildren.size(); i++) {
            mChildren.get(i).onUpdate(pSecondsElapsed);
        }
    }

    /** Centre of scaling and rotation in local coordinates. */
    protected float getCenterX() {
        // One fixed centre of 0 serves both rotation and scale here, whereas AndEngine's Entity
        // keeps separate rotation and scale centres that can be set.
        return 0;
    }

    protected float getCenterY() {
        return 0;
    }

    /** Undoes, from the scene down to this entity: translation, then rotation, then scale. */
    @Override
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] p = mParent != null ? mParent.convertSceneToLocalCoordinates(pX, pY) : new float[]{pX, pY};
        float x = p[0] - mX - getCenterX();
        float y = p[1] - mY - getCenterY();
        if (mRotation != 0) {
            final double rad = Math.toRadians(-mRotation);
            final float cos = (float) Math.cos(rad);
            final float sin = (float) Math.sin(rad);
            final float rx = x * cos - y * sin;
            y = x * sin + y * cos;
            x = rx;
        }
        if (mScaleX != 0) {
            x /= mScaleX;
        }
        if (mScaleY != 0) {
            y /= mScaleY;
        }
        p[0] = x + getCenterX();
        p[1] = y + getCenterY();
        return p;
    }
}
