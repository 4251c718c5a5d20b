package com.gallerex.sdk.analytics.model;

public abstract class IntHash {

    /** Adds the hash of [value] to [accumulator] and multiplies the sum by [multiplier]. */
    public static int combine(int value, int accumulator, int multiplier) {
        // Integer overflow wraps silently, which is acceptable for a hash value.
        return (Integer.hashCode(value) + accumulator) * multiplier;
    }
}
