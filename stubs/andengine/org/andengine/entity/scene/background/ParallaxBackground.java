// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.scene.background;

import org.andengine.entity.IEntity;

import java.util.ArrayList;
import java.util.List;

/** Background made of entities (here, one full-screen sprite). */
public class ParallaxBackground extends Background {
    private final List<ParallaxEntity> mParallaxEntities = new ArrayList<>();

    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
        mParallaxEntities.add(pParallaxEntity);
    }

    public List<ParallaxEntity> getParallaxEntities() {
        return mParallaxEntities;
    }

    public static class ParallaxEntity {
        private final float mParallaxFactor;
        private final IEntity mEntity;

        public ParallaxEntity(final float pParallaxFactor, final IEntity pEntity) {
            mParallaxFactor = pParallaxFactor;
            mEntity = pEntity;
        }

        public IEntity getEntity() {
            return mEntity;
        }
    }
}
