/*
 * Immutable SDK configuration in which every field has a default, so callers pass only what they
 * change and use copy() for variants.
 */
package com.gallerex.sdk.domain.model

/**
 * A null upload-attempt count means unset; for proof of address, GetMaxUploadAttemptsUseCase then
 * falls back to the API setting, then 3.
 */
data class SdkSettingModel(
    val customLogoImageResourceId: Int? = null,
    val customImageTextResourceId: Int? = null,
    val customImageTextString: String? = null,
    val isDefaultLogoHidden: Boolean = false,
    val isEventHandlerEnabled: Boolean = false,
    val isWhiteLabeled: Boolean = false,
    val customEventCallback: (Any?) -> Any = { },
    val checkableUploadAttemptsForDocuments: Int? = null,
    val checkableUploadAttemptsForProofOfAddress: Int? = null,
    val checkableUploadAttemptsForSelfiePhoto: Int? = null,
    val checkableUploadAttemptsForSelfieVideo: Int? = null,
    val checkableUploadAttemptsForNFC: Int? = null,
    val isScreenCaptureDisabled: Boolean = false

)
