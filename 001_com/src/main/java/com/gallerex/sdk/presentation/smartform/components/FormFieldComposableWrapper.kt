/*
 * A private composable that forwards its nineteen arguments unchanged to
 * SingleDocUploadUtils.SingleDocUpload, so the single-document upload field can be used from a
 * composable with this parameter list. It adds no state and no logic of its own.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gallerex.sdk.presentation.smartform.DocumentUriHandler
import com.gallerex.sdk.presentation.smartform.DocumentUriHandler2
import com.gallerex.sdk.presentation.smartform.CountrySelectedHandler
import com.gallerex.sdk.presentation.smartform.PickerCallback
import com.gallerex.sdk.presentation.smartform.ValueChangeHandler2
import com.gallerex.sdk.presentation.smartform.util.DocUiConfig
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

/**
 * The parameters must stay in the same order as SingleDocUpload's, because several of them have
 * the same type. For example, label, value, isError and errorMessage are all String, so swapping
 * two of them would still compile but would pass the wrong values.
 */
@Composable
private fun FormFieldComposableWrapper(
    modifier: Modifier,
    label: String,
    value: String,
    readOnly: Boolean,
    isError: String,
    errorMessage: String,
    enabled: Boolean,
    items: Map<SupportedDocument, List<SupportedDocument>>,
    itemLabelProvider: PickerCallback,
    viewModel: SmartFormViewModel,
    uiConfig: DocUiConfig,
    fieldKey: String,
    documents: List<SupportedDocument>,
    uriHandler: DocumentUriHandler2,
    onValueChange: ValueChangeHandler2,
    onImageClick: CountrySelectedHandler,
    onDone: DocumentUriHandler,
    document: Pair<PickupDropoffType, SupportedDocument>,
    onOptionSelected: (String, Boolean) -> Unit
) {
    // All values are passed by position, so a change to SingleDocUpload's parameter order must
    // also be made here.
    SingleDocUploadUtils.SingleDocUpload(
        modifier,
        label,
        value,
        readOnly,
        isError,
        errorMessage,
        enabled,
        items,
        itemLabelProvider,
        viewModel,
        uiConfig,
        fieldKey,
        documents,
        uriHandler,
        onValueChange,
        onImageClick,
        onDone,
        document,
        onOptionSelected
    )
}
