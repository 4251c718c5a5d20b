/*
 * Bundles thirty-three use-case objects, drawn from the addresscapture, common, document, result
 * and selfie packages, into one immutable value that callers can pass around as a single argument.
 * The class holds references only and runs no code of its own: each property is a val set once at
 * construction, and nothing in this file calls any of them. Several members are named in get/set
 * pairs, such as getIpAddress with setIpAddress and getAddressCountry with setAddressCountry, but
 * each pair is two separate objects of unrelated types.
 */
package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.addresscapture.AddressCaptureUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.AddressCaptureUseCaseB
import com.gallerex.sdk.domain.usecase.addresscapture.AddressLookupUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.AddressSubmitUseCase
import com.gallerex.sdk.domain.usecase.common.AnalyticsUseCase
import com.gallerex.sdk.domain.usecase.common.CancelFlow
import com.gallerex.sdk.domain.usecase.common.CheckStatusUseCase
import com.gallerex.sdk.domain.usecase.common.ConfigLoadUseCase
import com.gallerex.sdk.domain.usecase.common.ConsentUseCase
import com.gallerex.sdk.domain.usecase.common.CountryListUseCase
import com.gallerex.sdk.domain.usecase.common.DateValidator
import com.gallerex.sdk.domain.usecase.common.GetDoesDeviceHaveNfc
import com.gallerex.sdk.domain.usecase.common.IsEventHandlerEnabled
import com.gallerex.sdk.domain.usecase.common.RecordRequestProvider
import com.gallerex.sdk.domain.usecase.common.ResultModelProvider
import com.gallerex.sdk.domain.usecase.common.SdkResultClearUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultGateway
import com.gallerex.sdk.domain.usecase.common.SdkResultInitUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultLoaderUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultPort
import com.gallerex.sdk.domain.usecase.common.SdkResultReaderUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultSaverUseCase
import com.gallerex.sdk.domain.usecase.common.SdkResultUseCase2
import com.gallerex.sdk.domain.usecase.common.SdkSettingsReaderUseCase
import com.gallerex.sdk.domain.usecase.common.SdkSettingsReaderUseCase2
import com.gallerex.sdk.domain.usecase.common.SdkSettingsUseCase
import com.gallerex.sdk.domain.usecase.common.SdkSettingsWriterUseCase
import com.gallerex.sdk.domain.usecase.common.SettingsHolder
import com.gallerex.sdk.domain.usecase.document.DocumentCaptureUseCase
import com.gallerex.sdk.domain.usecase.document.DocumentUploadUseCase
import com.gallerex.sdk.domain.usecase.result.GetAddressCountry
import com.gallerex.sdk.domain.usecase.result.ResultSaveUseCase
import com.gallerex.sdk.domain.usecase.selfie.GetNumberOfSelfieUploadAttempts

/**
 * As a data class it gets equals, hashCode, toString, copy and component1 through component33, all
 * built from these constructor properties in declaration order. Two instances are equal only when
 * every property is equal by that property's own equals, so instances built from the same use-case
 * objects compare equal. No parameter has a default, so every construction must supply all
 * thirty-three. Positional calls and destructuring depend on this exact order, so inserting or
 * moving a parameter can break them. copy replaces only the named properties and keeps the same
 * references for the rest.
 */
data class GlobalUseCases(
    val getBottomBarLogo: SettingsHolder,
    val cancelFlow: CancelFlow,
    val getIpAddress: SdkResultUseCase2,
    val setIpAddress: SdkResultInitUseCase,
    val getNumberOfNFCAttempts: DocumentUploadUseCase,
    val getNumberOfDocumentUploadAttempts: DocumentCaptureUseCase,
    val getNumberOfProofOfAddressUploadAttempts: AddressCaptureUseCase,
    val getNumberOfSelfieUploadAttempts: GetNumberOfSelfieUploadAttempts,


    val isNFCEnabled: ConfigLoadUseCase,
    val doesDocumentHaveNFC: SdkResultGateway,
    val setIsLowEndDevice: SdkSettingsReaderUseCase,
    val getIsLowEndDevice: SdkSettingsUseCase,
    val setIsNfcRestrictedDevice: SdkSettingsWriterUseCase,
    val getIsNfcRestrictedDevice: SdkSettingsReaderUseCase2,
    val getDoesDeviceHaveNFC: GetDoesDeviceHaveNfc,
    val setDoesDeviceHaveNFC: SdkResultClearUseCase,
    val enableAddressAutocomplete: AddressLookupUseCase,
    val isEventHandlerEnabled: IsEventHandlerEnabled,
    val invokeEventToParent: AnalyticsUseCase,
    val isWhiteLabeled: CountryListUseCase,
    val setImageResizeInfo: SdkResultLoaderUseCase,
    val getImageResizeInfo: SdkResultPort,
    val setDeviceIntelligenceData: SdkResultSaverUseCase,
    val getDeviceIntelligenceData: RecordRequestProvider,
    val getStagesResult: CheckStatusUseCase,
    val removeStageResult: SdkResultReaderUseCase,
    val getCountryConfig: AddressCaptureUseCaseB,
    val setCountryConfig: AddressSubmitUseCase,
    val getAddressCountry: GetAddressCountry,
    val setAddressCountry: ResultSaveUseCase,
    val validateDate: DateValidator,
    val getIsLiveEnvironment: ConsentUseCase,
    val getDocumentAutoFilData: ResultModelProvider
)
