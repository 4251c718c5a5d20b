/*
 * Deserializes a result as an optional string-keyed map of sections, null when absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TaskResourceResult(
    val sections: Map<String, TaskResourceSection>? = null,
)
