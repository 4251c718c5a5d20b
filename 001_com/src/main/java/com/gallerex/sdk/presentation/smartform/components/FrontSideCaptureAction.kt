package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide

/**
 * Starts capture or picking of the front side of a document; the flags and state are passed
 * straight to handleSideSelection.
 */
internal class FrontSideCaptureAction(
    private val enabled: Boolean,
    private val showHint: Boolean,
    private val required: Boolean,
    private val context: Context,
    private val allowGallery: Boolean,
    private val launcher: ManagedActivityResultLauncher<*, *>,
    private val captured: MutableState<Boolean>,
    private val error: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        SingleDocUploadUtils.handleSideSelection(
            enabled = enabled,
            readOnly = showHint,
            required = required,
            context = context,
            allowGallery = allowGallery,
            launcher = launcher,
            captured = captured,
            error = error,
            side = DocumentSide.FRONT
        )
    }
}
