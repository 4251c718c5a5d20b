/*
 * Keeps the selector screen's inputs and callbacks so that the document selector content can be
 * composed again with the same values.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.domain.model.DocumentOption

/**
 * Recomposes the document selector content with its captured arguments.
 */

class ProofOfAddressScreenRecomposeLambda(private val documentTypes: Array<ProofOfAddressDocumentType>, private val contextualOptions: List<DocumentOption>?, private val stageData: DocumentModel, private val showHint: Boolean, private val onBackClick: BackButtonFunctionReference, private val onDocumentSelected: DocumentSelectionNavigator)  { @Composable operator fun invoke()  {
    // showHint decides whether the logo is shown, stageData feeds the bottom logo state, and both
    // callbacks are passed through unchanged.
    ProofOfAddressDocumentSelectorView.DocumentSelectorContent(
        types = documentTypes,
        contextualOptions = contextualOptions,
        bottomLogoState = stageData,
        showLogo = showHint,
        onBackButtonClick = onBackClick,
        onCardClick = onDocumentSelected
    )
        }
}
