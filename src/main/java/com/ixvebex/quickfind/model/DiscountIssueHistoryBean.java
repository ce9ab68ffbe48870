/*
 * Nests each of the user's discounts inside a row under data.rows, with pages giving the total
 * number of pages for paging. Each discount carries an id, a name, three dates and a status text.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

/** One page of the user's own discounts of one status. */
public class DiscountIssueHistoryBean extends BaseModel {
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
            private DiscountBean discount;

            public DiscountBean getDiscount() {
                return discount;
            }

            public static class DiscountBean {
                private long id;
                private String name;
                private long discountStartDate;
                /**
                 * failureDate sits beside discountStartDate; both are longs that read 0 if the
                 * reply leaves them out.
                 */
                private long failureDate;
                private long renovateDate;
                /**
                 * status is text, not a code, so a caller compares or shows the string itself.
                 */
                private String status;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public long getDiscountStartDate() {
                    return discountStartDate;
                }

                public long getFailureDate() {
                    return failureDate;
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
