// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
