/*
 * Mutable per-gate record of shown and requested flags, a retry count and a status that starts at
 * IDLE.
 */
package com.gallerex.sdk.common.permission;

public final class GateState
{
    public boolean shown;
    public boolean requested;
    public int retryCount;
    public GateStatus state = GateStatus.IDLE;
}
