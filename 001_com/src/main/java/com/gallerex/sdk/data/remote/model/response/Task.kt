/*
 * Describes one task whose fields are all nullable and default to null, so input missing any key
 * still decodes, leaving the absent fields null.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
internal data class Task(
    val additionalParameters: AdditionalParameters? = null,
    val defaultNextTask: String? = null,
    val implicitlyAddedForTasks: List<String>? = null,
    val isExplicit: Boolean? = null,
    val isFinalTask: Boolean? = null,
    val options: VerificationOptions? = null,
    val subType: String? = null,
    val taskId: String? = null,
    val type: String? = null
)
