/*
 * Drives the document stage screen from the navigation data stored in the SavedStateHandle. On
 * creation it reads the document type and country, runs the document check use case in
 * viewModelScope, and turns its loading, success and error results into base state updates. A
 * successful check decides whether the document is two-sided, fixes captureSide, and writes the
 * resulting isTwoSided and isSecondSide back into the saved navigation data. navigateToStage then
 * reads that navigation data to pick the scanner, permission or quality-checker route. The
 * companion exposes a static hook for saving the capture method without a view model instance.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.toDocumentType
import com.gallerex.sdk.data.remote.model.DocumentSide2
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.ResultImageSource
import com.gallerex.sdk.navigation.SelfieVideoRouteSuffixes
import com.gallerex.sdk.navigation.getNavigationData
import com.gallerex.sdk.navigation.DocumentQualityCheckerBackRoute
import com.gallerex.sdk.navigation.DocumentQualityCheckerFrontRoute
import com.gallerex.sdk.navigation.DocumentCountryScannerBackRoute
import com.gallerex.sdk.navigation.DocumentCountryScannerFrontRoute
import com.gallerex.sdk.navigation.DocumentPermissionCameraRoute
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.NetworkError
import com.gallerex.sdk.presentation.scanner.ScanResult
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.common.utils.CaptureUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json

class DocumentViewModel2(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    @JvmField
    val autoCaptureEnabled: Boolean

    /**
     * Starts as BACK when the navigation data marks the second side, otherwise null. A successful
     * check that reports a two-sided document turns null into FRONT, and a one-sided document
     * keeps null.
     */
    @JvmField
    var captureSide: DocumentSide2?

    init {
        val navigationData = savedStateHandle.getNavigationData(DocumentStageNavigationData.serializer())
        val documentType = toDocumentType(navigationData.identityDocumentType)
        val selectedCountry = navigationData.selectedCountry
        // True only when useLiveCaptureOnly is exactly false; a null or true value leaves it
        // false.
        autoCaptureEnabled = navigationData.document.useLiveCaptureOnly == false
        captureSide = if (navigationData.isSecondSide == true) DocumentSide2.BACK else null
        val documentCheckUseCase = DependencyContainer.groupedUseCases.value.documentCheckUseCase
        // The flow is launched in viewModelScope, so collection stops when the view model is
        // cleared, and captureSide can still change after the constructor returns.
        documentCheckUseCase(documentType, selectedCountry)
            .onEach { baseStateFlow ->
                when (baseStateFlow) {
                    is LoadingResult -> updateBaseState(loading = true)
                    is SuccessResult -> {
                        val twoSidedCheck = baseStateFlow.data.isTwoSided
                        if (twoSidedCheck && captureSide == null) {
                            captureSide = DocumentSide2.FRONT
                        }
                        // Example: a two-sided document on its first side gives FRONT and
                        // isSecondSide false. A one-sided document leaves captureSide null, which
                        // also gives false.
                        val isSecondSide: Boolean = captureSide == DocumentSide2.BACK
                        // Re-reads the navigation data from the handle and stores a JSON copy
                        // under SelfieVideoRouteSuffixes.suffix, carrying the check's isTwoSided
                        // and the derived isSecondSide.
                        savedStateHandle[SelfieVideoRouteSuffixes.suffix] = Json.encodeToString(
                            DocumentStageNavigationData.serializer(),
                            savedStateHandle.getNavigationData(DocumentStageNavigationData.serializer()).copy(
                                isTwoSided = twoSidedCheck,
                                isSecondSide = isSecondSide
                            )
                        )
                        updateBaseState(
                            loading = false,
                            scanResult = ScanResult(autoCaptureEnabled)
                        )
                    }
                    is ErrorResult -> {
                        val error = baseStateFlow.error
                        // Network failures are replaced by a Connectivity CommonError, and every
                        // other error is forwarded unchanged.
                        if (error is NetworkError) {
                            updateBaseState(
                                error = CommonError(
                                    galleRexErrorCode = GalleRexErrorCode.Connectivity,
                                    message = "no internet connection"
                                )
                            )
                        } else {
                            updateBaseState(error = error)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        @JvmField
        var instanceCount = 0

        /**
         * Static, so callers need no view model instance; the use case is looked up from
         * DependencyContainer on every call.
         */
        @JvmStatic
        fun saveCaptureMethod(captureMethod: String) {
            val captureMethodUseCase = DependencyContainer.groupedUseCases.value.captureMethodUseCase
            captureMethodUseCase(captureMethod)
        }
    }


    /**
     * Only resultImageSource is overridden in the copied navigation data.
     */
    fun navigateToStage(resultImageSource: ResultImageSource) {
        val navHostController = navHostController()
        val navigationData = savedStateHandle.getNavigationData(DocumentStageNavigationData.serializer()).copy(
            resultImageSource = resultImageSource
        )
        val side = captureSide

        // Both branches choose routes the same way. DOC_SCAN goes to the camera permission route
        // when permission is missing, otherwise to the back or front scanner. QUALITY_CHECKER goes
        // to the back or front checker. The side comes from navigationData.isSecondSide as held in
        // the saved state, which the success handler stores as true only when captureSide is BACK,
        // and a null flag counts as front.
        if (side == DocumentSide2.BACK) {
            val backNavigationData = navigationData.copy(isSecondSide = true)
            when (backNavigationData.resultImageSource) {
                ResultImageSource.DOC_SCAN -> {
                    if (CaptureUtils.isCameraPermissionGranted()) {
                        if (navigationData.isSecondSide == true) {
                            DocumentCountryScannerBackRoute.navigate(navHostController, navigationData)
                        } else {
                            DocumentCountryScannerFrontRoute.navigate(navHostController, navigationData)
                        }
                    } else {
                        DocumentPermissionCameraRoute.navigate(navHostController, navigationData)
                    }
                }
                ResultImageSource.QUALITY_CHECKER -> {
                    if (navigationData.isSecondSide == true) {
                        DocumentQualityCheckerBackRoute.navigate(navHostController, navigationData)
                    } else {
                        DocumentQualityCheckerFrontRoute.navigate(navHostController, navigationData)
                    }
                }
            }
        } else {
            when (navigationData.resultImageSource) {
                ResultImageSource.DOC_SCAN -> {
                    if (CaptureUtils.isCameraPermissionGranted()) {
                        if (navigationData.isSecondSide == true) {
                            DocumentCountryScannerBackRoute.navigate(navHostController, navigationData)
                        } else {
                            DocumentCountryScannerFrontRoute.navigate(navHostController, navigationData)
                        }
                    } else {
                        DocumentPermissionCameraRoute.navigate(navHostController, navigationData)
                    }
                }
                ResultImageSource.QUALITY_CHECKER -> {
                    if (navigationData.isSecondSide == true) {
                        DocumentQualityCheckerBackRoute.navigate(navHostController, navigationData)
                    } else {
                        DocumentQualityCheckerFrontRoute.navigate(navHostController, navigationData)
                    }
                }
            }
        }
    }
}
