package com.gallerex.sdk.data.remote.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One resource of a workflow step: its type and id, plus what the step submitter adds. */
@ConsistentCopyVisibility
@Serializable
data class DocumentModel internal constructor(
    val type: String,
    @SerialName("id") val value: String? = null,
    val deviceId: String? = null,
    val uploadOnly: Boolean = false,
    @SerialName("result") internal val form: FormResultRequest? = null,
)
