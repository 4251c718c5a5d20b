/*
 * Renders AadhaarVerificationScreen using the view model captured when this object was
 * constructed.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class ViewModelScreenLambda(
    private val viewModel: EidViewModel
) {

    @Composable
    operator fun invoke() {
        AadhaarVerificationScreen(viewModel = viewModel)
    }

}
