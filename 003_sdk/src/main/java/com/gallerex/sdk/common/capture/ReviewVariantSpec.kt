/*
 * Immutable per-variant settings: media aspect and mirroring, string resources for the title,
 * optional body and media description, reveal permission and rejection flow.
 */
package com.gallerex.sdk.common.capture

import androidx.annotation.StringRes

internal data class ReviewVariantSpec(
    val mediaAspect:           Float,
    val mirrored:              Boolean,
    @StringRes val titleRes:   Int,
    @StringRes val bodyRes:    Int?,
    @StringRes val mediaAccessibilityRes: Int,
    val revealAllowed:         Boolean,
    val rejectionFlow:         CaptureKind                    // document/selfie rejection UI
)
