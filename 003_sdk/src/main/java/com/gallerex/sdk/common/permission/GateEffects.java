/*
 * Immutable value holding six boolean gate flags, built from arguments and a bit mask that can
 * force selected flags to false. The no-argument constructor passes mask 63, so all six flags end
 * up false. equals compares the six flags one by one, and hashCode folds the same six flags
 * through HashCombiner.combine. Instances can therefore be compared and used as map or set keys by
 * value.
 */
package com.gallerex.sdk.common.permission;

import com.gallerex.sdk.analytics.model.HashCombiner;

public final class GateEffects
{
    public final boolean startCheck;
    public final boolean writeAckMemo;
    public final boolean requestPermissions;
    public final boolean openSettings;
    public final boolean leaveFlow;
    public final boolean failOpen;

    /**
     * Mask 63 is 1+2+4+8+16+32, so every flag is reset to false whatever the boolean arguments
     * say.
     */
    public GateEffects() { this(false, false, false, false, false, false, 63); }

    // Each set bit in mask resets the matching flag to its default (false).
    public GateEffects(boolean startCheck, boolean writeAckMemo, boolean requestPermissions, boolean openSettings, boolean leaveFlow, boolean failOpen, int mask)
    {
        // For example, mask 5 (bits 1 and 4) with all six arguments true gives startCheck and
        // requestPermissions false, and the other four true.
        startCheck = (mask & 1) != 0 ? false : startCheck;
        writeAckMemo = (mask & 2) != 0 ? false : writeAckMemo;
        requestPermissions = (mask & 4) != 0 ? false : requestPermissions;
        openSettings = (mask & 8) != 0 ? false : openSettings;
        leaveFlow = (mask & 16) != 0 ? false : leaveFlow;
        failOpen = (mask & 32) != 0 ? false : failOpen;
        // Fields are assigned only after the parameters are rewritten, so the stored values
        // already reflect the mask.
        this.startCheck = startCheck;
        this.writeAckMemo = writeAckMemo;
        this.requestPermissions = requestPermissions;
        this.openSettings = openSettings;
        this.leaveFlow = leaveFlow;
        this.failOpen = failOpen;
    }

    @Override
    public final String toString()
    {
        return "GateEffects(startCheck=" + startCheck + ", writeAckMemo=" + writeAckMemo + ", requestPermissions=" + requestPermissions + ", openSettings=" + openSettings + ", leaveFlow=" + leaveFlow + ", failOpen=" + failOpen + ")";
    }

    @Override
    public final int hashCode()
    {
        // startCheck is the innermost term and failOpen is added last. The hash uses exactly the
        // fields equals compares.
        return Boolean.hashCode(failOpen) + HashCombiner.combine(leaveFlow, HashCombiner.combine(openSettings, HashCombiner.combine(requestPermissions, HashCombiner.combine(writeAckMemo, Boolean.hashCode(startCheck) * 31, 31), 31), 31), 31);
    }

    @Override
    public final boolean equals(Object other)
    {
        if(this == other)
        {
            return true;
        }
        if(!(other instanceof GateEffects))
        {
            return false;
        }
        GateEffects effects = (GateEffects) other;
        // Flags are checked in declaration order, and the first mismatch returns false.
        if(startCheck != effects.startCheck)
        {
            return false;
        }
        if(writeAckMemo != effects.writeAckMemo)
        {
            return false;
        }
        if(requestPermissions != effects.requestPermissions)
        {
            return false;
        }
        if(openSettings != effects.openSettings)
        {
            return false;
        }
        if(leaveFlow != effects.leaveFlow)
        {
            return false;
        }
        if(failOpen != effects.failOpen)
        {
            return false;
        }
        return true;
    }
}
