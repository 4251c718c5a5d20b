/*
 * Composable content object that renders SmartFormView for the held view model, so the view model
 * can be supplied wherever a composable lambda is expected.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class SmartFormComposableLambda(
    private val viewModel: SmartFormViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SmartFormView(
            viewModel = viewModel
        )
    }
}
