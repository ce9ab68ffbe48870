/*
 * Each row pairs the poster's headSculpture and the asker's collection flag with a trimmed
 * discount: its id, name, dates, the county, town and street of the place, and the collect count.
 * Unlike the collected and history pages, it carries no pages total, so the end of the list is not
 * reported here.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

/** One page of the public discount list. Dates are epoch milliseconds. */
public class DiscountListBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String headSculpture;
            /** Whether the asking user has collected this discount. */
            private boolean collection;
            private DiscountBean discount;

            public String getHeadSculpture() {
                return headSculpture;
            }

            public boolean isCollection() {
                return collection;
            }

            public DiscountBean getDiscount() {
                return discount;
            }

            /**
             * Smaller than the detail reply's discount: the place has no province or city and no
             * area ids, only county, town and street text.
             */
            public static class DiscountBean {
                private long id;
                private String name;
                private long renovateDate;
                private long discountStartDate;
                private long failureDate;
                private String countyName;
                private String townName;
                private String detailedAddress;
                /**
                 * collectCount is an int, so it reads 0 when the reply leaves it out.
                 */
                private int collectCount;

                public long getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public long getRenovateDate() {
                    return renovateDate;
                }

                public long getDiscountStartDate() {
                    return discountStartDate;
                }

                public long getFailureDate() {
                    return failureDate;
                }

                public String getCountyName() {
                    return countyName;
                }

                public String getTownName() {
                    return townName;
                }

                public String getDetailedAddress() {
                    return detailedAddress;
                }

                public int getCollectCount() {
                    return collectCount;
                }
            }
        }
    }
}
