package com.gallerex.sdk.analytics.model;

public abstract class FloatHash {

    /** Adds the hash of [value] to [accumulator] and multiplies the sum by [multiplier]. */
    public static int combine(float value, int accumulator, int multiplier) {
        // Integer overflow wraps silently, which is acceptable for a hash value.
        return (Float.hashCode(value) + accumulator) * multiplier;
    }
}
