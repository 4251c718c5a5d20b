/*
 * Abstract base with no members, serving only as a common supertype.
 */
package com.gallerex.sdk.presentation.common.camera;

public abstract class CameraSessionState {
}
