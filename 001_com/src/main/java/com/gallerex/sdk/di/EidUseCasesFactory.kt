package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.eid.AuthorizationServiceChecker
import com.gallerex.sdk.domain.usecase.eid.AuthorizationServiceUseCase
import com.gallerex.sdk.domain.usecase.eid.EidRepositoryChecker
import com.gallerex.sdk.domain.usecase.eid.EidRepositoryHolderUseCase
import com.gallerex.sdk.domain.usecase.eid.EidRepositoryUseCase
import com.gallerex.sdk.domain.usecase.eid.EidRequestUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.EidUseCases

/**
 * Factory for EidUseCases grouped use cases.
 *
 * Builds the eID use cases from the eID repository and the shared local store.
 */
internal val EidUseCasesFactory: () -> Any = {
    val repo = RepositoryProvider.lazyEidRepository.value
    val authService = DataModule.localStore

    EidUseCases(
        eidRepositoryChecker = EidRepositoryChecker(repo),
        eidRepositoryHolderUseCase = EidRepositoryHolderUseCase(repo),
        authorizationServiceUseCase = AuthorizationServiceUseCase(authService),
        authorizationServiceChecker = AuthorizationServiceChecker(authService),
        eidRepositoryUseCase = EidRepositoryUseCase(repo),
        eidRequestUseCase = EidRequestUseCase(repo),
    )
}
