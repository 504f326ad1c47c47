/*
 * Callbacks that describe a permission request: its code, its permissions, and the success and
 * failure handlers.
 */
package com.quarador.sznc.perssion;

public interface PermissionInterface {
    int getPermissionsRequestCode();

    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
