package com.quarador.sznc.perssion;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

/**
 * Asks for the permissions a PermissionInterface names and reports the outcome to it. The owner
 * passes its onRequestPermissionsResult arguments to requestPermissionsResult.
 */
public class PermissionHelper {
    private final Activity mActivity;
    private final PermissionInterface mPermissionInterface;

    public PermissionHelper(Activity activity, PermissionInterface permissionInterface) {
        mActivity = activity;
        mPermissionInterface = permissionInterface;
    }

    /**
     * Reports success at once when everything is already granted; otherwise asks for the missing
     * permissions with the interface's request code. When the interface is a Fragment the request
     * goes through it, so the result reaches that fragment's onRequestPermissionsResult.
     */
    public void requestPermissions() {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(mActivity, mPermissionInterface.getPermissions());
        if (deniedPermissions == null || deniedPermissions.length == 0) {
            mPermissionInterface.requestPermissionsSuccess();
            return;
        }
        if (mPermissionInterface instanceof Fragment) {
            ((Fragment) mPermissionInterface).requestPermissions(deniedPermissions, mPermissionInterface.getPermissionsRequestCode());
        } else {
            PermissionUtil.requestPermissions(mActivity, deniedPermissions, mPermissionInterface.getPermissionsRequestCode());
        }
    }

    /**
     * Handles a permission result. Returns false, doing nothing, when requestCode is not the
     * interface's. Otherwise reports success when every asked permission was granted and failure
     * when any was denied (or the request was cancelled), and returns true.
     */
    public boolean requestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mPermissionInterface.getPermissionsRequestCode()) {
            return false;
        }
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            mPermissionInterface.requestPermissionsSuccess();
        } else {
            mPermissionInterface.requestPermissionsFail();
        }
        return true;
    }
}
