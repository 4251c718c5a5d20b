/*
 * Pairs one country with the number of document sides set for it.
 */
package com.gallerex.sdk.data.remote.model.response

import com.gallerex.sdk.common.data.Country
import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentTypeSettingsDetailsApiModel(
    val country: Country,
    val sides: Int
)
