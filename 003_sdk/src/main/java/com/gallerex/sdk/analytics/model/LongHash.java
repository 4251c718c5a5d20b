package com.gallerex.sdk.analytics.model;

public abstract class LongHash {

    /** Adds the hash of [value] to [accumulator] and multiplies the sum by [multiplier]. */
    public static int combine(long value, int accumulator, int multiplier) {
        // Long.hashCode folds the high and low 32 bits together before they are added.
        return (Long.hashCode(value) + accumulator) * multiplier;
    }
}
