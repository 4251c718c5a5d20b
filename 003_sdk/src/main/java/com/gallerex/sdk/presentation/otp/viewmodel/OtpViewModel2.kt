/*
 * Drives the one-time-code entry screen: it restores navigation arguments, picks email or phone,
 * prefills and validates the contact, then sends the code request. For phones, each send is
 * counted per normalized number in an attempt repository keyed by the session key, and that count
 * travels with the request. The chosen use case's result flow is handled by
 * SendOtpResultCollector. countdownText, timerJob and canResend hold the resend timer state, which
 * resetOtpIfChanged clears once the phone number differs from the last one sent.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.core.EventThrottle
import com.gallerex.sdk.data.remote.model.request.DocumentUploadRequest
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.di.RepositoryProvider
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.groupedusecases.OtpUseCases
import com.gallerex.sdk.domain.repository.OtpAttemptState
import com.gallerex.sdk.navigation.OtpNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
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

class OtpViewModel2(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    val otpArgs: OtpNavigationData = SavedStateUtils.restoreState(
        savedStateHandle,
        OtpNavigationData.serializer()
    )

    val inputText = mutableStateOf("")

    val countryCodeFlow = MutableStateFlow(getLocalCountryCode())
    val countryCodeState = countryCodeFlow.asStateFlow()

    val inputInvalid = mutableStateOf(false)
    val sending = mutableStateOf(false)

    val otpType = mutableStateOf(OtpType.EMAIL)
    /**
     * Same state object as otpType, not a copy, so a write through either name changes both.
     */
    val otpTypeSelection = otpType

    init {
        val modes = otpArgs.otp.mode
        // Null when there are no modes or the index is out of range; the resolver then gets null
        // as the contact type.
        val modeValue = modes?.getOrNull(otpArgs.index)

        otpType.value = OtpTypeResolver.resolveOtpType(
            contactType = modeValue,
            resolvedContact = otpArgs.userInput
        )

        // Prefill the input with the customer's known email or phone number
        if (otpType.value == OtpType.EMAIL) {
            StageNavigator.returnRoute?.let { inputText.value = it }
        } else {
            StageNavigator.fallbackRoute?.let { phone ->
                val result = splitPhoneNumber(phone, countryCodeState.value)
                countryCodeFlow.value = result.countryCode
                inputText.value = result.localNumber
            }
        }

        EventThrottle.throttle(StageNavigator.currentTaskId.toString())
    }

    /**
     * Applies only to phone codes that have an attempt record for this session. If the normalized
     * current number differs from the last one counted, it stops the countdown and allows an
     * immediate resend.
     */
    fun resetOtpIfChanged() {
        if (otpType.value != OtpType.PHONE) return
        val requestMetadata = RepositoryProvider.otpAttemptRepository.getOtpAttemptState(otpArgs.otpSessionKey) ?: return
        val currentNormalized = normalizePhoneForOtp(countryCodeState.value, inputText.value)
        if (requestMetadata.lastNormalizedPhone == currentNormalized) return

        timerJob?.cancel()
        timerJob = null
        timerRunning = false
        countdownText.value = "0:00"
        sending.value = false
        canResend.value = true
    }

    /**
     * Idle text for the resend countdown; resetOtpIfChanged puts it back to this value.
     */
    val countdownText = MutableStateFlow("0:00")
    var timerJob: Job? = null
    var timerRunning = false
    val canResend = MutableStateFlow(true)
    var resendPending = false

    // Counts consecutive sends to the same target; a new target starts again at 1
    fun incrementAttempts(type: String): Int {
        val previous = RepositoryProvider.otpAttemptRepository.getOtpAttemptState(otpArgs.otpSessionKey)
        // Example: with a stored record of (A, 2), a send to A gives 3. A send to B gives 1 and
        // replaces the record, so going back to A also starts at 1.
        val attempts = if (previous != null && previous.lastNormalizedPhone == type) previous.lastAttempt + 1 else 1
        RepositoryProvider.otpAttemptRepository.saveOtpAttemptState(
            otpArgs.otpSessionKey,
            OtpAttemptState(
                lastNormalizedPhone = type,
                lastAttempt = attempts
            )
        )
        return attempts
    }

    fun buildOtpRequest(): ScanRequest {
        // Built fresh on each call, so the IP address and device data are read at send time.
        return ScanRequest(
            sourceIp = UseCaseProvider.globalUseCases.value.getIpAddress(),
            deviceType = "mobile",
            sdkSource = "cc_android_sdk",
            sdkVersion = "1.7.1.357",
            deviceInfo = UseCaseProvider.globalUseCases.value.getDeviceIntelligenceData.getRequest()
        )
    }

    /**
     * Returns true when the input is invalid, mirroring inputInvalid. A phone number also counts
     * as invalid if the country code is "+0" and the trimmed input has no leading plus.
     */
    fun validateInput(type: OtpType): Boolean {
        if (type == OtpType.PHONE) {
            val hasPlus = inputText.value.trim().startsWith("+")
            inputInvalid.value =
                !isPhoneNumber(inputText.value, countryCodeState.value) || (!hasPlus && countryCodeState.value == "+0")
        } else {
            inputInvalid.value = !isEmail(inputText.value)
        }
        return inputInvalid.value
    }

    /** Requests the code for the entered contact and handles the answer; clears resendPending at the end. */
    suspend fun verifyOtp() {
        try {
            val resendResultFlow = if (otpType.value == OtpType.PHONE) {
                val verificationId = normalizePhoneForOtp(countryCodeState.value, inputText.value)
                // Counted before the request, so the first send to a number carries 1.
                val attempts = incrementAttempts(verificationId)
                val phoneUseCase = (UseCaseProvider.lazyOtpUseCases.value as OtpUseCases).requestMobileOTP
                phoneUseCase.execute(
                    DocumentUploadRequest(
                        otp = buildOtpRequest(),
                        phoneNumber = verificationId,
                        otpRequestTime = attempts.toLong(),
                        otpType = 1
                    )
                )
            } else {
                val emailUseCase = (UseCaseProvider.lazyOtpUseCases.value as OtpUseCases).requestEmailOTP
                // The email path keeps no attempt count and sends no phone number.
                emailUseCase.execute(
                    DocumentUploadRequest(otp = buildOtpRequest(), phoneNumber = null, otpRequestTime = null, otpType = 13)
                )
            }
            // Suspends until the flow completes; each emission goes to a collector bound to this
            // view model.
            resendResultFlow.collect(
                SendOtpResultCollector(this)
            )
        } finally {
            // Runs even if the use case throws or the coroutine is cancelled.
            resendPending = false
        }
    }

    /**
     * A null phone is passed on as an empty string.
     */
    suspend fun sendOtp(phone: String?) = sendOtpCoroutine(this, phone.orEmpty())
}
