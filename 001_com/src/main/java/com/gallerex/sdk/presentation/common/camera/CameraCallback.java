/*
 * Single-method callback with no arguments or result, invoked through onTriggered.
 */
package com.gallerex.sdk.presentation.common.camera;

public interface CameraCallback {
    void onTriggered();
}
