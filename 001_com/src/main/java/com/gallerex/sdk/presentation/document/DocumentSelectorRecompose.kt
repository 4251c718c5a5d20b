/*
 * Composable function object that renders DocumentSelectorContent with the document types,
 * contextual options, config, enabled flag and callbacks captured at construction.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.domain.model.DocumentOption

internal class DocumentSelectorRecompose(
    private val documentTypes: Array<IdentityDocumentType>?,
    private val contextualOptions: List<DocumentOption>?,
    private val config: DocumentModel,
    private val enabled: Boolean,
    private val onConfirm: BackButtonAction,
    private val onSelected: DocumentSelectionHandler,
    private val flags: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The arguments go through positionally in constructor order. Reordering the constructor
        // parameters of matching types without updating this call would silently swap the values.
        DocumentSelectorContent(
            documentTypes,
            contextualOptions,
            config,
            enabled,
            onConfirm,
            onSelected,
        )

    }
}
