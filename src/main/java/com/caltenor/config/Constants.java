/*
 * Holds the fixed string keys and integer codes the app matches against: two home positions,
 * shared keys such as bgColor, title and cells, and five video states.
 */
package com.caltenor.config;

public interface Constants {

    public enum HomePosition {
        HOME("home"), MINE("mine");

        HomePosition(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        private String value;
    }

    public enum CommonKey {
        BG_COLOR("bgColor"), TITLE("title"), TITLE_COLOR("titleColor"), VALUE("value"),
        VALUE_COLOR("valueColor"), PADDING("padding"), CELLS("cells"), NAME("name"), ACTION("action");

        CommonKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        private String key;
    }

    public enum VideoStatus {
        /**
         * Each code is stored explicitly, so reordering these constants does not change the number
         * getValue returns.
         */
        NORMAL(0), UPLOADING(1), FIAL(2), SUCCESS(3), WAIT(4);

        VideoStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        private int value;
    }
}
