// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Moves the entity vertically from one y to another; x is left alone. */
public class MoveYModifier extends DurationEntityModifier {
    private final float mFromY;
    private final float mToY;

    public MoveYModifier(final float pDuration, final float pFromY, final float pToY) {
        super(pDuration, null);
        mFromY = pFromY;
        mToY = pToY;
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pPercentageDone) {
        pItem.setPosition(pItem.getX(), mFromY + (mToY - mFromY) * pPercentageDone);
    }
}
