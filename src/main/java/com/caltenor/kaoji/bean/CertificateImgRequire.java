/*
 * Groups the limits for a certificate image: crop width and height, a minimum and maximum
 * proportion with an error message, a minimum size with an error message, and a float ratio. Only
 * values are stored; no method here compares an image against them, so each check rests with
 * whichever caller reads these fields.
 */
package com.caltenor.kaoji.bean;

public class CertificateImgRequire {
    private CropInfoBean cropInfo;
    private ProportionBean proportion;
    private SizeBean size;
    /**
     * Stored as given with no meaning assigned here; an unset value reads 0.0.
     */
    private float uncompressionRatio;

    public CropInfoBean getCropInfo() {
        return cropInfo;
    }

    public ProportionBean getProportion() {
        return proportion;
    }

    public SizeBean getSize() {
        return size;
    }

    public float getUncompressionRatio() {
        return uncompressionRatio;
    }

    public void setCropInfo(CropInfoBean cropInfo) {
        this.cropInfo = cropInfo;
    }

    public void setProportion(ProportionBean proportion) {
        this.proportion = proportion;
    }

    public void setSize(SizeBean size) {
        this.size = size;
    }

    public void setUncompressionRatio(float uncompressionRatio) {
        this.uncompressionRatio = uncompressionRatio;
    }

    public static class SizeBean {
        private String errMsg;
        /**
         * A long rather than an int, so limits above 2147483647 fit; this bean has no maximum
         * counterpart.
         */
        private long min;

        public String getErrMsg() {
            return errMsg;
        }

        public long getMin() {
            return min;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setMin(long min) {
            this.min = min;
        }
    }

    /**
     * min and max are not checked against each other: after setMax(2f), setMin(3f) is still stored
     * as 3f.
     */
    public static class ProportionBean {
        private String errMsg;
        private float max;
        private float min;

        public String getErrMsg() {
            return errMsg;
        }

        public float getMax() {
            return max;
        }

        public float getMin() {
            return min;
        }

        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public void setMax(float max) {
            this.max = max;
        }

        public void setMin(float min) {
            this.min = min;
        }
    }

    /**
     * Plain int width and height; both read 0 until set.
     */
    public static class CropInfoBean {
        private int height;
        private int width;

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
