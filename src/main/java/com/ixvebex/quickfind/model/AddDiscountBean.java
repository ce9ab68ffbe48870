/*
 * Callers read getData().getId(); data stays null when the reply has no data object, so check it
 * before reading the id.
 */
package com.ixvebex.quickfind.model;

/** The reply to saving a discount: the id of the saved post. */
public class AddDiscountBean extends BaseModel {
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
