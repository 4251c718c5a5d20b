/*
 * Single-method interface for a no-argument camera event notification.
 */
package com.gallerex.sdk.presentation.common.camera;

public interface CameraCallback {
    void onCameraEvent();
}
