package com.gallerex.sdk.analytics.model

import kotlinx.serialization.Serializable

/**
 * Encoded by MetricsSerializer, so any new field has to be handled there too.
 */
@Serializable(with = MetricsSerializer::class)
data class EventMetrics(
    val restartNumber: Int = 0,
    val totalRestarts: Int = 0,
    val intraTaskRetryAttempt: Int = 0,
    val interTaskRetryAttempt: Int = 0,
    val workflowElapsedTimeMilliseconds: Long = 0,
    val taskElapsedTimeMilliseconds: Long = 0,
)
