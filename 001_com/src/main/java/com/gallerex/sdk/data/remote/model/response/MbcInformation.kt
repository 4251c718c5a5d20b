/*
 * Carries an optional tax number configuration, which is null when the input omits it.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MbcInformation(
    val taxNumber: TaxNumberConfig? = null
)
