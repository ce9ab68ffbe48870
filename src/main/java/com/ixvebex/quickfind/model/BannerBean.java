/*
 * Carries the banner list under data; each entry holds only the image address of one banner, as a
 * string.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class BannerBean extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String bannerImage;

        public String getBannerImage() {
            return bannerImage;
        }
    }
}
