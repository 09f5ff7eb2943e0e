/*
 * Holds the settings of a payment action as nested beans: a channel, then payParams with a trade
 * id and a payToken whose fields make up a prepay order. The classes only store and return values
 * and do no checking or conversion of their own. Each level may be null, so callers must test
 * channel, payParams and payToken in turn before reading fields further down.
 */
package com.caltenor.kaoji.bean;

/**
 * Params of the "pay" action. channel "1" is WeChat; payParams and its payToken may be null.
 */
public class ActionPay {

    /**
     * Kept as a String, so a caller compares it as text, not as a number.
     */
    private String channel;
    /**
     * Check for null before calling getPayToken.
     */
    private PayParamsBean payParams;

    public String getChannel() {
        return channel;
    }

    public PayParamsBean getPayParams() {
        return payParams;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPayParams(PayParamsBean payParams) {
        this.payParams = payParams;
    }

    public static class PayParamsBean {
        private PayTokenBean payToken;
        /**
         * Stored apart from payToken, so it stays readable even when payToken is null.
         */
        private String tradeId;

        public PayTokenBean getPayToken() {
            return payToken;
        }

        public String getTradeId() {
            return tradeId;
        }

        public void setPayToken(PayTokenBean payToken) {
            this.payToken = payToken;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        /**
         * The WeChat prepay order. packageValue carries the "package" value, a Java keyword.
         */
        public static class PayTokenBean {
            private String noncestr;
            /**
             * Read and set through getPackageValue and setPackageValue.
             */
            private String packageValue;
            private String partnerid;
            private String prepayid;
            private String sign;
            /**
             * A String like every other token field, so it is passed on exactly as received.
             */
            private String timestamp;

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageValue() {
                return packageValue;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public void setPackageValue(String packageValue) {
                this.packageValue = packageValue;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
