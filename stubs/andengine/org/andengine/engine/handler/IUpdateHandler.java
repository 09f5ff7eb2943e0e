// Stand-in for the AndEngine game engine (org.andengine): only the members this project calls; draws nothing.
package org.andengine.engine.handler;

/** Called on every engine update with the seconds since the last one. */
public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
