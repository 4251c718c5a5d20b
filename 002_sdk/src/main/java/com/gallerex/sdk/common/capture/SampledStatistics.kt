/*
 * Pairs frame statistics for the inside and outside areas.
 */
package com.gallerex.sdk.common.capture

internal data class SampledStatistics(
    val inside: FrameStats,
    val outside: FrameStats,
)
