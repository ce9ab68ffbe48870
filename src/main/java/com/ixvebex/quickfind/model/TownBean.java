/*
 * Holds towns as id, name and a picker flag; unlike the province and village beans, every field
 * has a setter, so a screen can build an entry by hand.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

/** The screens also build a town themselves, the "全部" entry put first in the list. */
public class TownBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long townId;
        private String townName;
        private boolean status;

        public long getTownId() {
            return townId;
        }

        /**
         * An entry built by hand gets its id here; one left unset reads 0.
         */
        public void setTownId(long townId) {
            this.townId = townId;
        }

        public String getTownName() {
            return townName;
        }

        public void setTownName(String townName) {
            this.townName = townName;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
