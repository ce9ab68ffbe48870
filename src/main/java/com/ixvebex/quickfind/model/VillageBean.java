/*
 * Holds villages as id, name and a picker flag; as in ProvinceBean, only the flag has a setter,
 * and it starts false.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class VillageBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * villageId is a long like the other region ids.
         */
        private long villageId;
        private String villageName;
        private boolean status;

        public long getVillageId() {
            return villageId;
        }

        public String getVillageName() {
            return villageName;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
