/*
 * Static helpers for Android runtime permissions that treat everything as granted below API 23
 * (M), where permissions are granted at install. hasPermission checks one permission, and
 * getDeniedPermissions filters a list. requestPermissions starts the system dialog, whose answer
 * arrives in the activity's onRequestPermissionsResult.
 */
package com.quarador.sznc.perssion;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            return context.checkSelfPermission(permission) ==
                    PackageManager.PERMISSION_GRANTED;
        else return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Below M nothing is requested and no callback fires, so callers must treat that case as
        // granted themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermissionList = new ArrayList<>();
            for (String p : permissions) {
                if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissionList.add(p);
                }
            }
            if (deniedPermissionList.size() > 0){
                return deniedPermissionList.toArray(new String[deniedPermissionList.size()]);
            }
        }
        // null, not an empty array, means nothing is denied, and it is also returned below M.
        // Example: {CAMERA} already granted returns null.
        return null;
    }
}
