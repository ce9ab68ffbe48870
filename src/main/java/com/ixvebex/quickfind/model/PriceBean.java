/*
 * Example: a price of 1990 fen shows as 19.90 yuan, 1990 divided by 100; an int keeps it in whole
 * fen.
 */
package com.ixvebex.quickfind.model;

/** A product price in fen; the screens show it in yuan. */
public class PriceBean extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int price;

        public int getPrice() {
            return price;
        }
    }
}
