/*
 * Lists cities by id and name under data; status is the one field with a setter, so a screen can
 * change it on the parsed entries in place.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class CityBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long cityId;
        private String cityName;
        private boolean status;

        public long getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
