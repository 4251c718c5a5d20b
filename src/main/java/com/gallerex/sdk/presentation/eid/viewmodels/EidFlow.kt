package com.gallerex.sdk.presentation.eid.viewmodels

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.data.local.model.EidConfig
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpRequestModel
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel
import com.gallerex.sdk.data.remote.model.request.EidAuthRequest
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPResponseModel
import com.gallerex.sdk.data.remote.model.response.AadhaarOTPVerifyResponseModel
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.domain.usecase.eid.EidRequestFlow
import com.gallerex.sdk.domain.usecase.eid.EidRequestUseCase
import com.gallerex.sdk.domain.usecase.eid.SubmitEidRequestFlow
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.eid.viewdata.EidStartedStatus
import com.gallerex.sdk.presentation.eid.viewdata.ScreenUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

fun EidViewModel.updateScreen(loading: Boolean, content: ScreenUpdate) = updateState(isLoading = loading, viewData = content)

/** True when no scheme the stage allows ([keys]; none given allows all) is usable with the config (the idle screen). */
fun EidViewModel.hasSupportedScheme(keys: List<String>, config: EidConfig?) =
    filterSupportedSchemes(EidScheme.entries.filter { keys.isEmpty() || it.key in keys }).isEmpty()

fun EidViewModel.popScreen() = BaseViewModel.navigateBack()

/**
 * An error always clears the loading flag when it is stored.
 */
fun EidViewModel.handleError(source: Any, error: CommonError) = updateState(isLoading = false, error = error)

/** Counts [seconds] down to zero in [EidViewModel.timer] as m:ss. */
suspend fun runCountdown(seconds: Int, viewModel: EidViewModel) {
    // Runs seconds + 1 ticks, including 0:00, one second apart. A negative count runs no tick and
    // leaves the timer unchanged.
    for (t in seconds downTo 0) {
        // Minutes, then seconds padded to two digits: 90 gives "1:30" and 5 gives "0:05".
        viewModel.timer.value = "%d:%02d".format(t / 60, t % 60)
        delay(1000L)
    }
}

suspend operator fun EidRequestUseCase.invoke(request: AadhaarOtpValidateRequestModel) = EidRequestFlow(this, request).invoke()

/** Requests the Aadhaar OTP for the entered number; on success the OTP screen shows. */
suspend fun runEidAuthFlow(viewModel: EidViewModel) {
    // Only digits are sent, so formatting is dropped: "1234 5678 9012" becomes "123456789012".
    val number = viewModel.aadhaarInput.value.aadhaarNumber.filter { it.isDigit() }
    SubmitEidRequestFlow(viewModel.eidUseCases.requestAadhaarOtp, AadhaarOtpRequestModel(identifier = number)).collect { result ->
        viewModel.loading.value = result is LoadingState
        when (result) {
            is SuccessResult -> {
                // The request id is stored before the OTP screen is pushed. Data of another type
                // throws ClassCastException.
                viewModel.otpReference = (result.data as AadhaarOTPResponseModel).requestId
                viewModel.pushScreen(EidStartedStatus.instance)
            }
            is ErrorResult -> viewModel.showError(result.error.errorMessage)
            else -> {}
        }
    }
}

/** Aadhaar OTP verification: the returned code goes on with the step, a failure marks the OTP wrong. */
class EidStateCollector(private val viewModel: EidViewModel) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Loading is true only while the emitted value is LoadingState. Any other value clears it.
        viewModel.loading.value = value is LoadingState
        when (value) {
            is SuccessResult<*> -> {
                // The error flag and the entered OTP are cleared before moving on to capture.
                viewModel.otpError.value = false
                viewModel.otpInput.value = ""
                viewModel.navigateToEidCapture((value.data as AadhaarOTPVerifyResponseModel).code)
            }
            is ErrorResult<*> -> viewModel.otpError.value = true
        }
    }
}

/** FTN and similar schemes: asks the link gateway for the authorize URL, which the screen then opens. */
class StartEidAuthJob(
    private val viewModel: EidViewModel,
    private val scheme: EidScheme,
    private val config: EidConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from building the request or the call is caught and shown. A message-less
        // exception gets the fixed fallback text.
        try {
            val request = EidAuthRequest(scheme.apiName, scheme.countryCode, viewModel.getAppSwitchUrl())
            viewModel.authUrl.value = viewModel.eidUseCases.getFTNUrl.eidRepository.requestEidAuth(request).authorizeUrl
        } catch (e: Exception) {
            viewModel.showError(e.message ?: "We couldn't start the eID authentication. Please try again.")
        } finally {
            // Runs on success and on failure, so the loading flag never stays set.
            viewModel.loading.value = false
        }
    }
}
