package pl.welratec.woodstock.core.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

/**
 * Runtime permission requests and their results.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * The result arrives in the activity's onRequestPermissionsResult with the same request code.
     */
    public static void requestPermission(Activity activity, int requestCode, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /**
     * True when the permission is among the results and was granted.
     */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        // Bounded by both arrays, so a length mismatch cannot overrun. Empty arrays, as from a
        // cancelled request, give false.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                // The first entry for the permission decides; later duplicates are not looked at.
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
