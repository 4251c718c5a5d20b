/*
 * Interface with no members, so implementing it adds no methods.
 */
package com.gallerex.sdk.presentation.document.capture;

public interface CaptureCallback {
}
