/*
 * Carries the signed-in user's profile: id, invite code, name, points as text and the head
 * portrait image reference.
 */
package com.ixvebex.quickfind.model;

public class UserBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is an int here, while most other ids in these beans are long.
         */
        private int id;
        private String inviteCode;
        private String userName;
        /** Shown as it comes, so it is kept as a String. */
        private String integral;
        /**
         * headPortraitImg is a String reference, not image data.
         */
        private String headPortraitImg;

        public int getId() {
            return id;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getIntegral() {
            return integral;
        }

        public String getHeadPortraitImg() {
            return headPortraitImg;
        }
    }
}
