/*
 * Holds the document types and the optional contextual options for the selector screen, with
 * equality based on array contents.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.domain.model.DocumentOption

/**
 * View data for the ProofOfAddressDocumentSelectorView Compose screen.
 */
data class ProofOfAddressDocumentSelectorViewData(
    val proofOfAddressDocumentTypeArray: Array<ProofOfAddressDocumentType>,
    val contextualOptions: List<DocumentOption>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProofOfAddressDocumentSelectorViewData

        // Kotlin's generated data class equality compares arrays by reference, so contentEquals is
        // used here. Two instances built from separate arrays that hold the same types are
        // therefore equal.
        if (!proofOfAddressDocumentTypeArray.contentEquals(other.proofOfAddressDocumentTypeArray)) return false
        if (contextualOptions != other.contextualOptions) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is built from the array contents to match equals, and a null options list
        // contributes 0.
        var result = proofOfAddressDocumentTypeArray.contentHashCode()
        result = 31 * result + (contextualOptions?.hashCode() ?: 0)
        return result
    }
}
