// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine.options.resolutionpolicy;

/** Stretches the camera over the whole render view. */
public class FillResolutionPolicy implements IResolutionPolicy {
}
