/*
 * Restores the proof-of-address stage navigation data from the saved state and turns its document
 * type into a DocumentTypeLabel for the guidance screen. It then routes to the next stage once a
 * capture source is chosen. Init publishes the label as view data, records the POA_GUIDANCE
 * analytics stage and touches the current task in TaskThrottle. navigateFromImageSource copies the
 * navigation data with the chosen source, then goes to the front scanner, the camera permission
 * screen, or guidance-based navigation for disk images.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.R
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.navigation.CaptureSource
import com.gallerex.sdk.navigation.ProofOfAddressNavRoute
import com.gallerex.sdk.navigation.ProofOfAddressNavigation
import com.gallerex.sdk.navigation.ProofOfAddressPermissionCamera
import com.gallerex.sdk.navigation.ProofOfAddressScannerFront
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

class ProofOfAddressDocumentViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    /**
     * This value is read once at construction from the handle using the generated serializer, and
     * later steps copy it instead of changing it.
     */
    val navigationData =
        SavedStateUtils.restoreState(handle, ProofOfAddressStageNavigationData.serializer())

    init {
        // Each listed type picks its own name string, and any other type falls back to the utility
        // bill name. Upload is allowed unless useLiveCaptureOnly is exactly true, so both null and
        // false allow it.
        val documentTypeLabel = when (navigationData.proofOfAddressDocumentType) {
            is ProofOfAddressDocumentType.CouncilTaxBill -> DocumentTypeLabel(
                nameResId = R.string.cc_proof_of_address_document_selector_item_council_tax_bill_header,
                allowUpload = navigationData.proofOfAddress.useLiveCaptureOnly != true
            )

            is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> DocumentTypeLabel(
                nameResId = R.string.cc_driving_license,
                allowUpload = navigationData.proofOfAddress.useLiveCaptureOnly != true
            )

            is ProofOfAddressDocumentType.BankStatement -> DocumentTypeLabel(
                nameResId = R.string.cc_bank_statement,
                allowUpload = navigationData.proofOfAddress.useLiveCaptureOnly != true
            )

            is ProofOfAddressDocumentType.UtilityBill -> DocumentTypeLabel(
                nameResId = R.string.cc_utility_bill,
                allowUpload = navigationData.proofOfAddress.useLiveCaptureOnly != true
            )

            else -> DocumentTypeLabel(
                nameResId = R.string.cc_utility_bill,
                allowUpload = navigationData.proofOfAddress.useLiveCaptureOnly != true
            )
        }

        // The label is stored as view data, and the guidance composable reads it back by casting
        // state.data.
        updateState(viewData = documentTypeLabel)
        trackStage(AnalyticsStage.POA_GUIDANCE)
        // The current task id is converted to a string to form the TaskThrottle key.
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }

    fun navigateFromImageSource(resultImageSource: CaptureSource) {
        val navController = navController()
        // The chosen source is written only into a copy, so navigationData keeps its restored
        // value across repeated calls.
        val updatedNavigationData =
            navigationData.copy(
                resultImageSource = resultImageSource,
            )
        when (updatedNavigationData.resultImageSource) {
            CaptureSource.CAMERA -> {
                // For CAMERA, a granted camera permission leads straight to the front scanner;
                // otherwise the permission screen comes first.
                val proofOfAddressNavRoute: ProofOfAddressNavRoute = if (DeviceUtils.isCameraPermissionGranted()) {
                    ProofOfAddressScannerFront.INSTANCE
                } else {
                    ProofOfAddressPermissionCamera.INSTANCE
                }
                proofOfAddressNavRoute.navigateToProofOfAddress(
                    navHostController = navController,
                    proofOfAddressStageNavigationData = updatedNavigationData
                )
            }

            // Disk images go through navigateByGuidance with the updated data, which carries
            // resultImageSource set to DISK.
            CaptureSource.DISK -> ProofOfAddressNavigation.navigateByGuidance(
                navHostController = navController,
                navigationData = updatedNavigationData
            )
        }
    }

    companion object {
        @JvmField
        var sharedCount: Int = 0
    }
}
