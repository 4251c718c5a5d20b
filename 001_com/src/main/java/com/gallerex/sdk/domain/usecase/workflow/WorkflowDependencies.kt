package com.gallerex.sdk.domain.usecase.workflow

import com.gallerex.sdk.domain.repository.WorkflowRepository

/**
 * Holds the session repository used by workflow operations.
 */
class WorkflowDependencies(
    val sessionRepository: WorkflowRepository,
)
