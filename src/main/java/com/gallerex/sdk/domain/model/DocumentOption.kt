package com.gallerex.sdk.domain.model

import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType

/** A document choice from the contextual settings: its names, label and the type it stands for. */
data class DocumentOption(
    val name: String?,
    val nameLang: List<String>,
    val label: String?,
    val identity: IdentityDocumentType? = null,
    val proofOfAddress: ProofOfAddressDocumentType? = null,
)
