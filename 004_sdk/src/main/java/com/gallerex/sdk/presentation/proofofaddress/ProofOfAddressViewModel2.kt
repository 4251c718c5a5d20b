/*
 * Holds the proof-of-address guidance screen's state and routes the user onward once an image
 * source is chosen. On creation it decodes the stage navigation data from saved state, maps the
 * document type to a name string resource and sets the guidance state. That state also records
 * whether upload is allowed, and then the guidance analytics action is logged.
 * onResultImageSourceSelected copies the stage data with the chosen capture method and navigates
 * from there. The screen method leads to the scanner or to the camera permission screen, depending
 * on the permission. File upload goes through StageNavigationHelper.navigateToStage.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle

import com.gallerex.sdk.R
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.navigation.CaptureMethod
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.ProofOfAddressScannerFront
import com.gallerex.sdk.navigation.ProofOfAddressPermissionCamera
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.StageNavigationHelper
import com.gallerex.sdk.presentation.common.BaseViewModel

internal
class ProofOfAddressViewModel2(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<ProofOfAddressGuidanceState>(savedStateHandle) {
    /**
     * Decoded once at construction; later copies never change it, so each selection starts from
     * this original data.
     */
    val stageData: ProofOfAddressStageNavigationData =
        NavDataDecoder.getData(savedStateHandle, ProofOfAddressStageNavigationData.serializer())

    /**
     * A null or unlisted document type fails every is-check and falls back to the utility bill
     * name.
     */
    init {
        // Resolve the display name of the selected document type
        val guidanceImage =
            when (stageData.documentType) {
                is ProofOfAddressDocumentType.BankStatement -> R.string.cc_bank_statement
                is ProofOfAddressDocumentType.CouncilTaxBill -> R.string.cc_proof_of_address_document_selector_item_council_tax_bill_header
                is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> R.string.cc_driving_license
                is ProofOfAddressDocumentType.UtilityBill -> R.string.cc_utility_bill
                else -> R.string.cc_utility_bill // Default fallback
            }

        // Initialize ViewModel state
        val viewModelState =
            ProofOfAddressGuidanceState(
                documentNameRes = guidanceImage,
                isUploadAllowed = stageData.proofOfAddressData.useLiveCaptureOnly != true,
            )
        // isUploadAllowed is true when useLiveCaptureOnly is false or null; only an explicit true
        // blocks upload.
        setState(data = viewModelState)
        // Track POA guidance opened
        trackAnalyticsAction(AnalyticsEventType.POA_GUIDANCE)
    }

    /**
     * The capture method lives only on the copy passed to navigation; stageData keeps its earlier
     * value.
     */
    fun onResultImageSourceSelected(resultImageSource: CaptureMethod) {
        // Delegate to navigation system
        val navController = BaseViewModel.navHostController()
        // Update stage data with source method
        val updatedStageData = stageData.copy(captureMethod = resultImageSource)

        // Navigate based on selected source and capture mode
        when (updatedStageData.captureMethod) {
            // Permission is checked at the moment of selection, so a user who already granted it
            // skips the permission screen.
            CaptureMethod.SCREEN -> {
                // Go to the scanner when camera access is granted, else to the camera permission screen
                val captureScreen =
                    if (com.gallerex.sdk.presentation.common.utils.DeviceUtils.isCameraPermissionGranted()) {
                        ProofOfAddressScannerFront
                    } else {
                        ProofOfAddressPermissionCamera
                    }
                captureScreen.navigate(
                    navController = navController,
                    data = updatedStageData,
                )
            }

            // File upload skips both the scanner and the camera permission check.
            CaptureMethod.FILE_UPLOAD -> {
                StageNavigationHelper.navigateToStage(
                    navController = navController,
                    data = updatedStageData,
                )
            }
        }
    }

    companion object {
        @JvmField
        var instanceCount = 0
    }
}
