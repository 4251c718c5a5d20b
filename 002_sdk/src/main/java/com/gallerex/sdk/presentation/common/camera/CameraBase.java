/*
 * Empty abstract class with no members, state or behaviour of its own.
 */
package com.gallerex.sdk.presentation.common.camera;

public abstract class CameraBase {
}
