/*
 * Holds one string, written with setStr and read with getStr; it starts null.
 */
package com.ixvebex.quickfind.model;

/** One cell of the recharge grid; built by the screen, not parsed from a reply. */
public class CommonBean {
    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
