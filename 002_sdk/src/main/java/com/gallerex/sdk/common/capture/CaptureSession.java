/*
 * Holds one mutable, publicly writable session state value, which starts as null.
 */
package com.gallerex.sdk.common.capture;

public final class CaptureSession {
    public SessionState state;
}
