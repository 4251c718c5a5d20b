package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.workflow.WorkflowDependencies

/**
 * Factory for WorkflowDependencies container.
 *
 * Wraps the workflow repository.
 */
internal val WorkflowUseCaseFactory: () -> WorkflowDependencies = {
    WorkflowDependencies(
        sessionRepository = RepositoryProvider.lazyWorkflowRepository.value,
    )
}
