/*
 * Value record of a finished video capture, typed as PermissionStatus.
 */
package com.gallerex.sdk.domain.usecase.common

import android.net.Uri

data class VideoCaptureUseCaseResult(
    val durationMs: Long,
    val state: CompletionStatus,
    val videoUri: Uri?,
    val isEmptyClip: Boolean
): PermissionStatus
