/*
 * Immutable snapshot of a capture's outcome, upload and back-lock flags, plus optional server id
 * and rejection reason.
 */
package com.gallerex.sdk.common.capture

data class ReviewState(
    val mode: CaptureOutcome,
    val uploadInFlight: Boolean,
    val backLocked: Boolean,
    val serverId: String? = null,
    val rejectionReason: String? = null,
    val transientError: Boolean = false,
    val localCheckPending: Boolean = false
)
