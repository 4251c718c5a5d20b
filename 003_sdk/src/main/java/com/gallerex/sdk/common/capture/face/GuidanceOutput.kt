/*
 * Pairs a committed hint with a flag marking it immediate.
 */
package com.gallerex.sdk.common.capture.face

internal data class GuidanceOutput(
    val message: CommittedHint,
    val immediate: Boolean,
)
