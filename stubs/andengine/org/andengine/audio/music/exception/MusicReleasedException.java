// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.audio.music.exception;

/** Thrown when a released Music is used. */
public class MusicReleasedException extends RuntimeException {
}
