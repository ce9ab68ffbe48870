/*
 * A list of read records for discounts, each a discount id, its title and a readTime held as a
 * long; entries keep the order the reply gives.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class ReadDiscountBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long discountId;
        private String title;
        private long readTime;

        public long getDiscountId() {
            return discountId;
        }

        public String getTitle() {
            return title;
        }

        public long getReadTime() {
            return readTime;
        }
    }
}
