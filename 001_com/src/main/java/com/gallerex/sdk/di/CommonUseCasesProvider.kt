/*
 * Builds the SDK init use cases: the credential check over DataModule's local store, the settings
 * waiter over RepositoryModule's API settings repository, and the init use case over a repository
 * from RemoteServiceRepositoryProvider.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.InitRepository
import com.gallerex.sdk.domain.usecase.common.AuthorizationCheckUseCase
import com.gallerex.sdk.domain.usecase.common.InitRepositoryUseCase
import com.gallerex.sdk.domain.usecase.common.StageUpdateWaiter
import com.gallerex.sdk.domain.usecase.groupedusecases.SdkInitUseCases

internal object CommonUseCasesProvider : () -> SdkInitUseCases {
    override operator fun invoke(): SdkInitUseCases {
        return SdkInitUseCases(
            updateCredentials = AuthorizationCheckUseCase(
                authorizationService = DataModule.localStore
            ),
            updateApiSettings = StageUpdateWaiter(
                apiSettingsRepository = RepositoryModule.apiSettingsRepository
            ),
            initLambdas = InitRepositoryUseCase(
                initRepository = RemoteServiceRepositoryProvider() as InitRepository
            ),
        )
    }
}
