/*
 * Carries the full view of one job: whether it is collected, the publisher's head image, and the
 * job itself in jJob with pay, welfare, contact, a four-level region and review details. Every
 * field is read-only here, and the coded ints and texts keep the values the reply sends, so
 * screens must map them to labels themselves.
 */
package com.ixvebex.quickfind.model;

public class JobDetailBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The collection flag sits beside jJob rather than inside it, so it is read from DataBean.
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
            /**
             * The job id is a long, matching JobListBean, while JobIssueHistoryBean keeps its id
             * as an int.
             */
            private long id;
            private String name;
            private String userName;
            private String industryType;
            /**
             * renovateDate is a long; the list bean's dates of the same name are epoch
             * milliseconds.
             */
            private long renovateDate;
            /** Comma-separated image URLs. */
            private String images;
            /**
             * readCount and collectCount are ints, so each count tops out at 2147483647.
             */
            private int readCount;
            private int collectCount;
            /** The reviewer's reason for a refused post. */
            private String remark;
            /** A status text such as "已下架". */
            private String status;
            private String enterpriseName;
            /** "面议" when the pay is negotiable. */
            private String salary;
            /**
             * salaryUnit is kept apart from salary and salaryType, so a screen that shows pay
             * joins up to three fields.
             */
            private String salaryUnit;
            /** The settlement: 月结, 日结 or 年结. */
            private String salaryType;
            /** Comma-separated welfare tags. */
            private String otherTreatment;
            /** 1 male, 2 female, other any. */
            private int sex;
            /**
             * content is the full description, unlike the shortContent of collection records.
             */
            private String content;
            /** 1 long-term, 2 temporary, 3 hourly. */
            private int type;
            /**
             * The region runs province, city, county, town, each an id with its name, the same
             * levels the pickers' ProvinceBean and TownBean hold; an unset id reads 0.
             */
            private long provinceId;
            private String provinceName;
            private long cityId;
            private String cityName;
            private long countyId;
            private String countyName;
            private long townId;
            private String townName;
            /**
             * detailedAddress is the free text below the town level.
             */
            private String detailedAddress;
            /**
             * The contact phone is a String, so leading zeros and symbols stay as sent.
             */
            private String contactsPhone;
            private String contacts;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUserName() {
                return userName;
            }

            public String getIndustryType() {
                return industryType;
            }

            public long getRenovateDate() {
                return renovateDate;
            }

            public String getImages() {
                return images;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public String getSalary() {
                return salary;
            }

            public String getSalaryUnit() {
                return salaryUnit;
            }

            public String getSalaryType() {
                return salaryType;
            }

            public String getOtherTreatment() {
                return otherTreatment;
            }

            public int getSex() {
                return sex;
            }

            public String getContent() {
                return content;
            }

            public int getType() {
                return type;
            }

            public long getProvinceId() {
                return provinceId;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public long getCityId() {
                return cityId;
            }

            public String getCityName() {
                return cityName;
            }

            public long getCountyId() {
                return countyId;
            }

            public String getCountyName() {
                return countyName;
            }

            public long getTownId() {
                return townId;
            }

            public String getTownName() {
                return townName;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }

            public String getContactsPhone() {
                return contactsPhone;
            }

            public String getContacts() {
                return contacts;
            }
        }
    }
}
