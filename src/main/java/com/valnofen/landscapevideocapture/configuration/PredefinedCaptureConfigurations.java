package com.valnofen.landscapevideocapture.configuration;

/**
 * Preset frame sizes and qualities for CaptureConfiguration.
 */
public class PredefinedCaptureConfigurations {

    public enum CaptureResolution {
        RES_360P(480, 360, 1200000);

        final int width;
        final int height;
        /**
         * Bit rate at HIGH quality; lower qualities take a share of it.
         */
        final int highBitrate;

        CaptureResolution(int width, int height, int highBitrate) {
            this.width = width;
            this.height = height;
            this.highBitrate = highBitrate;
        }
    }

    public enum CaptureQuality {
        HIGH(100);

        /**
         * Percent of the resolution's HIGH bit rate.
         */
        final int percent;

        CaptureQuality(int percent) {
            this.percent = percent;
        }
    }
}
