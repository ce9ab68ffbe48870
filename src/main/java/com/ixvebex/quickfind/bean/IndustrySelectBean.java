/*
 * Holds one industry name and carries no reply code or message.
 */
package com.ixvebex.quickfind.bean;

public class IndustrySelectBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
