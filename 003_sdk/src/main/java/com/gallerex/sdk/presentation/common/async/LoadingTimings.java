/*
 * Holds two loading timings, a delay before showing and a minimum display time; the only
 * constructor fixes them at 200 and 600 milliseconds, and DEFAULT is the shared instance with
 * those values.
 */
package com.gallerex.sdk.presentation.common.async;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class LoadingTimings {
    public static final LoadingTimings DEFAULT;
    public static final long DEFAULT_DELAY;
    public static final long DEFAULT_MIN_DISPLAY;
    /**
     * Both fields hold Kotlin Duration in its packed long form, so equals, hashCode and toString
     * go through Duration's _impl helpers and never use plain long arithmetic or printing.
     */
    public final long delayBeforeShow;
    public final long minDisplayTime;

    public LoadingTimings() {
        this.delayBeforeShow = DEFAULT_DELAY;
        this.minDisplayTime = DEFAULT_MIN_DISPLAY;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingTimings)) {
            return false;
        }
        LoadingTimings loadingTimings = (LoadingTimings) obj;
        return Duration.equals_impl0(this.delayBeforeShow, loadingTimings.delayBeforeShow) && Duration.equals_impl0(this.minDisplayTime, loadingTimings.minDisplayTime);
    }

    public final int hashCode() {
        // This follows the data-class pattern: the delayBeforeShow hash is multiplied by 31, then
        // the minDisplayTime hash is added.
        return Duration.hashCode_impl(this.minDisplayTime) + (Duration.hashCode_impl(this.delayBeforeShow) * 31);
    }

    public final String toString() {
        return "LoadingTimings(delayBeforeShow=" + Duration.toString_impl(this.delayBeforeShow) + ", minDisplayTime=" + Duration.toString_impl(this.minDisplayTime) + ")";
    }

    static {
        Duration.Companion companion = Duration.Companion;
        DurationUnit durationUnit = DurationUnit.MILLISECONDS;
        DEFAULT_DELAY = DurationKt.toDuration(200, durationUnit);
        DEFAULT_MIN_DISPLAY = DurationKt.toDuration(600, durationUnit);
        // DEFAULT must be created after both constants are assigned because the constructor reads
        // them; built any earlier, it would hold zero durations.
        DEFAULT = new LoadingTimings();
    }
}
