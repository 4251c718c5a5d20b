/*
 * Mutable holder for a start time in milliseconds, null until assigned.
 */
package com.gallerex.sdk.common.capture;

public final class AttemptStart {
    public Long startedAtMillis;

    public AttemptStart() {
    }
}
