/*
 * A composable function object that renders SelfieViewfinder with the view data, view model and
 * active flag captured at construction. Each call uses those captured values rather than newer
 * ones.
 */
package com.gallerex.sdk.presentation.selfie.capture

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.selfie.SelfieCaptureViewModel
import com.gallerex.sdk.presentation.selfie.SelfiePhotoCameraViewData

internal class SelfieScreenLambda(
    private val state: SelfiePhotoCameraViewData,
    private val viewModel: SelfieCaptureViewModel,
    private val active: Boolean
) {
    @Composable
    operator fun invoke() {
        SelfieViewfinder(state, viewModel, active)
    }
}
