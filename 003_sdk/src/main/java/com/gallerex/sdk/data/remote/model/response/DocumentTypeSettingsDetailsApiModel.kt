/*
 * Holds one country and how many sides its documents have, once decoded.
 */
package com.gallerex.sdk.data.remote.model.response

import com.gallerex.sdk.common.data.Country
import kotlinx.serialization.Serializable

@Serializable
data class DocumentTypeSettingsDetailsApiModel(
    val country: Country,
    val sides: Int
) {

}
