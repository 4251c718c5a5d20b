/*
 * Wraps one upload click for the back side of a multi-document entry as a zero-argument callback,
 * so it can be stored or passed where a plain click handler is expected. Every value it captures
 * at construction is handed unchanged to handleUploadRequest, with the side fixed to
 * DocumentSide.BACK.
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
 * The fields are captured when the action is built, so uri, label and formState are the values of
 * that moment, not read again at click time.
 */
internal class BackDocumentClickAction(
    private val showCamera: Boolean,
    private val showGallery: Boolean,
    private val uri: Uri?,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Unit, Uri?>,
    private val label: String,
    private val formState: MultiDocEntry,
    private val viewModel: SmartFormViewModel,
    private val documentKey: String,
    private val state: MutableState<DocumentSide>
) : Function0<Unit> {
    override fun invoke() {
        // Arguments are positional and keep handleUploadRequest's order; the trailing
        // DocumentSide.BACK is the only value not taken from the fields.
        handleUploadRequest(
            showCamera,
            showGallery,
            uri,
            context,
            launcher,
            label,
            formState,
            viewModel,
            documentKey,
            state,
            DocumentSide.BACK
        )
    }
}
