/*
 * Groups thirty use case objects from the addresscapture, common, document, result and selfie
 * packages into one immutable holder, so a consumer can take them through a single constructor
 * argument instead of thirty. No logic lives here. Every property is a read-only val set once at
 * construction, and whoever builds the instance decides which implementation backs each one.
 * SaveSdkResultUseCase, ClearSdkResultUseCase and SdkResultRepositoryHolder also appear in the NFC
 * bundle, and SdkResultObserverUseCase also appears in the proof-of-address bundle. A class that
 * receives more than one bundle may therefore reach the same type through different property
 * names.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.addresscapture.ApiSettingsHolder
import com.gallerex.sdk.domain.usecase.addresscapture.SdkResultHolder
import com.gallerex.sdk.domain.usecase.common.ApiSettingsProvider
import com.gallerex.sdk.domain.usecase.common.ApiSettingsReaderUseCase
import com.gallerex.sdk.domain.usecase.common.ApiSettingsUseCase
import com.gallerex.sdk.domain.usecase.common.ClearSdkResultUseCase
import com.gallerex.sdk.domain.usecase.common.DateValidator
import com.gallerex.sdk.domain.usecase.common.DeviceIntelligenceUseCase
import com.gallerex.sdk.domain.usecase.common.GetModelUseCase
import com.gallerex.sdk.domain.usecase.common.GetRequestUseCase
import com.gallerex.sdk.domain.usecase.common.GetResultUseCase
import com.gallerex.sdk.domain.usecase.common.SaveSdkResultUseCase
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
import com.gallerex.sdk.domain.usecase.common.SettingsRepositoriesHolder
import com.gallerex.sdk.domain.usecase.document.SettingsRepositoriesChecker
import com.gallerex.sdk.domain.usecase.document.SettingsRepositoriesUseCase
import com.gallerex.sdk.domain.usecase.result.AddressCountry
import com.gallerex.sdk.domain.usecase.result.ResultSaveUseCase
import com.gallerex.sdk.domain.usecase.selfie.NumberOfSelfieUploadAttempts

/**
 * As a data class, its equals and hashCode are generated from all thirty properties, so two
 * bundles are equal only when each paired use case is equal under its own equals. copy() can
 * replace one property, such as a test double for validateDate, while keeping the other
 * twenty-nine. The internal modifier limits use of the bundle to this module.
 */
internal data class GlobalUseCases(
    val getBottomBarLogo: SettingsRepositoriesHolder,
    val cancelFlow: SdkResultResetUseCase,
    val getIpAddress: SdkResultUpdateUseCase,
    val setIpAddress: SaveSdkResultUseCase,
    val getNumberOfNFCAttempts: SettingsRepositoriesChecker,
    val getNumberOfDocumentUploadAttempts: SettingsRepositoriesUseCase,
    val getNumberOfProofOfAddressUploadAttempts: SdkSettingsUseCase3,
    val getNumberOfSelfieUploadAttempts: NumberOfSelfieUploadAttempts,
    val isNFCEnabled: ApiSettingsReaderUseCase,
    val doesDocumentHaveNFC: SdkResultStoreUseCase,
    val setIsLowEndDevice: SdkSettingsUseCase2,
    val getIsLowEndDevice: SdkSettingsUseCase,
    val getDoesDeviceHaveNFC: ClearSdkResultUseCase,
    val setDoesDeviceHaveNFC: SdkResultReaderUseCase,
    val enableAddressAutocomplete: ApiSettingsHolder,
    val isEventHandlerEnabled: SdkSettingsProvider,
    val invokeEventToParent: SdkResultObserverUseCase,
    val isWhiteLabeled: ApiSettingsProvider,
    val setImageResizeInfo: SdkResultRepositoryHolder,
    val getImageResizeInfo: SdkResultHolder,
    val setDeviceIntelligenceData: DeviceIntelligenceUseCase,
    val getDeviceIntelligenceData: GetRequestUseCase,
    val getStagesResult: GetResultUseCase,
    val getCountryConfig: SdkResultWriterUseCase,
    val setCountryConfig: SetCountryConfigUseCase,
    val getAddressCountry: AddressCountry,
    val setAddressCountry: ResultSaveUseCase,
    val validateDate: DateValidator,
    val getIsLiveEnvironment: ApiSettingsUseCase,
    val getDocumentAutoFilData: GetModelUseCase
)
