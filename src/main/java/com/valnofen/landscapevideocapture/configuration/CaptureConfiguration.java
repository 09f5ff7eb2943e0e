package com.valnofen.landscapevideocapture.configuration;

import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureQuality;
import com.valnofen.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureResolution;

/**
 * What one recording may be: frame size and bit rate from the presets, a maximum length in
 * seconds and a maximum file size in MB (-1 for either means no limit), and whether the timer
 * shows.
 */
public class CaptureConfiguration {
    private final int videoWidth;
    private final int videoHeight;
    private final int bitrate;
    private final int maxDurationMs;
    private final long maxFilesizeBytes;
    private final boolean showTimer;

    public CaptureConfiguration(CaptureResolution resolution, CaptureQuality quality, int maxDurationSecs,
                                int maxFilesizeMb, boolean showTimer) {
        this.videoWidth = resolution.width;
        this.videoHeight = resolution.height;
        this.bitrate = resolution.highBitrate / 100 * quality.percent;
        this.maxDurationMs = maxDurationSecs > 0 ? maxDurationSecs * 1000 : -1;
        this.maxFilesizeBytes = maxFilesizeMb > 0 ? maxFilesizeMb * 1024L * 1024L : -1;
        this.showTimer = showTimer;
    }
}
