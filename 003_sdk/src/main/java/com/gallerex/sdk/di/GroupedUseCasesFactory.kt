/*
 * Creates a new SdkInitUseCases on each call. AuthorizationUseCase reads
 * AppDependencies.localStorage directly, ApiReadinessChecker takes the clock dependency value, and
 * AppInfoUseCase takes the config service dependency value.
 */
package com.gallerex.sdk.di

import com.gallerex.sdk.domain.usecase.common.*
import com.gallerex.sdk.domain.usecase.groupedusecases.*

/**
 * Builds the [SdkInitUseCases] aggregate (authorization, API readiness, app info).
 */
internal object GroupedUseCasesFactory {

    val instance: () -> SdkInitUseCases = {
        SdkInitUseCases(
            authorizationUseCase = AuthorizationUseCase(
                LocalStorageRepository = AppDependencies.localStorage,
            ),
            apiReadinessUseCase = ApiReadinessChecker(
                apiSettingsRepository = clockDependency.value,
            ),
            appInfoUseCase = AppInfoUseCase(
                configRepository = configServiceDependency.value,
            ),
        )
    }
}
