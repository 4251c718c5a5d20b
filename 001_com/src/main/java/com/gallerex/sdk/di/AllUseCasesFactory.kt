package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository
import com.gallerex.sdk.domain.usecase.addresscapture.ApiSettingsHolder
import com.gallerex.sdk.domain.usecase.addresscapture.GetMaxUploadAttemptsUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.SdkResultHolder
import com.gallerex.sdk.domain.usecase.addresscapture.SetCountryConfigUseCase
import com.gallerex.sdk.domain.usecase.common.ApiSettingsProvider
import com.gallerex.sdk.domain.usecase.common.ApiSettingsReaderUseCase
import com.gallerex.sdk.domain.usecase.common.ApiSettingsUseCase
import com.gallerex.sdk.domain.usecase.common.ClearSdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.DateValidator
import com.gallerex.sdk.domain.usecase.common.DeviceIntelligenceUseCase
import com.gallerex.sdk.domain.usecase.common.GetModelUseCase
import com.gallerex.sdk.domain.usecase.common.GetRequestUseCase
import com.gallerex.sdk.domain.usecase.common.GetResultUseCase
import com.gallerex.sdk.domain.usecase.common.GetSessionTokenUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultCheckUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultQueryUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultReaderUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultStateUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultStoreUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultUpdateUseCase
import com.gallerex.sdk.domain.usecase.common.SdkSettingsProvider
import com.gallerex.sdk.domain.usecase.common.SdkSettingsReaderUseCase
import com.gallerex.sdk.domain.usecase.common.SdkSettingsStoreUseCase
import com.gallerex.sdk.domain.usecase.common.SdkSettingsUseCase
import com.gallerex.sdk.domain.usecase.common.SettingsRepositoriesHolder
import com.gallerex.sdk.domain.usecase.document.SettingsRepositoriesChecker
import com.gallerex.sdk.domain.usecase.document.SettingsRepositoriesUseCase
import com.gallerex.sdk.domain.usecase.selfie.NumberOfSelfieUploadAttempts
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases
import com.gallerex.sdk.domain.usecase.result.ResultSaveUseCase
import com.gallerex.sdk.domain.usecase.result.AddressCountry

/**
 * Factory for GlobalUseCases grouped use cases.
 *
 * Builds the global use cases from the API settings, SDK settings and SDK result repositories.
 */
internal val AllUseCasesFactory: () -> Any = {
    val settingsRepository =
        RepositoryProvider.lazyApiSettingsRepository.value as ApiSettingsRepository
    val sdkSettingsRepository =
        RepositoryProvider.lazySdkSettingsRepository.value as SdkSettingsRepository
    val sdkResultRepo =
        RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository

    GlobalUseCases(
        settingsRepositoriesHolder = SettingsRepositoriesHolder(
            SdkSettingsHolder = settingsRepository,
            SettingsHolder = sdkSettingsRepository,
        ),
        sdkResultRepositoryHolderUseCase = SdkResultQueryUseCase(sdkResultRepo),
        sdkResultUseCase = SdkResultStateUseCase(sdkResultRepo),
        sdkResultCheckUseCase = SdkResultCheckUseCase(sdkResultRepo),
        settingsRepositoriesChecker = SettingsRepositoriesChecker(settingsRepository, sdkSettingsRepository),
        settingsRepositoriesUseCase = SettingsRepositoriesUseCase(settingsRepository, sdkSettingsRepository),
        getMaxUploadAttemptsUseCase = GetMaxUploadAttemptsUseCase(settingsRepository, sdkSettingsRepository),
        numberOfSelfieUploadAttemptsUseCase = NumberOfSelfieUploadAttempts(settingsRepository, sdkSettingsRepository),
        apiSettingsReaderUseCase = ApiSettingsReaderUseCase(settingsRepository),
        sdkResultStoreUseCase = SdkResultStoreUseCase(sdkResultRepo),
        sdkSettingsStoreUseCase = SdkSettingsStoreUseCase(sdkSettingsRepository),
        sdkSettingsUseCase = SdkSettingsReaderUseCase(sdkSettingsRepository),
        clearSdkResultUseCase = ClearSdkResultUseCase(sdkResultRepo = sdkResultRepo),
        sdkResultReaderUseCase = SdkResultReaderUseCase(sdkResultRepo),
        apiSettingsHolderUseCase = ApiSettingsHolder(settingsRepository),
        sdkSettingsProviderUseCase = SdkSettingsProvider(sdkSettingsRepository),
        sdkSettingsReadUseCase = SdkSettingsUseCase(sdkSettingsRepository),
        apiSettingsProvider = ApiSettingsProvider(settingsRepository),
        sdkResultUpdateUseCase = SdkResultUpdateUseCase(sdkResultRepo),
        GetSessionTokenUseCase = GetSessionTokenUseCase(sdkResultRepo),
        deviceIntelligenceUseCase = DeviceIntelligenceUseCase(sdkResultRepo),
        getRequestUseCase = GetRequestUseCase(sdkResultRepo),
        getResultUseCase = GetResultUseCase(sdkResultRepo),
        sdkResultHolder = SdkResultHolder(sdkResultRepo),
        setCountryConfigUseCase = SetCountryConfigUseCase(sdkResultRepo),
        currentAddressCountryUseCase = AddressCountry(sdkResultRepo),
        resultSaveUseCase = com.gallerex.sdk.domain.usecase.result.ResultSaveUseCase(sdkResultRepo),
        validateUseCase = DateValidator(),
        getApiSettingsUseCase = ApiSettingsUseCase(settingsRepository),
        getModelUseCase = GetModelUseCase(sdkResultRepo),
    )
}
