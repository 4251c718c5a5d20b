/*
 * Pairs a visible rectangle with a guide rectangle, both in GuidePxRect form.
 */
package com.gallerex.sdk.common.capture

internal data class SampleRegions(
    val visible: GuidePxRect,
    val guide: GuidePxRect,
)
