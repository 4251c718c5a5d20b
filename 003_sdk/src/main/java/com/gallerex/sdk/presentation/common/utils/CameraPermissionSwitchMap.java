/*
 * Builds lookup arrays indexed by enum ordinal that map CameraType and PermissionType constants to
 * small case numbers for switch statements; slots left unset stay 0.
 */
package com.gallerex.sdk.presentation.common.utils;

import com.gallerex.sdk.common.permission.PermissionType;
import com.gallerex.sdk.presentation.common.camera.CameraType;

// Ordinal-to-branch tables used by switches over CameraType and PermissionType.
public abstract class CameraPermissionSwitchMap {

    public static final int[] $SwitchMap$com$gallerex$sdk$presentation$common$camera$CameraType;

    static {
        int[] cameraTypes = new int[CameraType.values().length];
        // Each write sits in its own try, so a NoSuchFieldError for one missing constant leaves
        // the other mappings in place.
        try {
            cameraTypes[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$gallerex$sdk$presentation$common$camera$CameraType = cameraTypes;
        int[] permissionTypes = new int[PermissionType.values().length];
        try {
            permissionTypes[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PermissionType camera = PermissionType.CAMERA;
            permissionTypes[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
