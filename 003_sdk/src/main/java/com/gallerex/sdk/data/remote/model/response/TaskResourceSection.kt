/*
 * Serializable response model for a section's questions keyed by string; questions is null when
 * absent.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TaskResourceSection(
    val questions: Map<String, TaskResourceQuestion>? = null
)
