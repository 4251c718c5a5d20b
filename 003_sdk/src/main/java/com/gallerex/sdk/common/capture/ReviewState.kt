/*
 * Immutable review snapshot in which only mode, uploadInFlight and backLocked are required; the
 * rest default to null or false.
 */
package com.gallerex.sdk.common.capture

internal data class ReviewState(
    val mode: CaptureStatus3,
    val uploadInFlight: Boolean,
    val backLocked: Boolean,
    val serverId: String? = null,
    val rejectionReason: String? = null,
    val transientError: Boolean = false,
    val localCheckPending: Boolean = false
)
