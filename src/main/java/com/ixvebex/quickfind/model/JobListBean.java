/*
 * Carries one page of rows, each pairing a collection flag and the publisher's head image with a
 * short jJob: id, title, update time, location, pay, welfare tags and the collect count. No page
 * count comes with it, unlike the history and collection beans, so this reply alone cannot mark a
 * last page.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

/** One page of the public job list. Dates are epoch milliseconds. */
public class JobListBean extends BaseModel {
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
            /**
             * collection is per row, outside jJob, as in JobDetailBean.
             */
            private boolean collection;
            private String headSculpture;
            private JJobBean jJob;

            public boolean isCollection() {
                return collection;
            }

            public String getHeadSculpture() {
                return headSculpture;
            }

            public JJobBean getJJob() {
                return jJob;
            }

            public static class JJobBean {
                private long id;
                private String name;
                private long renovateDate;
                /**
                 * Only the county and town names and the street text are carried; province, city
                 * and every region id are left out.
                 */
                private String countyName;
                private String townName;
                private String detailedAddress;
                /**
                 * salary and salaryUnit are separate strings, as in the detail bean.
                 */
                private String salary;
                private String salaryUnit;
                /** Comma-separated welfare tags. */
                private String otherTreatment;
                /**
                 * collectCount is an int; readCount is not part of a list row.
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

                public String getCountyName() {
                    return countyName;
                }

                public String getTownName() {
                    return townName;
                }

                public String getDetailedAddress() {
                    return detailedAddress;
                }

                public String getSalary() {
                    return salary;
                }

                public String getSalaryUnit() {
                    return salaryUnit;
                }

                public String getOtherTreatment() {
                    return otherTreatment;
                }

                public int getCollectCount() {
                    return collectCount;
                }
            }
        }
    }
}
