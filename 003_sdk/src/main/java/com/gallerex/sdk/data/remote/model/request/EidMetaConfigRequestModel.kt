/*
 * Serializable request body whose type field, defaulting to "eidmeta", must be present when
 * decoded.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal data class EidMetaConfigRequestModel(
    @Required
    val type: String = "eidmeta"
)
