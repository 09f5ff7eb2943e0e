/*
 * A callback that receives the new guide step after each advance.
 */
package com.caltenor.kaoji.module.guide;

public interface OnNewbeeStateChangedListener {

       void onNewbeeState(int state);
}
