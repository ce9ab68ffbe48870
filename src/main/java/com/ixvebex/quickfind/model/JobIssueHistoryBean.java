/*
 * Reads one page of the user's own posts, each row wrapping a jJob that holds only id, name,
 * renovateDate and a status text, plus the total page count for paging.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

/** One page of the user's own jobs of one status. */
public class JobIssueHistoryBean extends BaseModel {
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
            private JJobBean jJob;

            public JJobBean getJJob() {
                return jJob;
            }

            public static class JJobBean {
                /**
                 * The id is an int here, though the detail and list beans hold job ids as long;
                 * ids above 2147483647 would not fit.
                 */
                private int id;
                private String name;
                private long renovateDate;
                /**
                 * status is a text, not a numeric code.
                 */
                private String status;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public long getRenovateDate() {
                    return renovateDate;
                }

                public String getStatus() {
                    return status;
                }
            }
        }
    }
}
