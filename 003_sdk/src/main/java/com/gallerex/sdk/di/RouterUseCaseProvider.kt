/*
 * Builds a RouterUseCase from RepositoryModule.workflowRepository and FalseProvider, so its
 * boolean supplier always yields false.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.router.RouterUseCase

/**
 * Lazily creates the [RouterUseCase] singleton.
 */
object RouterUseCaseProvider : Function0<RouterUseCase> {
    override fun invoke(): RouterUseCase =
        RouterUseCase(RepositoryModule.workflowRepository, FalseProvider)
}
