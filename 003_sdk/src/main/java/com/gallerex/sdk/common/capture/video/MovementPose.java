/*
 * Immutable head pose in degrees with two flags, compared and hashed over all five fields.
 */
package com.gallerex.sdk.common.capture.video;

import com.gallerex.sdk.analytics.model.FloatHash;
import com.gallerex.sdk.analytics.model.HashCombiner;

/**
 * Three-axis head pose snapshot with facing and framing flags.
 */
public final class MovementPose {
    final public float yawDeg;
    final public float pitchDeg;
    final public float rollDeg;
    final public boolean facingForward;
    final public boolean framed;

    public MovementPose(float yawDeg, float pitchDeg, float rollDeg, boolean facingForward, boolean framed) {
        this.yawDeg = yawDeg;
        this.pitchDeg = pitchDeg;
        this.rollDeg = rollDeg;
        this.facingForward = facingForward;
        this.framed = framed;
    }

    @Override
    public final String toString() {
        return "MovementPose(yawDeg=" + yawDeg + ", pitchDeg=" + pitchDeg + ", rollDeg=" + rollDeg + ", facingForward=" + facingForward
                + ", framed=" + framed + ")";
    }

    @Override
    public final int hashCode() {
        // The yaw hash is multiplied by 31 before pitch, roll and the facing flag are folded in
        // through the combine helpers.
        int result = Float.hashCode(this.yawDeg) * 31;
        result = FloatHash.combine(pitchDeg, result, 31);
        result = FloatHash.combine(rollDeg, result, 31);
        result = HashCombiner.combine(facingForward, result, 31);
        // The framed hash is added last without a further multiply.
        return Boolean.hashCode(framed) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MovementPose)) {
            return false;
        }
        MovementPose pose = (MovementPose) other;
        // Float.compare treats NaN as equal to NaN and -0.0 as unequal to 0.0, so this is not the
        // same as the == operator.
        if (Float.compare(yawDeg, pose.yawDeg) != 0) {
            return false;
        }
        if (Float.compare(pitchDeg, pose.pitchDeg) != 0) {
            return false;
        }
        if (Float.compare(rollDeg, pose.rollDeg) != 0) {
            return false;
        }
        // Both flags must match as well as all three angles.
        if (facingForward != pose.facingForward) {
            return false;
        }
        if (framed != pose.framed) {
            return false;
        }
        return true;
    }
}
