package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.domain.model.DocumentOption

/** Option for a supplied identity type that has no contextual entry. */
object ContextualizedEntryFallback : (IdentityDocumentType) -> DocumentOption {
    /**
     * Every field except the identity type is null or empty.
     */
    override fun invoke(type: IdentityDocumentType) = DocumentOption(null, emptyList(), null, type)
}

/** Option for a supplied proof-of-address type that has no contextual entry. */
object ContextualizedFallbackMapper : (ProofOfAddressDocumentType) -> DocumentOption {
    /**
     * Same shape, but the type goes in the fifth slot, the proof-of-address one.
     */
    override fun invoke(type: ProofOfAddressDocumentType) = DocumentOption(null, emptyList(), null, null, type)
}
