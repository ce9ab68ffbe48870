/*
 * Carries one salary text, which can be read but not set from code.
 */
package com.ixvebex.quickfind.bean;

public class SalaryBean {
    private String text;

    public String getText() {
        return text;
    }
}
