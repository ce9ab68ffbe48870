/*
 * Wraps a single image path with a getter and setter; nothing checks the path, so null or any
 * string is kept as given.
 */
package com.ixvebex.quickfind.model;

/** One picked image shown in the publish preview; built by the screen, not parsed from a reply. */
public class IssueDialogImageBean {
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
