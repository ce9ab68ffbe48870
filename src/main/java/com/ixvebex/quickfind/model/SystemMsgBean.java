/*
 * Holds one page of system messages with the total page count; each row has an id, a title, the
 * text, a release time, a read status and the icon kind.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class SystemMsgBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;
        private int pages;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getPages() {
            return pages;
        }

        public static class RowsBean {
            /**
             * The id is a long and is what tells messages apart, not the title.
             */
            private long id;
            private String title;
            private String message;
            /**
             * releaseTime is a long, not a formatted text, so screens format it.
             */
            private long releaseTime;
            /** 0 unread. */
            private int status;
            /** The icon: "smile", "cry" or "normal". */
            private String messageType;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }

            public long getReleaseTime() {
                return releaseTime;
            }

            public int getStatus() {
                return status;
            }

            public String getMessageType() {
                return messageType;
            }
        }
    }
}
