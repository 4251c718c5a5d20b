/*
 * Models a workflow session as returned by the remote API and decoded from JSON with
 * kotlinx.serialization; designTokens is kept as an untyped JsonObject, and every routed-related
 * field is optional.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The generated serializer treats each property without a default as required, so a payload
 * missing id or tasks fails to decode, while absent nullable fields simply become null.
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
    val lastCompletedTaskId: String? = null,
    val routedWorkflow: Boolean? = null,
    val routedAt: String? = null,
    val routedToWorkflowId: String? = null,
    val routedToWorkflowTemplateId: String? = null,
    val routedToWorkflowTemplateName: String? = null,
    val routedToWorkflowTemplateDescription: String? = null,
    val routedToWorkflowVersion: Int? = null
)
