/*
 * Wraps a tap on a multi-document entry's front-side upload control as a no-argument action. Each
 * call passes the captured enablement, requirement, current image Uri, context, String-to-Boolean
 * launcher, path, entry, view model, entry id and error state to
 * MultiDocUploadComponents.handleUploadRequest, fixing the side to FRONT, so all checks happen
 * there.
 */
package com.gallerex.sdk.presentation.smartform.components

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * All values are fixed at construction, so a changed image Uri or enablement needs a new instance.
 */
internal class FrontCaptureAction(
    private val isEnabled: Boolean,
    private val isRequired: Boolean,
    private val imageUri: Uri?,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val path: String,
    private val entry: MultiDocEntry,
    private val viewModel: SmartFormViewModel,
    private val entryId: String,
    private val errorState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        MultiDocUploadComponents.handleUploadRequest(
            isEnabled = isEnabled,
            isRequired = isRequired,
            imageUri = imageUri,
            context = context,
            launcher = launcher,
            path = path,
            entry = entry,
            viewModel = viewModel,
            entryId = entryId,
            errorState = errorState,
            side = DocumentSide.FRONT,
        )
    }
}
