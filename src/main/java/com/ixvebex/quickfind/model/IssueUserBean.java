/*
 * Carries one enterprise certification record: the enterprise name, a four-level region as id and
 * name pairs, a street address, the license image reference and a review status. Only getters
 * exist, so values are read as received.
 */
package com.ixvebex.quickfind.model;

/** The user's enterprise certification. */
public class IssueUserBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String enterpriseName;
        /**
         * Each region level keeps its numeric id next to its display name (province, city, county,
         * town); ids are long, so an unset level reads 0.
         */
        private long province;
        private String provinceName;
        private long city;
        private String cityName;
        private long county;
        private String countyName;
        private long town;
        private String townName;
        private String address;
        /**
         * The license image is held as a String reference, not as image data.
         */
        private String businessLicenseImg;
        /** 1 approved, 0 under review, -1 refused. */
        private int status;

        public long getId() {
            return id;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public long getProvince() {
            return province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public long getCity() {
            return city;
        }

        public String getCityName() {
            return cityName;
        }

        public long getCounty() {
            return county;
        }

        public String getCountyName() {
            return countyName;
        }

        public long getTown() {
            return town;
        }

        public String getTownName() {
            return townName;
        }

        public String getAddress() {
            return address;
        }

        public String getBusinessLicenseImg() {
            return businessLicenseImg;
        }

        public int getStatus() {
            return status;
        }
    }
}
