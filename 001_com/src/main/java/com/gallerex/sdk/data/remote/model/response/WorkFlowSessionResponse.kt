package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Response body describing a workflow session.
 */
@Serializable
data class WorkFlowSessionResponse(
    val createdAt: String,
    val designTokens: JsonObject? = null,
    val id: String,
    val input: Input,
    val status: String,
    val tasks: List<Task>,
    val type: String,
    val updatedAt: String,
    val workflowDescription: String? = null,
    val workflowId: String,
    val workflowTemplateDescription: String? = null,
    val workflowTemplateId: String,
    val workflowTemplateName: String,
    val workflowVersion: Int,
    val additionalVerificationRules: List<AdditionalVerificationRule>? = null,
    val useCaseType: String? = null,
    val lastCompletedTaskId: String? = null
)
