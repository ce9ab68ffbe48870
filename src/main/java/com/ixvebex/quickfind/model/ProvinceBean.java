/*
 * Holds a list of provinces, each an id, a name and a boolean that screens flip while picking.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

/** Region levels. status is the picker's own highlight flag, not part of the reply. */
public class ProvinceBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long provinceId;
        private String provinceName;
        private boolean status;

        public long getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * The only setter, since the flag is the one field a screen changes; it starts false.
         */
        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
