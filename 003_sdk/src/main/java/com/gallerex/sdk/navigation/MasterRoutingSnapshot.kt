/*
 * Workflow routing state: the ids and current task may be null, while stages and per-task router
 * specs are non-null.
 */
package com.gallerex.sdk.navigation

data class MasterRoutingSnapshot(
    val workflowTemplateId: String?,
    val workflowId: String?,
    val workflowVersion: Int?,
    val currentTaskId: String?,
    val additionalVerificationRule: List<RawStage>?,
    val stages: List<RawStage>,
    val routerSpecByTaskId: Map<String, RouterSpecDto>
)
