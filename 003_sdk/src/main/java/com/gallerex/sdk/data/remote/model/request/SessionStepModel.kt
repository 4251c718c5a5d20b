/*
 * Serializable step payload whose status defaults to "complete" and whose resourceIds may be null.
 */
package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class SessionStepModel(
    val taskId: String,
    val status: String = "complete",
    val resourceIds: List<ResourceIds>?
)
