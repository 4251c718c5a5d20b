/*
 * Holds one task from a remote response, decoded by kotlinx.serialization into nullable fields.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a JSON object missing any key still decodes and leaves that
 * property null.
 */
@Serializable
data class Task(
    val additionalParameters: AdditionalParameters? = null,
    val defaultNextTask: String? = null,
    val implicitlyAddedForTasks: List<String>? = null,
    val isExplicit: Boolean? = null,
    val isFinalTask: Boolean? = null,
    val options: Options? = null,
    val subType: String? = null,
    val taskId: String? = null,
    val type: String? = null,
    val resourceIds: List<TaskResourceId>? = null
)
