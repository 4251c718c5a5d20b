/*
 * Backs the OTP entry screen. It decodes IdentityNavData from the SavedStateHandle and exposes
 * error, submit, resend and countdown state. At construction it starts the countdown, resolves the
 * channel and logs a screen-view event. The functions submitOtp and resendCode take this view
 * model, choose the email or phone request by channel, and clear isSubmitInProgress or
 * isResendInProgress when they end. Send attempts are counted per contact in the attemptStates map
 * of the shared DocumentCountLocalRepository under args.otpSessionKey; recordAttempt writes that
 * entry and SubmitResultCollector may remove it.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.gallerex.sdk.analytics.core.AnalyticsRegistry
import com.gallerex.sdk.data.local.repository.DocumentCountLocalRepository
import com.gallerex.sdk.data.remote.model.request.RequestMetadata
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.model.Environment
import com.gallerex.sdk.domain.repository.OtpAttemptState
import com.gallerex.sdk.navigation.IdentityNavData
import com.gallerex.sdk.navigation.NavDataDecoder
import com.gallerex.sdk.navigation.StageNavigator2
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.OtpChannel
import com.gallerex.sdk.presentation.otp.OtpChannelResolver

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OtpViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {

    val args: IdentityNavData = NavDataDecoder.getData(handle, IdentityNavData.serializer())

    // UI State
    val otpError = MutableStateFlow("")
    val isSubmitting = MutableStateFlow(false)
    val canResend = MutableStateFlow(false)

    // Contact
    val contact: String = args.contact

    // Channel
    val channel = mutableStateOf(OtpChannel.EMAIL)

    val channelState = channel

    /**
     * Read once at construction, so a later change to the session environment does not update this
     * value.
     */
    val isLive: Boolean =
        AppDependencies.groupedUseCases
            .value
            .sessionInfoUseCase
            .repository
            .sessionInfo
            .value
            .environment == Environment.LIVE

    // Countdown
    val countdown = MutableStateFlow("0:00")

    private var timerStarted = false

    // Flags
    var isSubmitInProgress = false
    var isResendInProgress = false

    init {

        if (!timerStarted) {
            timerStarted = true

            viewModelScope.launch {
                runCountdown(300, this@OtpViewModel)
            }
        }

        // Pick the channel from the stage mode and the contact
        channel.value = OtpChannelResolver.resolve(
            args.stage.mode?.getOrNull(args.modeIndex),
            contact
        )

        // The channel is resolved before this point, so the right screen-view event is logged. A
        // null or too-short stage.mode list makes getOrNull pass null to the resolver.
        if (channel.value == OtpChannel.EMAIL) {
            logEvent("OTP_EMAIL_SUBMIT_SCREEN_VIEW")
        } else {
            logEvent("OTP_PHONE_SUBMIT_SCREEN_VIEW")
        }


        val sessionId = StageNavigator2.sessionId

        AnalyticsRegistry.track(sessionId.toString())
    }

    /**
     * Returns the attempt number for this send and stores it. The number is the stored count plus
     * one when the stored contact equals contact, and 1 otherwise. Example: with a stored entry of
     * contact A and count 2, contact A gives 3, while contact B gives 1 and replaces the entry
     * with B. The cast throws ClassCastException if the repository is another implementation.
     */
    fun recordAttempt(contact: String): Int {
        val current = (RepositoryModule
            .documentCountRepository
            .value as DocumentCountLocalRepository).attemptStates[args.otpSessionKey]

        val nextAttempt =
            if (current != null && current.contact == contact) {
                current.count + 1
            } else {
                1
            }

        (RepositoryModule
            .documentCountRepository
            .value as DocumentCountLocalRepository).attemptStates[args.otpSessionKey] =
            OtpAttemptState(contact, nextAttempt)

        return nextAttempt
    }
}

internal fun OtpViewModel.createDeviceInfo(): RequestMetadata =
    RequestMetadata(
        source = "mobile",
        hash = AppDependencies.groupedUseCases.value.hashUseCase.invoke(),
        type = "cc_android_sdk",
        version = "1.5.7.328",
        clientInfo = AppDependencies.groupedUseCases.value.clientInfoUseCase.invoke()
    )
