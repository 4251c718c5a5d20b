/*
 * Holds one analytics event as a serializable record: an id, event name, creation time and
 * workflow id, plus optional workflow, client, options, metrics and context details.
 */
package com.gallerex.sdk.analytics.model

import kotlinx.serialization.Serializable

/**
 * Only id, event, createdAt and workflowId lack defaults, so decoding needs just these four and
 * fills the other fields from their defaults.
 */
@Serializable
data class AnalyticsApiEvent(
    val id: String,
    val event: String,
    val createdAt: String,
    val workflowId: String,
    val workflowTemplateId: String? = null,
    val workflowSessionId: String? = null,
    val workflowVersion: Int? = null,
    val workflowTaskId: String? = null,
    val clientId: String? = null,
    val options: Options = Options(),
    val metrics: EventMetrics = EventMetrics(),
    val context: ContextInfo? = null
) {
}
