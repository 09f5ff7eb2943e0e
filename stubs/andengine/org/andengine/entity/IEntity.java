// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.engine.handler.IUpdateHandler;

/** A node of the scene graph; x/y are the top-left corner in the parent's coordinates. */
public interface IEntity {
    float getX();

    float getY();

    void setPosition(float pX, float pY);

    IEntity getParent();

    void setParent(IEntity pEntity);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    boolean unregisterEntityModifier(IEntityModifier pEntityModifier);

    /** Called once per engine update with the seconds since the last one. */
    void onUpdate(float pSecondsElapsed);

    /** Scene coordinates to this entity's own (unscaled, unrotated) coordinates. */
    float[] convertSceneToLocalCoordinates(float pX, float pY);
}
