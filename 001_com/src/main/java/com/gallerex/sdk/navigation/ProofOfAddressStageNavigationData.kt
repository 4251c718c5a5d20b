/*
 * Serializable navigation payload for a proof of address stage, carrying the stage, chosen
 * document type, side flags, selected country and the source of the result image.
 */
package com.gallerex.sdk.navigation

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Stage
import kotlinx.serialization.Serializable

@Serializable
data class ProofOfAddressStageNavigationData(
    val proofOfAddress: Stage.CustomStage.ProofOfAddress,
    val proofOfAddressDocumentType: ProofOfAddressDocumentType?,
    val isTwoSided: Boolean? = null,
    val isSecondSide: Boolean? = null,
    val selectedCountry: Country = Country.UNSPECIFIED,
    val resultImageSource: ResultImageSource = if (proofOfAddress.useLiveCaptureOnly == true) ResultImageSource.CAMERA else ResultImageSource.DISK
) : SerializableDestination() {
    /**
     * Secondary constructor for a non-null document type. It leaves both side flags null and the
     * country UNSPECIFIED, and it picks CAMERA only when useLiveCaptureOnly is exactly true; false
     * or null gives DISK.
     */
    constructor(proofOfAddress: Stage.CustomStage.ProofOfAddress, proofOfAddressDocumentType: ProofOfAddressDocumentType) : this(
        proofOfAddress, proofOfAddressDocumentType, null, null, Country.UNSPECIFIED, if (proofOfAddress.useLiveCaptureOnly == true) ResultImageSource.CAMERA else ResultImageSource.DISK)
}
