/*
 * Carries three strings for an upload: the token that authorizes it and two space domains,
 * qiniuSpace and shuiyinSpace; all are read as sent.
 */
package com.ixvebex.quickfind.model;

/** The upload token and the storage domains for Qiniu uploads. */
public class QiNiuUrlBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String upToken;
        private String qiniuSpace;
        private String shuiyinSpace;

        public String getUpToken() {
            return upToken;
        }

        public String getQiniuSpace() {
            return qiniuSpace;
        }

        public String getShuiyinSpace() {
            return shuiyinSpace;
        }
    }
}
