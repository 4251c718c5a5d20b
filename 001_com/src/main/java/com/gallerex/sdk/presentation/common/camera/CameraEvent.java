/*
 * Empty abstract base type that holds no state or behaviour of its own.
 */
package com.gallerex.sdk.presentation.common.camera;

public abstract class CameraEvent {
}
