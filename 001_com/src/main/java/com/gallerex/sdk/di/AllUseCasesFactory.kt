package com.gallerex.sdk.di

import com.gallerex.sdk.domain.repository.ApiSettingsRepository
import com.gallerex.sdk.domain.repository.SdkResultRepository
import com.gallerex.sdk.domain.repository.SdkSettingsRepository
import com.gallerex.sdk.domain.usecase.result.AddressCountry
import com.gallerex.sdk.domain.usecase.addresscapture.ApiSettingsHolder
import com.gallerex.sdk.domain.usecase.common.ApiSettingsProvider
import com.gallerex.sdk.domain.usecase.common.ApiSettingsReaderUseCase
import com.gallerex.sdk.domain.usecase.common.ApiSettingsUseCase
import com.gallerex.sdk.domain.usecase.common.ClearSdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.DateValidator
import com.gallerex.sdk.domain.usecase.common.DeviceIntelligenceUseCase
import com.gallerex.sdk.domain.usecase.common.GetModelUseCase
import com.gallerex.sdk.domain.usecase.common.GetRequestUseCase
import com.gallerex.sdk.domain.usecase.common.GetResultUseCase
import com.gallerex.sdk.domain.usecase.selfie.NumberOfSelfieUploadAttempts
import com.gallerex.sdk.domain.usecase.result.ResultSaveUseCase
import com.gallerex.sdk.domain.usecase.common.SaveSdkResultUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.SdkResultHolder
import com.gallerex.sdk.domain.usecase.addresscapture.SetCountryConfigUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultObserverUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultReaderUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultRepositoryHolder
import com.gallerex.sdk.domain.usecase.common.SdkResultResetUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultStoreUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultUpdateUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultWriterUseCase
import com.gallerex.sdk.domain.usecase.common.SdkSettingsProvider
import com.gallerex.sdk.domain.usecase.common.SdkSettingsUseCase
import com.gallerex.sdk.domain.usecase.common.SdkSettingsUseCase2
import com.gallerex.sdk.domain.usecase.common.SdkSettingsUseCase3
import com.gallerex.sdk.domain.usecase.document.SettingsRepositoriesChecker
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases
import com.gallerex.sdk.domain.usecase.common.SettingsRepositoriesHolder
import com.gallerex.sdk.domain.usecase.document.SettingsRepositoriesUseCase

/**
 * Factory for GlobalUseCases grouped use cases.
 *
 * Builds the global use cases from the API settings, SDK settings and SDK result repositories.
 */
internal val AllUseCasesFactory: () -> GlobalUseCases = {
    val settingsRepository =
        RepositoryProvider.lazyApiSettingsRepository.value as ApiSettingsRepository
    val sdkSettingsRepository =
        RepositoryProvider.lazySdkSettingsRepository.value as SdkSettingsRepository
    val sdkResultRepo =
        RepositoryProvider.lazySdkResultRepository.value as SdkResultRepository

    GlobalUseCases(
        getBottomBarLogo = SettingsRepositoriesHolder(
            apiSettingsRepository = settingsRepository,
            sdkSettingsRepository = sdkSettingsRepository,
        ),
        cancelFlow = SdkResultResetUseCase(sdkResultRepo),
        getIpAddress = SdkResultUpdateUseCase(sdkResultRepo),
        setIpAddress = SaveSdkResultUseCase(sdkResultRepo),
        getNumberOfNFCAttempts = SettingsRepositoriesChecker(settingsRepository, sdkSettingsRepository),
        getNumberOfDocumentUploadAttempts = SettingsRepositoriesUseCase(settingsRepository, sdkSettingsRepository),
        getNumberOfProofOfAddressUploadAttempts = SdkSettingsUseCase3(sdkSettingsRepository),
        getNumberOfSelfieUploadAttempts = NumberOfSelfieUploadAttempts(settingsRepository, sdkSettingsRepository),
        isNFCEnabled = ApiSettingsReaderUseCase(settingsRepository),
        doesDocumentHaveNFC = SdkResultStoreUseCase(sdkResultRepo),
        setIsLowEndDevice = SdkSettingsUseCase2(sdkSettingsRepository),
        getIsLowEndDevice = SdkSettingsUseCase(sdkSettingsRepository),
        getDoesDeviceHaveNFC = ClearSdkResultUseCase(sdkResultRepository = sdkResultRepo),
        setDoesDeviceHaveNFC = SdkResultReaderUseCase(sdkResultRepo),
        enableAddressAutocomplete = ApiSettingsHolder(settingsRepository),
        isEventHandlerEnabled = SdkSettingsProvider(sdkSettingsRepository),
        invokeEventToParent = SdkResultObserverUseCase(sdkResultRepo),
        isWhiteLabeled = ApiSettingsProvider(settingsRepository),
        setImageResizeInfo = SdkResultRepositoryHolder(sdkResultRepo),
        getImageResizeInfo = SdkResultHolder(sdkResultRepo),
        setDeviceIntelligenceData = DeviceIntelligenceUseCase(sdkResultRepo),
        getDeviceIntelligenceData = GetRequestUseCase(sdkResultRepo),
        getStagesResult = GetResultUseCase(sdkResultRepo),
        getCountryConfig = SdkResultWriterUseCase(sdkResultRepo),
        setCountryConfig = SetCountryConfigUseCase(sdkResultRepo),
        getAddressCountry = AddressCountry(sdkResultRepo),
        setAddressCountry = ResultSaveUseCase(sdkResultRepo),
        validateDate = DateValidator,
        getIsLiveEnvironment = ApiSettingsUseCase(settingsRepository),
        getDocumentAutoFilData = GetModelUseCase(sdkResultRepo),
    )
}
