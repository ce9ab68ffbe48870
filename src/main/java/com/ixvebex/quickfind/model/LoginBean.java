/*
 * Holds the session token and the user type code from a login; LoginActivity stores both, under
 * "token" and "userType".
 */
package com.ixvebex.quickfind.model;

/**
 * The login reply: the session token and the user's type (200 certified, 501 none, 502 under
 * review, 503 refused).
 */
public class LoginBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The token is a String and is stored as sent.
         */
        private String token;
        private int userType;

        public String getToken() {
            return token;
        }

        public int getUserType() {
            return userType;
        }
    }
}
