/*
 * Mutable holder with one NormalizedRect slot, null until assigned.
 */
package com.gallerex.sdk.common.capture;

public final class CaptureHolder {
    public NormalizedRect attempt;

    public CaptureHolder() {
    }
}
