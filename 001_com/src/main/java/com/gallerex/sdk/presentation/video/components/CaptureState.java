/*
 * Empty abstract base type for capture states such as hidden and recording.
 */
package com.gallerex.sdk.presentation.video.components;

public abstract class CaptureState {
}
