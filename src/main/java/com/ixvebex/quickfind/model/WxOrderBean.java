/*
 * Carries the four order values a payment call needs: the prepay id, a random string, a timestamp
 * and the signature.
 */
package com.ixvebex.quickfind.model;

/** The fields a WeChat app payment request needs for a prepaid order. */
public class WxOrderBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String prepayid;
        private String noncestr;
        /**
         * The timestamp is a String, so it goes on as sent with no number parsing.
         */
        private String timestamp;
        private String sign;

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
