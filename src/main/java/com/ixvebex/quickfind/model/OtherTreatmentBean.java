/*
 * A list of tag entries, each holding only a name; the list itself stays null when no data was
 * set.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

/** The welfare tags a job can offer. */
public class OtherTreatmentBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
