/*
 * Describes what a screen supplies to PermissionHelper and the two outcomes it hears back about;
 * exactly one of the two callbacks runs per request.
 */
package com.ixvebex.quickfind.utils.PermissionUtils;

/**
 * Implemented by a screen that asks for runtime permissions through PermissionHelper.
 */
public interface PermissionInterface {

    /**
     * The request code the helper asks with and recognises in the result.
     */
    int getPermissionsRequestCode();

    /**
     * Every permission to hold; the helper requests only those not granted yet.
     */
    String[] getPermissions();

    /**
     * Called when every permission is granted.
     */
    void requestPermissionsSuccess();

    /**
     * Called when any permission is refused.
     */
    void requestPermissionsFail();
}
