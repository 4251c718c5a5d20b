package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide

/**
 * Click handler for the front side of a single-document upload; all gating lives in the shared
 * helper.
 */
internal class FrontScanAction(
    private val isEnabled: Boolean,
    private val isProcessing: Boolean,
    private val isRequired: Boolean,
    private val context: Context,
    private val hasPermission: Boolean,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val frontState: MutableState<com.gallerex.sdk.data.remote.model.LiveCaptureState?>,
    private val backState: MutableState<com.gallerex.sdk.data.remote.model.LiveCaptureState?>,
) : () -> Unit {
    override fun invoke() {
        // Same arguments as the back-side action except the target side, so both sides follow one
        // rule set.
        SingleDocUploadUtils.handleSideSelection(
            isEnabled = isEnabled,
            isProcessing = isProcessing,
            isRequired = isRequired,
            context = context,
            hasPermission = hasPermission,
            launcher = launcher,
            frontState = frontState,
            backState = backState,
            targetSide = DocumentSide.FRONT,
        )
    }
}
