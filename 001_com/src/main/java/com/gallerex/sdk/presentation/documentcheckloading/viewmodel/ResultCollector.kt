/*
 * Routes each result emitted by the session step submission flow to the view model. Loading turns
 * the loading state on, success ends loading and navigates onward, and errors end loading with a
 * reported error.
 */
package com.gallerex.sdk.presentation.documentcheckloading.viewmodel

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.NetworkError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the results of the session step submission and updates the view model's
 * state for the LoadingState, Success and Error OperationResult types.
 */
internal class ResultCollector(private val viewModel: DocumentCheckLoadingViewModel) : FlowCollector<OperationResult<*>> {

    override suspend fun emit(result: OperationResult<*>) {
        when (result) {
            is LoadingState -> {
                viewModel.updateState(true)
            }

            is SuccessResult<*> -> {
                viewModel.updateState(isLoading = false)
                // The success payload is cast to Stage?. A non-null payload of another type throws
                // here, and the submitter's catch reports it as an unknown error.
                StageNavigator.navigateToStage(
                    BaseViewModel.navController(),
                    null,
                    lastUpdatedStage = result.data as Stage?
                )
            }

            is ErrorResult<*> -> {
                when (result.error) {
                    is NetworkError -> {
                        // Network failures are replaced by a connectivity error and, unlike other
                        // errors, do not reset the shared state.
                        viewModel.updateState(
                            false,
                            error = CommonError(GalleRexErrorCode.Connectivity, errorMessage = "No internet connection, please try again")
                        )
                    }

                    else -> {
                        viewModel.updateState(isLoading = false, error = result.error)
                        // The reset runs only after the error has been set on the view model.
                        BaseViewModel.resetState()
                    }
                }
            }
        }
    }
}
