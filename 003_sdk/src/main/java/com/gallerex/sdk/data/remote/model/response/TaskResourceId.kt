/*
 * Serializable model whose fields all default to null, so any of them may be absent when decoding.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TaskResourceId(
    val type: String? = null,
    val id: String? = null,
    val requestId: String? = null,
    val useCodeRegister: Boolean? = null,
    val result: TaskResourceResult? = null,
)
