/*
 * Holds a list of type names, each entry only a typeName string; data stays null until something
 * fills it.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class IndustryDiscountTypeBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typeName;

        public String getTypeName() {
            return typeName;
        }
    }
}
