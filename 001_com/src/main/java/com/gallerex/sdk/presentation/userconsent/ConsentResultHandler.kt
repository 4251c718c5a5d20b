/*
 * Maps a consent operation result onto the consent view model: loading calls updateState(true),
 * success ends loading with the value cast to String as default text, network errors go to
 * onNetworkError, other errors end loading with the error.
 */
package com.gallerex.sdk.presentation.userconsent

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.presentation.common.NetworkError

internal suspend fun UserConsentViewModel.handleConsentResult(result: OperationResult<*>) {
    when (result) {
        is LoadingState -> updateState(true)
        is SuccessResult -> updateState(false, UserConsentViewData(defaultString = result.value as String))
        is ErrorResult -> if (result.error is NetworkError) onNetworkError() else updateState(false, error = result.error)
    }
}
