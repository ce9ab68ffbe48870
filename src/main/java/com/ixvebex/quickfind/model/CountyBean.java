/*
 * Same shape as the city reply one level down: counties by id and name, plus a status flag that
 * callers may overwrite on the parsed entries.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class CountyBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long countyId;
        private String countyName;
        private boolean status;

        public long getCountyId() {
            return countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
