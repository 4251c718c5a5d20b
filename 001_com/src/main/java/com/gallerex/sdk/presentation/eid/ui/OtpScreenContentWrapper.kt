/*
 * Wraps EidCaptureGuidanceView, bound to one EidViewModel, as a no-argument composable lambda that
 * can be passed as screen content.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class OtpScreenContentWrapper(
    private val viewModel: EidViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EidCaptureGuidanceView(viewModel)
    }
}
