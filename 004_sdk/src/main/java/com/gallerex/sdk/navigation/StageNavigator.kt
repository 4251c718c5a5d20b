/*
 * Picks the next screen for a document stage from flow state, device capability and stored capture
 * data. navigateToStage either restarts the flow or sends the stage's task to NFC capture or to
 * document-step guidance. navigateToDocumentCapture chooses between guidance, NFC scanning, the
 * country scanner, camera permission and disk-upload guidance. createStageNavigationData builds
 * the starting payload from a stage's first document type and country.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.UserCaptureRepository
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.di.UseCaseModule
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

/**
 * Navigation helpers for the document stage.
 */
internal object StageNavigator {
    /**
     * When a flow is active but the stage has no taskId, nothing happens.
     */
    fun navigateToStage(navController: NavHostController, navData: DocumentStageNavigationData) {
        if (ActiveFlowManager.activeFlowId != null) {
            // NFC capture needs guidance on, NFC support, a nonzero offline-NFC storage setting
            // and an uncompleted task; failing any check leads to guidance.
            navData.documentStage.taskId?.let { taskId ->
                // NFC capture is only offered once per task
                if (navData.isGuidanceEnabled == true &&
                    UseCaseModule.groupedUseCases.doesDeviceSupportNfc() &&
                    UseCaseModule.groupedUseCases.getAllowStoringDataForOfflineNFCAuth() != 0 &&
                    !(RepositoryModule.userCaptureRepository as UserCaptureRepository)
                        .completedNFCTaskIds.contains(taskId)
                ) {
                    // A fresh NFC stage is created that carries only this taskId.
                    performNfcDocumentCapture(
                        navController,
                        Stage.CustomStage.NFC().apply { this.taskId = taskId },
                    )
                } else {
                    NfcNavigator.navigateToDocumentStepGuidance(
                        navController,
                        NfcDocumentStepGuidanceNavData(taskId, NfcGuidance.getScanAPassport()),
                    )
                }
            }
        } else {
            // Without an active flow id, the user is sent back to the flow start with this
            // document stage.
            ActiveFlowManager.navigateToStart(navController, navData.documentStage)
        }
    }

    /**
     * Takes the first document type in set iteration order and its first country; throws if either
     * set is empty.
     */
    fun createStageNavigationData(documentStage: Stage.CustomStage.Document) =
        DocumentStageNavigationData(
            documentStage,
            documentStage.identityDocumentTypesSet.elementAt(0),
            documentStage.identityDocumentTypesSet.elementAt(0).countrySet.first(),
        )

    fun navigateToDocumentCapture(
        navController: NavHostController,
        navData: DocumentStageNavigationData,
    ) {
        // Checks the stage's own flag, not navData.isGuidanceEnabled; the payload passed on is a
        // copy with guidance turned off.
        if (navData.documentStage.isGuidanceEnabled == true)
            DocumentCaptureGuidanceFront.instance.navigate(
                navController,
                navData.copyWithGuidance(isGuidanceEnabled = false),
            )
        else if (navData.captureMethod == CaptureMethod.CAMERA) {
            // NFC scanning takes precedence when a previous stage enabled NFC and no document is
            // scanned yet; return skips the camera routes.
            if (CaptureRoute.isNfcStageEnabledOnPreviousStage &&
                !UseCaseModule.groupedUseCases.isDocumentScanned()) {
                NfcDocumentScanner.instance.navigate(
                    navController,
                    navData.copyWithGuidance(isGuidanceEnabled = false),
                )
                return
            }

            // With flip camera enabled the country scanner opens directly; otherwise the camera
            // permission route comes first.
            if (DeviceUtils.isFlipCameraEnabled())
                DocumentCountryScannerFront.instance.navigate(
                    navController,
                    navData,
                )
            else
                DocumentPermissionCamera.instance.navigate(
                    navController,
                    navData,
                )
        } else if (navData.captureMethod == CaptureMethod.DISK)
            // Disk capture goes to guidance with navData unchanged; any other capture method
            // navigates nowhere.
            DocumentCaptureGuidanceFront.instance.navigate(
                navController,
                navData,
            )
    }
}
