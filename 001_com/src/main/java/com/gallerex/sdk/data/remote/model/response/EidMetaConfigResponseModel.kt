/*
 * Holds client ID and domain pairs, each nullable and defaulting to null when the data omits it.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EidMetaConfigResponseModel(
    val iduClientId: String? = null,
    val iduDomain: String? = null,
    val eidClientId: String? = null,
    val eidDomain: String? = null,

    )
