/*
 * Converts one OperationResult into a ScreenState and writes it to the view model's screenState,
 * so each new outcome replaces the previous state.
 */
package com.gallerex.sdk.presentation

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult

/**
 * Maps an operation outcome to the view model's screen state.
 */
class SdkOutcomeCollector(private val outcome: OperationResult<*>, private val viewModel: SdkViewModel) {
    fun run() {
        // This when is an expression with no else branch, so these three cases must cover every
        // OperationResult subtype.
        viewModel.screenState.value = when (outcome) {
            is ErrorResult -> ErrorState(outcome.error.errorCode, outcome.error.errorMessage)
            is SuccessResult -> ReadyScreenState
            is LoadingState -> LoadingScreenState
        }
    }
}
