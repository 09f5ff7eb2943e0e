// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine.options.resolutionpolicy;

/** How the camera is fitted to the screen. */
public interface IResolutionPolicy {
}
