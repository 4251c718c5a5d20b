/*
 * Wraps a tap on the back-side scan control as a no-argument action. Each call forwards every
 * captured flag, the camera launcher and both mutable states to
 * SingleDocUploadUtils.handleSideSelection with the side fixed to BACK, so the locking,
 * missing-type and camera decisions stay in that shared helper.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide

internal class BackScanAction(
    private val isFrontLocked: Boolean,
    private val isBackLocked: Boolean,
    private val hasFrontUri: Boolean,
    private val context: Context,
    private val hasDocType: Boolean,
    private val cameraLauncher: ManagedActivityResultLauncher<Unit, Uri?>,
    private val showTypeRequiredError: MutableState<Boolean>,
    private val currentDocSide: MutableState<DocumentSide>,
) : () -> Unit {
    /**
     * The flags are fixed when the object is built, so callers must create a new instance whenever
     * lock, Uri or type status changes.
     */
    override fun invoke() {
        SingleDocUploadUtils.handleSideSelection(
            isFrontLocked = isFrontLocked,
            isBackLocked = isBackLocked,
            hasFrontUri = hasFrontUri,
            context = context,
            hasDocType = hasDocType,
            cameraLauncher = cameraLauncher,
            showTypeRequiredError = showTypeRequiredError,
            currentDocSide = currentDocSide,
            side = DocumentSide.BACK,
        )
    }
}
