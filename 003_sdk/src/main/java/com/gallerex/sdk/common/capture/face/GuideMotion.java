/*
 * Eases a guide's shown alpha and yaw/pitch offset toward targets. setTargets sets the targets.
 * animateToward is called each frame with the elapsed milliseconds to move the shown values and
 * report any change. directionAngle turns the shown offset into an angle.
 */
package com.gallerex.sdk.common.capture.face;

import kotlin.ranges.RangesKt;

public final class GuideMotion {
    public float shownAlpha;
    public float targetAlpha;
    public float shownYaw;
    public float targetYaw;
    public float shownPitch;
    public float targetPitch;

    /**
     * Gives atan2(pitch, yaw) of the shown offset; for example, yaw 0 and pitch 0.5 give π/2. A
     * zero offset returns 0.
     */
    public final float directionAngle() {
        float magnitude = Math.min(1.0f, (float) Math.hypot(this.shownYaw, this.shownPitch));
        if (!(magnitude > 0.0f)) {
            return 0.0f;
        }
        return (float) Math.atan2(this.shownPitch, this.shownYaw);
    }

    public final boolean animateToward(long dtMs, boolean reducedMotion) {
        boolean alphaChanged;
        boolean angleChanged;
        // Reduced motion snaps all three values at once and reports whether any of them differed.
        if (reducedMotion) {
            alphaChanged = this.shownAlpha != this.targetAlpha || this.shownYaw != this.targetYaw || this.shownPitch != this.targetPitch;
            this.shownAlpha = this.targetAlpha;
            this.shownYaw = this.targetYaw;
            this.shownPitch = this.targetPitch;
            return alphaChanged;
        }
        // Exponential easing with a 90 ms constant: a 16 ms frame gives k ≈ 0.163, moving alpha
        // from 0 to about 0.163 on its way to 1. Snapping within 0.005 lets the easing finish.
        float k = 1.0f - ((float) Math.exp(-dtMs / 90.0f));
        float f = this.shownAlpha + ((this.targetAlpha - this.shownAlpha) * k);
        float f2 = f;
        if (Math.abs(this.targetAlpha - f) < 0.005f) {
            f2 = this.targetAlpha;
        }
        if (f2 != this.shownAlpha) {
            this.shownAlpha = f2;
            alphaChanged = true;
        } else {
            alphaChanged = false;
        }
        // Angles ease faster, with a 50 ms constant (k ≈ 0.274 at 16 ms), and snap within 0.002.
        float ky = 1.0f - ((float) Math.exp(-dtMs / 50.0f));
        float yaw = this.shownYaw;
        float f3 = this.targetYaw;
        float pitch = this.shownPitch;
        float f4 = this.targetPitch;
        float f5 = yaw + ((f3 - yaw) * ky);
        float f6 = f5;
        if (Math.abs(this.targetYaw - f5) < 0.002f) {
            f6 = this.targetYaw;
        }
        float f7 = pitch + ((f4 - pitch) * ky);
        float temp = f7;
        if (Math.abs(this.targetPitch - f7) < 0.002f) {
            temp = this.targetPitch;
        }
        if (f6 != this.shownYaw || temp != this.shownPitch) {
            this.shownYaw = f6;
            this.shownPitch = temp;
            angleChanged = true;
        } else {
            angleChanged = false;
        }
        return alphaChanged || angleChanged;
    }

    public final void setTargets(boolean isCharging, boolean useOffset, double offsetYawDegrees, double offsetPitchDegrees) {
        this.targetAlpha = isCharging ? 1.0f : 0.0f;
        if (!useOffset) {
            this.targetYaw = 0.0f;
            this.targetPitch = 0.0f;
            return;
        }
        double normalizedYaw = offsetYawDegrees * 1.0d;
        // Degrees are divided by 28, clamped to [-1, 1] and rounded to steps of 0.020833334. For
        // example, 10 degrees gives 0.357, which rounds to 17 steps, or 0.354; 40 degrees clamps
        // to 1.
        float quantisedYaw = 0.020833334f * ((float) Math.rint(((float) RangesKt.coerceIn(normalizedYaw / 28, -1.0d, 1.0d)) / 0.020833334f));
        this.targetYaw = quantisedYaw;
        // Pitch is negated first, so 10 degrees gives a target of -0.354.
        double normalizedPitch = offsetPitchDegrees * (-1.0d);
        float quantisedPitch = 0.020833334f * ((float) Math.rint(((float) RangesKt.coerceIn(normalizedPitch / 28, -1.0d, 1.0d)) / 0.020833334f));
        this.targetPitch = quantisedPitch;
    }
}
