// Stand-in for the CameraKit camera library (com.renvotra.camerakit), written from the project's
// calls only; see CameraView.
package com.renvotra.camerakit;

import java.io.File;

/** Told when a take ends; the file holds the video. */
public abstract class CameraListener {

    public void onVideoTaken(File video) {
    }
}
