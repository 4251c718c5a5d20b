package com.gallerex.sdk.navigation

import androidx.navigation.NavHostController
import com.gallerex.sdk.common.data.Result
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.presentation.common.utils.DeviceUtils

/**
 * Navigation helpers for document stages.
 */
object NavigationRouter {
    /**
     * Navigates to the guidance, scanner, camera permission or disk destination for the document stage.
     */
    fun navigateByCaptureMode(
        navController: NavHostController,
        navData: DocumentStageNavigationData,
    ) {
        // Guidance wins over the capture source, and isSecondSide is reset to false so guidance
        // always starts at the front side.
        if (navData.document.isGuidanceEnabled == true) {
            DocumentCaptureGuidanceFront.INSTANCE.navigate(
                navController,
                navData.copy(isSecondSide = false),
            )
            return
        }
        // Any source other than camera or disk leaves navigation unchanged.
        when (navData.resultImageSource) {
            CaptureSource.CAMERA -> {
                // Without a camera the permission screen is shown; only an isSecondSide of exactly
                // true picks the back scanner, so null counts as the front side.
                val destination =
                    if (DeviceUtils.isCameraAvailable()) {
                        if (navData.isSecondSide == true) {
                            DocumentCountryScannerBack.INSTANCE
                        } else {
                            DocumentCountryScannerFront.INSTANCE
                        }
                    } else {
                        DocumentPermissionCamera.INSTANCE
                    }
                destination.navigate(navController, navData)
            }

            // Unlike the guidance case above, navData is passed unchanged here, so isSecondSide
            // keeps its value.
            CaptureSource.DISK -> {
                DocumentCaptureGuidanceFront.INSTANCE.navigate(navController, navData)
            }

            else -> {}
        }
    }

    /** After the document type is chosen: the country selector when the type has several countries, else capture. */
    fun navigateWithSelection(navController: NavHostController, navData: DocumentStageNavigationData) {
        // A null type gives an empty set; for example two countries open the selector, one country
        // is selected directly, and zero keep the existing selectedCountry.
        val countries = navData.identityDocumentType?.countrySet.orEmpty()
        if (countries.size > 1) DocumentCountrySelector.INSTANCE.navigate(navController, navData)
        else navigateByCaptureMode(navController, navData.copy(selectedCountry = countries.firstOrNull() ?: navData.selectedCountry))
    }

    fun toDocumentNavData(document: Stage.CustomStage.Document): DocumentStageNavigationData {
        // Both lookups throw on an empty set, so the document needs at least one type and that
        // type at least one country.
        val identityDocumentType = document.identityDocumentTypesSet.elementAt(0)
        val selectedCountry = identityDocumentType.countrySet.first()
        return DocumentStageNavigationData(
            document = document,
            identityDocumentType = identityDocumentType,
            selectedCountry = selectedCountry,
        )
    }

    /**
     * Navigates to the document check with the collected document results,
     * or to the next stage when no check is pending.
     */
    internal fun navigateAfterDocument(
        navController: NavHostController,
        navData: DocumentStageNavigationData,
    ) {
        // A non-null task id means a document check is pending.
        if (StageNavigator.activeTaskId != null) {
            val documentRepo =
                RepositoryModule.sdkResultRepository
            val result = documentRepo.getResult()
            val stages = mutableListOf<DocumentModel>()
            // A result that is not Result.Success leaves stages empty, and an empty list is sent
            // as null.
            val stageResults = (result as? Result.Success)?.stages
            stageResults
                ?.filterIsInstance<Result.StageResult.Document>()
                ?.forEach { documentStage ->
                    stages.add(
                        DocumentModel(
                            Result.DocumentIdType.DocumentId.type,
                            documentStage.id,
                        ),
                    )
                }
            // With no task id on the document, this branch navigates nowhere.
            val id = navData.document.taskId
            if (id != null) {
                DocumentNavigation.navigate(
                    navController,
                    DocumentCheckState(
                        id,
                        stages.ifEmpty { null },
                    ),
                )
            }
        } else {
            // With no pending check, the flow moves on from the current document stage.
            StageNavigator.navigateToStage(
                navController = navController,
                currentStage = navData.document,
            )
        }
    }
}
