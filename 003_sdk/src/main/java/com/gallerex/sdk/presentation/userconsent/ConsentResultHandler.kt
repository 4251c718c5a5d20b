/*
 * Turns one CaptureComponent result into a consent view model update: loading raises the loading
 * flag, success wraps the payload as consent text and clears loading, and a NetworkError is
 * dismissed while any other error is stored with loading cleared.
 */
package com.gallerex.sdk.presentation.userconsent

import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.presentation.common.NetworkError

private suspend fun ConsentResultHandler(
    result: CaptureComponent,
    viewModel: UserConsentViewModel
) {
    when (result) {
        is LoadingState -> {
            viewModel.updateState(isLoading = true)
        }
        is Success<*> -> {
            // The cast assumes Success carries a String here; any other payload throws
            // ClassCastException.
            val consent = result.data as String
            viewModel.updateState(
                isLoading = false,
                consentText = ConsentTextContent(consent)
            )
        }
        is ErrorState -> {
            val error = result.error
            if (error is NetworkError) {
                viewModel.dismissError()
            } else {
                viewModel.updateState(isLoading = false, error = error)
            }
        }
    }
}
