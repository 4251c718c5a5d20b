/*
 * Bundles the arguments of the document-type screen into one object: the type array, the document
 * items, the bottom logo state, the enabled flag and the two callback objects. Its composable
 * invoke calls ProofOfAddressScreen with them in the same order.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.compose.runtime.Composable
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.domain.model.BottomLogoState
import com.gallerex.sdk.domain.model.DocumentItem

// Recomposes ProofOfAddressScreen with the captured arguments.
internal class ProofOfAddressScreenLambda(
    private val documentTypes: Array<ProofOfAddressDocumentType>,
    private val documents: List<DocumentItem>,
    private val uiState: BottomLogoState,
    private val enabled: Boolean,
    private val onBackClick: BackButtonClickReference,
    private val onItemClick: ProofOfAddressItemClickHandler
) {
    @Composable operator fun invoke() { ProofOfAddressScreen(documentTypes, documents, uiState, enabled, onBackClick, onItemClick) }
}
