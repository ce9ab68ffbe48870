/*
 * Same shape as the discount reply; the id is a long, so large server ids fit without loss.
 */
package com.ixvebex.quickfind.model;

/** The reply to saving a job: the id of the saved post. */
public class AddJobBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long id;

        public long getId() {
            return id;
        }
    }
}
