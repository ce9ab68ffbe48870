/*
 * Carries the feedback list under data in the order the reply gives; AdviceAdapter shows an entry
 * with an empty reply as 暂无回复.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

/** The user's past feedback, each with the service's reply. */
public class AdviceBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String contents;
        private String reply;

        public String getContents() {
            return contents;
        }

        public String getReply() {
            return reply;
        }
    }
}
