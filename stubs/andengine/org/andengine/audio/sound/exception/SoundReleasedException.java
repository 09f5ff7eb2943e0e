// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.audio.sound.exception;

/** Thrown when a released Sound is used. */
public class SoundReleasedException extends RuntimeException {
}
