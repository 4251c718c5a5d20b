/*
 * Stateless class with no fields and only a no-argument constructor.
 */
package com.gallerex.sdk.common.capture;

public final class EmptyCaptureHolder {
    public EmptyCaptureHolder() {
    }
}
