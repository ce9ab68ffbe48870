/*
 * Lists the hot search words under data; each entry holds one word string.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class HotSearchWordBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String word;

        public String getWord() {
            return word;
        }
    }
}
