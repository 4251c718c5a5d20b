/*
 * Holds the state of one OTP verification screen, restored from the navigation data in the saved
 * state handle. When it is created it starts the countdown, picks the phone or email channel, logs
 * the screen-view event for that channel and touches the current task in the throttle. Its flows
 * hold the typed code, whether a resend is allowed and the countdown text, and the UI observes
 * them. The companion functions are shared with the coroutine helpers: one keeps a count of
 * repeated attempts with the same input for each session, and the other builds the device and
 * network part of an OTP request.
 */
package com.gallerex.sdk.presentation.otp.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.data.remote.model.request.ScanRequest
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.di.RepositoryProvider
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.model.Environment2
import com.gallerex.sdk.domain.repository.OtpAttemptState
import com.gallerex.sdk.navigation.OtpNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.otp.ContactType
import com.gallerex.sdk.presentation.otp.detectContactType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for handling OTP verification logic and UI state management.
 *
 * @see com.gallerex.sdk.presentation.common.BaseViewModel
 */
class OtpViewModel(savedStateHandle: SavedStateHandle): BaseViewModel(savedStateHandle) {
    // Navigation data for this OTP screen
    val navData: OtpNavigationData =
        SavedStateUtils.restoreState(savedStateHandle, OtpNavigationData.serializer())

    val otpInput = MutableStateFlow("")

    val otpCode = MutableStateFlow(false)

    val canResend = MutableStateFlow(false)

    // Contact used for OTP (phone or email)
    val contact: String = navData.userInput

    // Contact channel (phone or email), exposed as state for recomposition
    val channel: MutableState<ContactType> = mutableStateOf(ContactType.EMAIL)

    /**
     * This is the same object as channel, not a copy, so a write through either name is seen
     * through both.
     */
    val channelState = channel

    /**
     * Read once, from the current settings value, when the view model is built; later changes to
     * the environment do not update it.
     */
    val isLiveStage = RepositoryModule.apiSettingsRepository
        .stateFlow.value.environment == Environment2.LIVE

    val countdownText = MutableStateFlow("0:00")

    var timerStarted = false
    var isSubmitting = false
    var isTimerRunning = false

    init {
        // Start the countdown once for this screen
        val totalSeconds = 300
        if (!timerStarted) {
            timerStarted = true
            viewModelScope.launch(block = CountdownCoroutine(totalSeconds, this))
        }
        // Takes the mode at this step's index. A null mode list or an out-of-range index passes
        // null, along with the contact, to detectContactType.
        channel.value = detectContactType(navData.otp.mode?.getOrNull(navData.index), contact)
        if (channel.value == ContactType.EMAIL) {
            trackEvent(AnalyticsStage.OTP_EMAIL_SUBMIT_SCREEN_VIEW)
        } else {
            trackEvent(AnalyticsStage.OTP_PHONE_SUBMIT_SCREEN_VIEW)
        }
        TaskThrottle.touchTask(StageNavigator.currentTaskId.toString())
    }

    companion object {
        // Counts consecutive attempts with the same input within this OTP session
        fun recordOtpAttempt(viewModel: OtpViewModel, input: String): Int {
            // Example: a stored state with the same input and lastAttempt 2 gives 3, while no
            // stored state or a different input starts again at 1. The new count is saved under
            // the session key before it is returned.
            val lastAttempt = RepositoryProvider.otpAttemptRepository.getOtpAttemptState(viewModel.navData.otpSessionKey)
            val attempts = if (lastAttempt != null && lastAttempt.lastNormalizedPhone == input) lastAttempt.lastAttempt + 1 else 1
            RepositoryProvider.otpAttemptRepository.saveOtpAttemptState(
                viewModel.navData.otpSessionKey,
                OtpAttemptState(input, attempts)
            )
            return attempts
        }

        fun buildOtpRequest(viewModel: OtpViewModel): ScanRequest {
            return ScanRequest(
                "mobile",
                UseCaseProvider.globalUseCases.value.getIpAddress(),
                "cc_android_sdk",
                "1.5.7.328",
                null,
                null,
                null,
                UseCaseProvider.globalUseCases.value.getDeviceIntelligenceData.getRequest()
            )
        }
    }
}
