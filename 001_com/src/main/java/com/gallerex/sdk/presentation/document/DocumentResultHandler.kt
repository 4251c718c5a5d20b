/*
 * Turns each result of the document scheme lookup into view model updates. Errors and loading
 * become state changes. A success settles the document side, stores the two-sided flags in the
 * navigation data and passes the scanner its config.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.remote.model.DocumentSide
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.SelfieVideoRouteHolder
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.NetworkError
import com.gallerex.sdk.presentation.scanner.ScannerConfig
import kotlinx.serialization.json.Json

class DocumentResultHandler(private val viewModel: DocumentViewModel2) {
    fun handle(value: OperationResult<*>) {
        when (value) {
            is ErrorResult -> {
                val error = value.error
                // Network failures are replaced by a connectivity error with a fixed message; any
                // other error is passed on unchanged.
                if (error is NetworkError) {
                    val er = CommonError(GalleRexErrorCode.Connectivity, errorMessage = "no internet connection")
                    viewModel.updateState(error = er)
                } else viewModel.updateState(error = error)
            }

            is LoadingState -> viewModel.updateState(isLoading = true)
            is SuccessResult<*> -> {
                val data = value.value as SupportedDocumentScheme
                val isTwoSide = data.twoSidesExpected
                // A two-sided document with no side yet starts on FRONT. A side already set, such
                // as BACK on the second pass, is kept, and a one-sided document stays null.
                if (isTwoSide && viewModel.documentSide == null) viewModel.documentSide = DocumentSide.FRONT
                val isTwoSidedSecondSide = viewModel.documentSide == DocumentSide.BACK
                // The restored navigation data is re-encoded with both flags and saved under the
                // video route key. For example, the front of a two-sided document gives isTwoSided
                // true and isSecondSide false.
                viewModel.savedStateHandle[SelfieVideoRouteHolder.videoRoute.name] =
                    Json.encodeToString(
                        DocumentStageNavigationData.serializer(),
                        SavedStateUtils.restoreState(
                            viewModel.savedStateHandle,
                            DocumentStageNavigationData.serializer()
                        )
                            .copy(
                                isTwoSided = isTwoSide,
                                isSecondSide = isTwoSidedSecondSide
                            )
                    )
                viewModel.updateState(isLoading = false, viewData = ScannerConfig(viewModel.allowManualCapture))
            }

            else -> Unit
        }
    }
}
