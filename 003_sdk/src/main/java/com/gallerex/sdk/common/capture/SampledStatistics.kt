/*
 * Holds one set of capture metrics for inside and one for outside.
 */
package com.gallerex.sdk.common.capture

internal data class SampledStatistics(
    val inside: CaptureMetrics,
    val outside: CaptureMetrics,
)
