package com.gallerex.sdk.domain.usecase.groupedusecases

import com.gallerex.sdk.domain.usecase.addresscapture.EnableAddressAutocompleteUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.GetCountryConfigUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.GetNumberOfProofOfAddressUploadAttemptsUseCase
import com.gallerex.sdk.domain.usecase.addresscapture.SetCountryConfigUseCase
import com.gallerex.sdk.domain.usecase.common.CancelFlowUseCase
import com.gallerex.sdk.domain.usecase.common.DoesDocumentHaveNFCUseCase
import com.gallerex.sdk.domain.usecase.common.GetBottomBarLogoUseCase
import com.gallerex.sdk.domain.usecase.common.GetDeviceIntelligenceDataUseCase
import com.gallerex.sdk.domain.usecase.common.GetDocumentAutoFilDataUseCase
import com.gallerex.sdk.domain.usecase.common.GetDoesDeviceHaveNFCUseCase
import com.gallerex.sdk.domain.usecase.common.GetImageResizeInfoUseCase
import com.gallerex.sdk.domain.usecase.common.GetIpAddressUseCase
import com.gallerex.sdk.domain.usecase.common.GetIsLiveEnvironmentUseCase
import com.gallerex.sdk.domain.usecase.common.GetIsLowEndDeviceUseCase
import com.gallerex.sdk.domain.usecase.common.GetStagesResultUseCase
import com.gallerex.sdk.domain.usecase.common.InvokeEventToParentUseCase
import com.gallerex.sdk.domain.usecase.common.IsEventHandlerEnabledUseCase
import com.gallerex.sdk.domain.usecase.common.IsNFCEnabledUseCase
import com.gallerex.sdk.domain.usecase.common.IsWhiteLabeledUseCase
import com.gallerex.sdk.domain.usecase.common.SetDeviceIntelligenceDataUseCase
import com.gallerex.sdk.domain.usecase.common.SetDoesDeviceHaveNFCUseCase
import com.gallerex.sdk.domain.usecase.common.SetImageResizeInfoUseCase
import com.gallerex.sdk.domain.usecase.common.SetIpAddressUseCase
import com.gallerex.sdk.domain.usecase.common.SetIsLowEndDeviceUseCase
import com.gallerex.sdk.domain.usecase.common.ValidateDateUseCase
import com.gallerex.sdk.domain.usecase.document.GetNumberOfDocumentUploadAttemptsUseCase
import com.gallerex.sdk.domain.usecase.document.GetNumberOfNFCAttemptsUseCase
import com.gallerex.sdk.domain.usecase.result.GetAddressCountryUseCase
import com.gallerex.sdk.domain.usecase.result.SetAddressCountryUseCase
import com.gallerex.sdk.domain.usecase.selfie.GetNumberOfSelfieUploadAttemptsUseCase

/**
 * Bundles the use cases shared across stages so a consumer takes one constructor argument instead
 * of about thirty. Being a data class, equals, hashCode and toString are generated from every
 * property, so two bundles compare equal only when each use case instance compares equal. Several
 * members come in get/set pairs over the same value (IP address, low-end device flag, device NFC
 * support, image resize info, device intelligence data, country config, address country); a getter
 * returns only what its matching setter stored, so a stage that reads must run after the stage
 * that writes. Adding or reordering parameters changes the positional constructor and the
 * componentN functions, so any call that passes arguments by position or destructures the bundle
 * has to be updated with it. The class is internal, so it cannot appear in the SDK's public API.
 */
internal data class GlobalUseCases(
    val getBottomBarLogo: GetBottomBarLogoUseCase,
    val cancelFlow: CancelFlowUseCase,
    val getIpAddress: GetIpAddressUseCase,
    val setIpAddress: SetIpAddressUseCase,
    val getNumberOfNFCAttempts: GetNumberOfNFCAttemptsUseCase,
    val getNumberOfDocumentUploadAttempts: GetNumberOfDocumentUploadAttemptsUseCase,
    val getNumberOfProofOfAddressUploadAttempts: GetNumberOfProofOfAddressUploadAttemptsUseCase,
    val getNumberOfSelfieUploadAttempts: GetNumberOfSelfieUploadAttemptsUseCase,
    val isNFCEnabled: IsNFCEnabledUseCase,
    val doesDocumentHaveNFC: DoesDocumentHaveNFCUseCase,
    val setIsLowEndDevice: SetIsLowEndDeviceUseCase,
    val getIsLowEndDevice: GetIsLowEndDeviceUseCase,
    val getDoesDeviceHaveNFC: GetDoesDeviceHaveNFCUseCase,
    val setDoesDeviceHaveNFC: SetDoesDeviceHaveNFCUseCase,
    val enableAddressAutocomplete: EnableAddressAutocompleteUseCase,
    val isEventHandlerEnabled: IsEventHandlerEnabledUseCase,
    val invokeEventToParent: InvokeEventToParentUseCase,
    val isWhiteLabeled: IsWhiteLabeledUseCase,
    val setImageResizeInfo: SetImageResizeInfoUseCase,
    val getImageResizeInfo: GetImageResizeInfoUseCase,
    val setDeviceIntelligenceData: SetDeviceIntelligenceDataUseCase,
    val getDeviceIntelligenceData: GetDeviceIntelligenceDataUseCase,
    val getStagesResult: GetStagesResultUseCase,
    val getCountryConfig: GetCountryConfigUseCase,
    val setCountryConfig: SetCountryConfigUseCase,
    val getAddressCountry: GetAddressCountryUseCase,
    val setAddressCountry: SetAddressCountryUseCase,
    val validateDate: ValidateDateUseCase,
    val getIsLiveEnvironment: GetIsLiveEnvironmentUseCase,
    val getDocumentAutoFilData: GetDocumentAutoFilDataUseCase
)
