/*
 * Wraps AadhaarOtpVerificationScreen, bound to one EidViewModel, as a no-argument composable
 * lambda that other composables can take as content.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class OtpInputContentWrapper(
    private val viewModel: EidViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AadhaarOtpVerificationScreen(viewModel)
    }
}
