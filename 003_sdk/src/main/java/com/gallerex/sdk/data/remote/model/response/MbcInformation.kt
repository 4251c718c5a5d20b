/*
 * Serializable response wrapper holding an optional tax number configuration, null when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class MbcInformation(
    val taxNumber: TaxNumberConfig? = null,
)
