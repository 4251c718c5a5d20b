/*
 * Chooses the next proof-of-address screen. Outside a task it hands the stage back to
 * StageNavigator; inside one it gathers proof-of-address ids from the stored SDK result and opens
 * the task's document check. navigateByGuidance opens quality checking when a back bitmap is
 * stored in the repository, and otherwise falls through to navigateByDocumentType, which picks a
 * guidance, scanner or permission screen from document type, side and capture source.
 */
package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

object ProofOfAddressNavigation {

    fun navigateToTaskProofOfAddress(navHostController: NavHostController, navigationData: ProofOfAddressStageNavigationData) {
        if (StageNavigator.activeTaskId == null) {
            StageNavigator.navigateToStage(navHostController, navigationData.proofOfAddress)
            return
        }

        // Only a Result.Success adds documents; any other result leaves the list empty, and an
        // empty list is sent as null.
        val stagesResult = RepositoryModule.sdkResultRepository.getResult()
        val documentList = mutableListOf<DocumentModel>()

        if (stagesResult is Result.Success) {
            // Each ProofOfAddress stage result becomes one DocumentModel tagged with the
            // proof-of-address id type, so two such results give two documents.
            val proofOfAddressStage = stagesResult.stages.mapNotNull { it as? Result.StageResult.ProofOfAddress }
            val proofOfAddressDocuments = proofOfAddressStage.map { proofOfAddress ->
                DocumentModel(
                    value = proofOfAddress.id,
                    type = Result.DocumentIdType.ProofOfAddressId.type
                )
            }
            documentList.addAll(proofOfAddressDocuments)
        }

        // A stage without a taskId leaves the screen where it is.
        navigationData.proofOfAddress.taskId?.let { taskId ->
            DocumentNavigation.navigate(
                navHostController = navHostController,
                DocumentCheckState(
                    taskId = taskId,
                    documents = documentList.takeIf { it.isNotEmpty() }
                )
            )
        }
    }

    fun navigateByGuidance(navHostController: NavHostController, navigationData: ProofOfAddressStageNavigationData) {
        val image = RepositoryModule.sdkResultRepository.backBitmap

        // With a stored back bitmap the quality checker opens, the back one only when isSecondSide
        // is true; false or null pick the front one.
        return if (image == null) {
            navigateByDocumentType(navHostController, navigationData)
        } else {
            when (navigationData.isSecondSide) {
                true -> ProofOfAddressQualityCheckerBackDestination.INSTANCE
                else -> ProofOfAddressQualityCheckerFrontDestination.INSTANCE
            }.navigateToProofOfAddress(navHostController, navigationData)
        }
    }

    /**
     * Needs at least one document type, since elementAt(0) throws on an empty set; the first type
     * becomes the starting choice.
     */
    fun toNavigationData(address: Stage.CustomStage.ProofOfAddress): ProofOfAddressStageNavigationData {
        var proofOfAddressStageNavigationData = ProofOfAddressStageNavigationData(
            proofOfAddress = address,
            proofOfAddressDocumentType = address.proofOfAddressDocumentTypesSet.elementAt(0)
        )

        // selectedCountry is only set when that first type lists a country; otherwise it keeps the
        // payload's default.
        address.proofOfAddressDocumentTypesSet.elementAt(0).countrySet.firstOrNull()?.let { selectedCountry ->
            proofOfAddressStageNavigationData = proofOfAddressStageNavigationData.copy(selectedCountry = selectedCountry)
        }
        return proofOfAddressStageNavigationData
    }

    fun navigateByDocumentType(navHostController: NavHostController, navigationData: ProofOfAddressStageNavigationData) {

        // Guidance is shown when the stage enables it or the image came from disk; a driving
        // licence then gets back guidance on the second side and front guidance otherwise, and
        // other types get general capture guidance.
        val isBackGuidance = (navigationData.proofOfAddress.isGuidanceEnabled == true) || navigationData.resultImageSource == CaptureSource.DISK

        if (isBackGuidance && navigationData.proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument && navigationData.isSecondSide == true) {
            return ProofOfAddressLicenceBackGuidanceDestination.INSTANCE.navigateToProofOfAddress(navHostController, navigationData)
        } else if (isBackGuidance && navigationData.proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
            return ProofOfAddressLicenceFrontGuidanceDestination.INSTANCE.navigateToProofOfAddress(navHostController, navigationData)
        } else if (isBackGuidance) {
            return ProofOfAddressCaptureGuidanceDestination.INSTANCE.navigateToProofOfAddress(navHostController, navigationData)
        }

        // Without guidance only camera capture moves on, to the scanner if permission is already
        // granted or else to the permission screen; any other source navigates nowhere.
        if (navigationData.resultImageSource == CaptureSource.CAMERA) {
            return (if (DeviceUtils.isCameraPermissionGranted()) {
                ProofOfAddressScannerFront.INSTANCE
            } else {
                ProofOfAddressPermissionCamera.INSTANCE
            }).navigateToProofOfAddress(navHostController, navigationData)
        }
    }
}
