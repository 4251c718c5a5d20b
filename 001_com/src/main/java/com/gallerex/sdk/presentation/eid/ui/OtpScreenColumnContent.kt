/*
 * Column content for the OTP entry screen. It reads the current OTP, message, loading and enabled
 * states and passes them to EnterOtpScreenContent, along with a fixed invalid-code message and
 * handlers bound to the view model.
 */
package com.gallerex.sdk.presentation.eid.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.gallerex.sdk.presentation.eid.viewmodels.EidViewModel

internal class OtpScreenColumnContent(
    private val otp: State<String>,
    private val message: State<String>,
    private val isLoading: State<Boolean>,
    private val isEnabled: State<Boolean>,
    private val viewModel: EidViewModel
) : @Composable (ColumnScope) -> Unit {
    /**
     * Reading each State's value during composition subscribes this content to it, so a change to
     * otp, message, isLoading or isEnabled recomposes it.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Default message, empty submit key; each handler is built on every recomposition.
        EnterOtpScreenContent(
            otp.value,
            isLoading.value,
            "The code you entered is invalid. Please try again.",
            message.value,
            "",
            isEnabled.value,
            OtpSubmitHandler(viewModel),
            OtpChangeHandler(viewModel),
            OtpValidationHandler(viewModel),
            ViewModelActionHandler(viewModel)
        )
    }
}
