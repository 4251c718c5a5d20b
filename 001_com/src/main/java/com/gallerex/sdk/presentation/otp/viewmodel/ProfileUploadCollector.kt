/*
 * Reacts to the results of the customer profile upload. A success stores the phone for later
 * prefill, records the analytics stage and starts at most one OTP resend on the view model's
 * scope. An error clears the loading state and shows the message. Loading results are ignored.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.otp.ContactType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ProfileUploadCollector(
    private val viewModel: OtpViewModel2,
    private val phone: String,
) : FlowCollector<OperationResult> {
    override suspend fun emit(value: OperationResult) {
        when (value) {
            is LoadingState -> Unit

            is SuccessResult -> {
                // This route is what OtpViewModel2's init reads to prefill the phone field.
                if (viewModel.inputType.value == ContactType.PHONE) {
                    StageNavigator.fallbackRoute = phone
                }
                viewModel.trackStage(
                    stage = AnalyticsStage.CUSTOMER_PROFILE_UPLOAD,
                )
                // The flag is checked and set before the launch, so later success emissions for
                // the same view model do not start a second resend.
                if (!viewModel.sending) {
                    viewModel.sending = true
                    viewModel.viewModelScope.launch {
                        ResendOtpLambda(viewModel).invoke(this)
                    }
                }
            }

            is ErrorResult -> {
                // Only the error's message reaches the UI; the collector does not retry.
                viewModel.updateUiState(isLoading = false, errorMessage = value.message)
            }
        }
    }
}
