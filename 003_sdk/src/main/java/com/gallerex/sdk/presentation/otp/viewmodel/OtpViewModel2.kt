package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.domain.repository.OtpAttemptState
import com.gallerex.sdk.navigation.OtpNavigationData
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.OtpType
import com.gallerex.sdk.presentation.otp.OtpTypeResolver
import com.gallerex.sdk.utils.getLocalCountryCode
import com.gallerex.sdk.utils.isEmail
import com.gallerex.sdk.utils.isPhoneNumber
import com.gallerex.sdk.utils.normalizePhoneForOtp
import com.gallerex.sdk.utils.splitPhoneNumber
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the state of one OTP entry screen: the target typed in, its country code, validation and
 * resend timer state.
 */
internal class OtpViewModel2(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    val otpArgs: OtpNavigationData = SavedStateRestorer.restore(
        savedStateHandle,
        OtpNavigationData.serializer()
    )

    val inputText = mutableStateOf("")

    private val countryCodeFlow = MutableStateFlow(getLocalCountryCode())
    val countryCodeState = countryCodeFlow.asStateFlow()

    val inputInvalid = mutableStateOf(false)
    val sending = mutableStateOf(false)

    val otpType = mutableStateOf(OtpType.EMAIL)
    val otpTypeSelection = otpType

    init {
        val modes = otpArgs.otp.mode
        // A missing mode list or an index past its end gives null, which is passed on to the
        // resolver as is.
        val modeValue = modes?.getOrNull(otpArgs.index)

        otpType.value = OtpTypeResolver.resolveOtpType(
            modeValue = modeValue,
            userInput = otpArgs.userInput
        )

        // Prefill the input with the customer's known email or phone number
        if (otpType.value == OtpType.EMAIL) {
            // Email mode prefills from customerName; nothing is prefilled when it is null.
            StageNavigator.customerName?.let { inputText.value = it }
        } else {
            StageNavigator.customerPhone?.let { phone ->
                val result = splitPhoneNumber(phone, countryCodeState.value)
                countryCodeFlow.value = result.countryCode
                inputText.value = result.localNumber
            }
        }

        EventThrottle.throttle(StageNavigator.taskId.toString())
    }

    fun resetOtpIfChanged() {
        if (otpType.value != OtpType.PHONE) return
        // Only phone mode resets, and only once a send has been recorded for this session key.
        val requestMetadata = ServiceLocator.getAnalytics().getOtpSessionData(otpArgs.otpSessionKey) ?: return
        val currentNormalized = normalizePhoneForOtp(countryCodeState.value, inputText.value)
        // The stored target is compared in the same normalized form that is sent, so the same
        // number in another format counts as unchanged.
        if (requestMetadata.target == currentNormalized) return

        // Stops the countdown and allows an immediate resend, since the earlier code went to a
        // different number.
        timerJob?.cancel()
        timerJob = null
        timerRunning = false
        countdownText.value = "0:00"
        sending.value = false
        canResend.value = true
    }

    val countdownText = MutableStateFlow("0:00")
    var timerJob: Job? = null
    var timerRunning = false
    val canResend = MutableStateFlow(true)
    var resendPending = false

    // Counts consecutive sends to the same target; a new target starts again at 1
    private fun incrementAttempts(type: String): Int {
        val previous = ServiceLocator.getAnalytics().getOtpSessionData(otpArgs.otpSessionKey)
        // For example three sends to one address give 1, 2, 3; switching the target resets the
        // count to 1.
        val attempts = if (previous != null && previous.target == type) previous.attempts + 1 else 1
        ServiceLocator.getAnalytics().setOtpSessionData(
            otpArgs.otpSessionKey,
            OtpAttemptState(
                target = type,
                attempts = attempts
            )
        )
        return attempts
    }

    private fun buildOtpRequest(): RequestMetadata {
        return RequestMetadata(
            ipAddress = DependencyContainer.getGroupedUseCases().ipAddressGetter.execute(),
            format = "mobile",
            sdkPackage = "cc_android_sdk",
            sdkVersion = "1.7.1.357",
            deviceIntelligence = DependencyContainer.getGroupedUseCases().deviceIntelligenceGetter.execute()
        )
    }

    fun validateInput(type: OtpType): Boolean {
        if (type == OtpType.PHONE) {
            val hasPlus = inputText.value.trim().startsWith("+")
            // A "+0" code means no country was picked, so the number is only accepted when it
            // carries its own "+" prefix.
            inputInvalid.value =
                !isPhoneNumber(inputText.value, countryCodeState.value) || (!hasPlus && countryCodeState.value == "+0")
        } else {
            inputInvalid.value = !isEmail(inputText.value)
        }
        // Returns true when the input is invalid, not when it is valid.
        return inputInvalid.value
    }
}
