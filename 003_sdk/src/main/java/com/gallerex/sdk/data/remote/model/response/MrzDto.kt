package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * The ```MrzDto``` class represents the model used for the MRZ line of the document.
 */
@Serializable
data class MrzDto(
    val line1: String? = null,
)
