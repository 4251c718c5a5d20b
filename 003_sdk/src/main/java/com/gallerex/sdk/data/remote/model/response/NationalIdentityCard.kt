/*
 * Serializable model holding one optional enabled flag, which stays null when the field is absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class NationalIdentityCard(
    val enabled: Boolean? = null
)
