/*
 * The job counterpart of the read discount list: each record has a jobId, a title and a long
 * readTime.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class ReadWorkBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * jobId is long, like the job id in JobListBean.
         */
        private long jobId;
        private String title;
        private long readTime;

        public long getJobId() {
            return jobId;
        }

        public String getTitle() {
            return title;
        }

        public long getReadTime() {
            return readTime;
        }
    }
}
