package com.gallerex.sdk.presentation.smartform.components

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/** Picker result of a single-document upload, routed by SingleDocUploadUtils.handlePromptUpload. */
internal class PhotoPickedHandler(
    private val selectedDocType: String?,
    private val isMultiDocSupported: Boolean,
    private val onAdditionalFileAddClick: ((DocumentSide, Uri?) -> Unit)?,
    private val viewModel: SmartFormViewModel,
    private val fieldKey: String,
    private val showTypeRequiredError: MutableState<Boolean>,
    private val showCameraGallerySheet: MutableState<Boolean>,
    private val currentDocSide: MutableState<DocumentSide>,
) : (Uri?) -> Unit {
    /**
     * All fields and the uri are passed in this order. A null uri, as from a cancelled pick, also
     * reaches handlePromptUpload.
     */
    override fun invoke(uri: Uri?) = SingleDocUploadUtils.handlePromptUpload(
        selectedDocType, isMultiDocSupported, onAdditionalFileAddClick, viewModel, fieldKey,
        showTypeRequiredError, showCameraGallerySheet, currentDocSide, uri
    )
}

/**
 * Same class under a second name, with no separate behaviour.
 */
internal typealias PhotoPickedResetHandler = PhotoPickedHandler
