/*
 * Exposes only data; getData is null when the reply carries no value, so callers must check it
 * before use.
 */
package com.ixvebex.quickfind.model;

/**
 * A reply whose payload is one plain value. It is kept as a String, so a number from the server
 * reads as written ("200", not "200.0"): a token, a user type, an unread count, an inviter's name
 * or an Alipay order string.
 */
public class DefaultBean2 extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
