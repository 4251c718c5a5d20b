/*
 * Empty marker interface that declares no methods, so implementing it adds no obligations.
 */
package com.gallerex.sdk.presentation.common.capture;

public interface CaptureCallback {
}
