/*
 * Click handler for the front side of a document: it captures the lock flags, whether a front
 * image and a document type exist, and the camera launcher, then delegates to
 * SingleDocUploadUtils.handleSideSelection together with the shared error and current-side states.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide

internal class FrontSideCaptureAction(
    private val isFrontLocked: Boolean,
    private val isBackLocked: Boolean,
    private val hasFrontUri: Boolean,
    private val context: Context,
    private val hasDocType: Boolean,
    private val cameraLauncher: ManagedActivityResultLauncher<Unit, Uri?>,
    private val showTypeRequiredError: MutableState<Boolean>,
    private val currentDocSide: MutableState<DocumentSide>
) : () -> Unit {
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
            side = DocumentSide.FRONT
        )
    }
}
