/*
 * Wraps a call to SmartFormContent in a composable function object, capturing the view model,
 * field errors and values, the visibility evaluator, title, upload entries and the upload, delete
 * and close callbacks when constructed, and passing them through unchanged each time it is
 * invoked.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import android.net.Uri
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.presentation.smartform.viewdata.ErrorState
import com.gallerex.sdk.presentation.smartform.viewmodel.MultiDocEntry
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * uploads is held by reference, so later changes made to that same list are seen by later
 * invocations.
 */
internal class SmartFormContentLambda2(
    private val viewModel: SmartFormViewModel,
    private val fieldErrors: Map<String, ErrorState>,
    private val fieldValues: Map<String, String>,
    private val state: VisibilityConditionEvaluator,
    private val title: String,
    private val uploads: ArrayList<MultiDocEntry>,
    private val onUpload: (DocumentSide, DocumentValidationConfig, Uri?) -> Unit,
    private val onDelete: (DocumentSide, DocumentValidationConfig) -> Unit,
    private val onClose: (Any?) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SmartFormContent(
            viewModel = viewModel,
            fieldErrors = fieldErrors,
            fieldValues = fieldValues,
            state = state,
            title = title,
            uploads = uploads,
            onUpload = onUpload,
            onDelete = onDelete,
            onClose = onClose
        )
    }
}
