/*
 * Serializable model with one optional enabled flag, left null when missing from the decoded
 * payload.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class BankStatement(
    val enabled: Boolean? = null
)
