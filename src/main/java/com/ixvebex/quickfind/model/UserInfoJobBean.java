package com.ixvebex.quickfind.model;

/** The publisher's profile, used to prefill a new job. */
public class UserInfoJobBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String enterpriseName;
        private String industryType;
        private long provinceId;
        private String provinceName;
        private long cityId;
        private String cityName;
        private long countyId;
        private String countyName;
        private long townId;
        private String townName;
        private String detailedAddress;
        private String contactsPhone;
        private String contacts;

        public String getEnterpriseName() {
            return enterpriseName;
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

        /**
         * An empty profile ({}) has no region, and the form's address needs one, so a profile
         * without a province counts as empty.
         */
        public boolean isEmpty() {
            return provinceName == null;
        }
    }
}
