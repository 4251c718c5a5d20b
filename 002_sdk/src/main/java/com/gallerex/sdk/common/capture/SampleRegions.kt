/*
 * Pairs the visible frame rectangle with the guide rectangle.
 */
package com.gallerex.sdk.common.capture

internal data class SampleRegions(
    val visible: FrameRect,
    val guide: FrameRect,
)
