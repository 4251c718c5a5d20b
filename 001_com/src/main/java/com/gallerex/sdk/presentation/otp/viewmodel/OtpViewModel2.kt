/*
 * Holds the state of the OTP contact screen: the typed contact value, the selected country code, a
 * validation flag and the resend timer flags. The init block picks email or phone mode from the
 * navigation arguments and prefills the input from StageNavigator routes, splitting a stored phone
 * number into a country code and a local part. Attempt counts are kept in the repository under
 * navArgs.otpSessionKey. incrementAttempts writes that record, and resetTimerOnPhoneChange reads
 * it to decide whether the resend timer state must be cleared. The companion helpers take the view
 * model as an argument instead of reading it as a receiver.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.common.data.CountryWithCountryCode
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.di.RepositoryProvider
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.repository.OtpAttemptState
import com.gallerex.sdk.navigation.OtpNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.ContactType
import com.gallerex.sdk.presentation.otp.detectContactType
import com.gallerex.sdk.utils.DeviceAndPhoneUtils
import com.gallerex.sdk.utils.ParsedPhoneNumber
import com.gallerex.sdk.utils.StringLengthComparator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class OtpViewModel2(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    /**
     * Decoded once at construction; otp, index, userInput and otpSessionKey are read from it
     * below.
     */
    val navArgs: OtpNavigationData =
        SavedStateUtils.decodeNavArgs(savedStateHandle, OtpNavigationData.serializer())
    // State Properties
    val email = mutableStateOf("")

    /**
     * The same MutableState object as email, so writing either one changes both; in phone mode it
     * holds the local number without the country code.
     */
    val input = email
    /**
     * Starts with the device's local phone code and is overwritten in init when a fallback phone
     * number is parsed.
     */
    val countryCodeState = MutableStateFlow(DeviceAndPhoneUtils.getLocalPhoneCode())
    val countryCodeFlow = countryCodeState.asStateFlow()

    val inputInvalid = mutableStateOf(false)
    val resendPending = mutableStateOf(false)
    val inputType = mutableStateOf(ContactType.EMAIL)
    /**
     * Another reference to inputType, so the two never differ.
     */
    val selectedType = inputType

    val timerText = MutableStateFlow("0:00")
    var timerJob: Job? = null
    /**
     * timerJob, timerStarted, timerText, resendPending and canResend are reset together in
     * resetTimerOnPhoneChange.
     */
    var timerStarted = false
    val canResend = MutableStateFlow(true)

    // General State
    var sending = false

    init {
        val otp = navArgs.otp
        // getOrNull returns null when mode is null or index is out of range; detectContactType
        // then decides from userInput alone.
        inputType.value=detectContactType(
            otp.mode?.getOrNull(navArgs.index),
            navArgs.userInput
        )
        if (inputType.value == ContactType.EMAIL) {
            StageNavigator.returnRoute?.let { email.value = it }
        } else {
            StageNavigator.fallbackRoute?.let { fallBackRoute ->
                val normalized = DeviceAndPhoneUtils.normalizePhoneNumber(fallBackRoute)
                // Used only as the local number when no country code prefix matches.
                val trimmedNormalized = normalized.removePrefix("+")
                // Candidate codes are tried in the order the comparator gives, so that order
                // decides which prefix wins when several codes match.
                val sortedCountryCodes = CountryWithCountryCode.entries
                    .map { it.phoneCode }
                    .sortedWith(StringLengthComparator())

                val result = ParsedPhoneNumber(
                    countryCode = countryCodeFlow.value,
                    localNumber = trimmedNormalized
                )

                // A blank number keeps the current country code and clears the local part.
                val parsed = if (normalized.isBlank()) ParsedPhoneNumber(
                    countryCode = countryCodeFlow.value,
                    localNumber = ""
                ) else {
                    // Country codes are tried in comparator order; the first prefix match wins
                    val matchedCode = sortedCountryCodes.find {
                        normalized.startsWith(DeviceAndPhoneUtils.normalizePhoneNumber(it))
                    }
                    if (matchedCode != null) {
                        // For example, if normalized is "+441234" and the matched code normalizes
                        // to "+44", the local number becomes "1234"; the second removePrefix
                        // strips a plus that is left when the code normalizes without one.
                        ParsedPhoneNumber(
                            countryCode = matchedCode,
                            localNumber = normalized.removePrefix(
                                DeviceAndPhoneUtils.normalizePhoneNumber(matchedCode)
                            ).removePrefix("+")
                        )
                    } else result
                }

                // Both states are updated here, so the screen shows the parsed code and local
                // number together.
                countryCodeState.value = parsed.countryCode
                email.value = parsed.localNumber
            }
        }
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }

    /**
     * When the phone number no longer matches the one of the stored attempt state,
     * the resend timer and button state are reset.
     */
    fun resetTimerOnPhoneChange() {
        // Attempt tracking applies only in phone mode.
        if (inputType.value != ContactType.PHONE) return

        val attemptState = RepositoryProvider
            .repository.getAttemptsState(navArgs.otpSessionKey)
        // With no stored attempt, there is no timer state to invalidate.
        if (attemptState == null) return

        val currentInternational = DeviceAndPhoneUtils.toInternationalNumber(
            countryCode = countryCodeFlow.value,
            localNumber = input.value
        )
        // The same number as the last attempt keeps the running timer and the resend lockout.
        if (attemptState.lastNormalizedPhone == currentInternational) return

        // The job is cancelled before its reference is dropped, so the old countdown cannot keep
        // writing timerText.
        timerJob?.cancel()
        timerJob = null
        timerStarted = false
        timerText.value = "0:00"
        resendPending.value = false
        canResend.value = true
    }

    fun isInputInvalid(
        type: ContactType
    ): Boolean {
        // The result is both published to the UI state and returned.
        inputInvalid.value = when (type) {
            ContactType.EMAIL -> {
                val emailRegex =
                    "^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$".toRegex()
                !emailRegex.matches(input.value)
            }

            ContactType.PHONE -> {
                val startsWithPlus = input.value.trim().startsWith("+")

                val numberIsInvalid =
                    !DeviceAndPhoneUtils.isValidPhoneInCountry(input.value, countryCodeFlow.value)

                // With the country code "+0", the number counts as invalid unless the typed input
                // begins with a plus.
                val plusMismatch = !startsWithPlus && countryCodeFlow.value == "+0"

                numberIsInvalid || plusMismatch
            }
        }
        return inputInvalid.value
    }



    companion object {
        /**
         * The count grows only while the phone number stays the same. For example, with a stored
         * record of the same number and lastAttempt 2, it returns 3; with a different number or no
         * record, it restarts at 1. The new record is saved under the session key.
         */
        internal fun incrementAttempts(
            viewModel: OtpViewModel2,
            normalizedInternationalPhone: String
        ): Int {
            val prev = RepositoryProvider
                .repository.getAttemptsState(viewModel.navArgs.otpSessionKey)
            val attempts = if (prev != null && prev.lastNormalizedPhone == normalizedInternationalPhone) prev.lastAttempt + 1 else 1
            RepositoryProvider.repository.setAttemptsState(
                viewModel.navArgs.otpSessionKey,
                OtpAttemptState(normalizedInternationalPhone, attempts)
            )
            return attempts
        }
        /**
         * Combines fixed source, referrer and version strings with the current IP address and
         * device intelligence data from the global use cases.
         */
        internal fun buildAppInfoRequest(viewModel: OtpViewModel2): ScanRequest {

            return ScanRequest(
                source = "mobile",
                ipAddress = UseCaseProvider.globalUseCases.ipAddressUseCase.getIpAddress(),
                referrer = "cc_android_sdk",
                version = "1.5.7.328",
                deviceIntelligenceData = UseCaseProvider.globalUseCases.deviceIntelligenceUseCase.getDeviceIntelligenceData()
            )
        }
    }
}
