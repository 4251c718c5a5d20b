package com.gallerex.sdk.presentation.smartform.governmentid

/**
 * A task's resolved document-type options.
 *
 * @property showPicker Whether the document-type picker is shown.
 */
internal data class TypeResolution(
    val types: List<GovIdDocumentKind>,
    val showPicker: Boolean,
)
