package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.eid.AuthorizationServiceChecker
import com.gallerex.sdk.domain.usecase.eid.AuthorizationServiceUseCase
import com.gallerex.sdk.domain.usecase.eid.EidRepositoryChecker
import com.gallerex.sdk.domain.usecase.eid.EidRepositoryHolderUseCase
import com.gallerex.sdk.domain.usecase.eid.EidRepositoryUseCase
import com.gallerex.sdk.domain.usecase.eid.EidRequestUseCase
import com.gallerex.sdk.domain.usecase.groupedusecases.EIDUseCases

/**
 * Factory for EidUseCases grouped use cases.
 *
 * Builds the eID use cases from the eID repository and the shared local store.
 */
internal val EidUseCasesFactory: () -> EIDUseCases = {
    val repo = RepositoryProvider.lazyEidRepository.value as com.gallerex.sdk.domain.repository.EidRepository
    val authService = DataModule.localStore

    EIDUseCases(
        getEIDUrl = EidRepositoryChecker(repo),
        getFTNUrl = EidRepositoryHolderUseCase(repo),
        getClientId = AuthorizationServiceUseCase(authService),
        getAuthToken = AuthorizationServiceChecker(authService),
        requestAadhaarOtp = EidRepositoryUseCase(repo),
        validateAadhaarOtp = EidRequestUseCase(repo),
    )
}
