/*
 * Creates a WorkflowUseCase on ServiceLocator.network, a new instance for each call.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.workflow.WorkflowUseCase

internal object WorkflowUseCaseFactory : () -> Any {
    override fun invoke() = WorkflowUseCase(ServiceLocator.network)
}
