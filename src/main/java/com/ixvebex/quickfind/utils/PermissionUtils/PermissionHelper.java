/*
 * Finds which of the screen's permissions are not yet granted and asks the system for those only.
 * The answer comes back in two ways. When nothing is missing, requestPermissions calls success at
 * once. Otherwise the system answers later through the activity, which must pass it to
 * requestPermissionsResult; this checks the request code and calls success or fail once.
 */
package com.ixvebex.quickfind.utils.PermissionUtils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions a PermissionInterface names and reports the outcome back to it. The
 * activity forwards onRequestPermissionsResult to requestPermissionsResult.
 */
public class PermissionHelper {

    private Activity activity;
    /**
     * Supplies the permission list and the request code, and takes the outcome; it is read again
     * on every call.
     */
    private PermissionInterface permissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        this.activity = activity;
        this.permissionInterface = permissionInterface;
    }

    /**
     * Reports success at once when everything is granted already; otherwise asks for the missing
     * permissions.
     */
    public void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissionInterface.getPermissions()) {
            // Permissions already granted are left out of the request, so the system dialog lists
            // only the missing ones.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            permissionInterface.requestPermissionsSuccess();
        } else {
            // The result arrives later in the activity's onRequestPermissionsResult, not here.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]),
                    permissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * Returns false when the result is not for this helper's request code.
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The false return lets the activity pass the result on to its other handlers.
        if (requestCode != permissionInterface.getPermissionsRequestCode()) {
            return false;
        }
        // An empty result means the request was cancelled.
        boolean granted = grantResults.length > 0;
        // Example: results of GRANTED and DENIED leave granted false, so the fail callback runs
        // even though one permission was given.
        for (int result : grantResults) {
            granted = granted && result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            permissionInterface.requestPermissionsSuccess();
        } else {
            permissionInterface.requestPermissionsFail();
        }
        // true tells the caller this result has been dealt with.
        return true;
    }
}
