/*
 * Holds one page of collected jobs: the records on that page and the total page count, each record
 * giving a job id, title, short text, images and the time it was collected.
 */
package com.ixvebex.quickfind.model;

import java.util.List;

public class JobCollectionListBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * The page count arrives with every page, so it can be compared with the page that was
         * asked for.
         */
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public static class RecordsBean {
            private long jobId;
            /**
             * images is a single String, not a list.
             */
            private String images;
            private String title;
            private String shortContent;
            private long collectionDate;

            public long getJobId() {
                return jobId;
            }

            public String getImages() {
                return images;
            }

            public String getTitle() {
                return title;
            }

            public String getShortContent() {
                return shortContent;
            }

            public long getCollectionDate() {
                return collectionDate;
            }
        }
    }
}
