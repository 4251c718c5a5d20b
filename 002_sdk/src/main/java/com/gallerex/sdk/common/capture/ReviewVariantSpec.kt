package com.gallerex.sdk.common.capture

/**
 * Per-variant settings for the capture review layout.
 *
 * @property mediaAspect width/height ratio of the captured media surface.
 * @property mirrored whether the captured media is displayed mirrored.
 * @property titleRes variant-specific headline.
 * @property bodyRes variant-specific support line, or null when there is none.
 * @property mediaAccessibilityRes accessibility label for the media.
 * @property revealAllowed whether the reveal option is offered for this variant.
 * @property rejectionFlow flow reported when a capture of this variant is rejected.
 */
data class ReviewVariantSpec(
    val mediaAspect: Float,
    val mirrored: Boolean,
    val titleRes: Int,
    val bodyRes: Int?,
    val mediaAccessibilityRes: Int,
    val revealAllowed: Boolean,
    val rejectionFlow: CaptureFlow,
)
