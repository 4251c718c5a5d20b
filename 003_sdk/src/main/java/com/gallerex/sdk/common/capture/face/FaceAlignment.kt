package com.gallerex.sdk.common.capture.face

/**
 * Result of checking a face against the capture oval, with the hint to show
 * for the first check that fails.
 */
internal data class FaceAlignment(
    val inFrame: Boolean,
    val centred: Boolean,
    val sizeOk: Boolean,
    val facingForward: Boolean,
    val ready: Boolean,
    val hint: AlignmentHint,
)
