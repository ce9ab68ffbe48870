/*
 * Carries one message's title, full text and releaseTime; unlike a list row it has no id, status
 * or icon kind.
 */
package com.ixvebex.quickfind.model;

public class SystemMsgDetailBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String message;
        private long releaseTime;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public long getReleaseTime() {
            return releaseTime;
        }
    }
}
