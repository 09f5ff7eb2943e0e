// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/** Root entity of a game screen: background, children, and the registered touch areas. */
public class Scene extends Entity {
    private final List<ITouchArea> mTouchAreas = new ArrayList<>();
    private Background mBackground = new Background(0, 0, 0);

    public Background getBackground() {
        return mBackground;
    }

    public void setBackground(final Background pBackground) {
        mBackground = pBackground;
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    /**
     * Offers a touch at scene coordinates to the registered areas that contain it, first
     * registered first, until one handles it. Returns whether one did.
     */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final float x = pSceneTouchEvent.getX();
        final float y = pSceneTouchEvent.getY();
        for (int i = 0; i < mTouchAreas.size(); i++) {
            final ITouchArea area = mTouchAreas.get(i);
            if (area.contains(x, y)) {
                final float[] local = area.convertSceneToLocalCoordinates(x, y);
                if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
                    return true;
                }
            }
        }
        return false;
    }
}
