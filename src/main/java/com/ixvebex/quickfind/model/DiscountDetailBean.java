/*
 * Wraps the full detail of one discount: the author's headSculpture, whether the asking user has
 * collected it, and the discount itself with its dates, counts, place and contact. The place comes
 * in five levels: province, city, county, town and a street address. Each area level is an id and
 * a name, so a caller can show the names and still send the ids back.
 */
package com.ixvebex.quickfind.model;

public class DiscountDetailBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String headSculpture;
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

        public static class DiscountBean {
            private String name;
            private String userName;
            private long renovateDate;
            /** Comma-separated image URLs. */
            private String images;
            /**
             * readCount and collectCount are ints that read 0 when missing; they have no setter,
             * so they cannot be changed locally.
             */
            private int readCount;
            private int collectCount;
            private String enterpriseName;
            /**
             * The offer runs from discountStartDate to discountEndDate; both are longs and read 0
             * if the reply leaves them out.
             */
            private long discountStartDate;
            private long discountEndDate;
            private String content;
            /**
             * industryType is a plain string, not an id, unlike the area fields below it.
             */
            private String industryType;
            /**
             * Each area level pairs a long id with its name; both arrive together, so either can
             * be used without another lookup.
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
             * The free-text part of the address, beside the area levels above.
             */
            private String detailedAddress;
            /**
             * contactsPhone and contacts are plain strings used as given; no format is checked
             * here.
             */
            private String contactsPhone;
            private String contacts;
            /** A status text such as "已下架" or "已过期". */
            private String status;
            /** The reviewer's reason for a refused post. */
            private String remark;

            public String getName() {
                return name;
            }

            public String getUserName() {
                return userName;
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

            public String getEnterpriseName() {
                return enterpriseName;
            }

            public long getDiscountStartDate() {
                return discountStartDate;
            }

            public long getDiscountEndDate() {
                return discountEndDate;
            }

            public String getContent() {
                return content;
            }

            public String getIndustryType() {
                return industryType;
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

            public String getStatus() {
                return status;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
