/*
 * This internal provider builds a SubmitSmartFormUseCase over RepositoryModule.workflowRepository
 * on each call; DependencyContainer.submitSmartFormUseCase caches it lazily.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.workflow.SubmitSmartFormUseCase

/**
 * Lazily creates the [SubmitSmartFormUseCase].
 */
internal object WorkflowUseCaseProvider : Function0<SubmitSmartFormUseCase> {
    override fun invoke(): SubmitSmartFormUseCase =
        SubmitSmartFormUseCase(RepositoryModule.workflowRepository)
}
