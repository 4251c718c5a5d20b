/*
 * Root view model of the SDK. It holds the Compose screen state, which starts as
 * LoadingScreenState, and a session theme flow seeded from saved state. Callers drive it through
 * initialize, authorize and loadSession. authorize launches the config and contextualization
 * coroutines next to a flow whose outcomes SdkOutcomeCollector maps into screenState.
 * Fingerprinting runs only when a navigator rule asks for it, and clearing the view model reports
 * an analytics event.
 */
package com.gallerex.sdk.presentation

import android.app.ActivityManager
import android.content.Context
import android.nfc.NfcAdapter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.data.local.model.AuthorizationCredentials
import com.gallerex.sdk.di.CommonUseCasesProvider
import com.gallerex.sdk.di.DataModule
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.usecase.common.AuthorizeWorkflowFlow
import com.gallerex.sdk.domain.usecase.groupedusecases.SdkInitUseCases
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.documentcheckloading.viewmodel.DocumentCheckLoadingViewModel
import com.gallerex.sdk.presentation.theme.ResolvedDesignTokens
import com.gallerex.sdk.presentation.theme.ThemeFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * ViewModel for the SDK's root screen.
 *
 * Exposes [ScreenState] for screen content rendering and
 * [ResolvedDesignTokens] for theming.
 */
class SdkViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    companion object {
        @JvmStatic
        fun updateDeviceCapabilities(context: Context) {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // All three conditions must hold. For example, a low-RAM device with 4 cores and
            // memoryClass 192 counts as low end, while the same device with 8 cores does not.
            val isLowEndDevice = activityManager.isLowRamDevice &&
                Runtime.getRuntime().availableProcessors() <= 4 &&
                activityManager.memoryClass <= 256

            val defaultAdapter = NfcAdapter.getDefaultAdapter(context)
            // firstLaunch only records whether an NFC adapter exists: it is true when
            // getDefaultAdapter returns one and false when it returns null.
            RepositoryModule.sdkResultRepository.firstLaunch = defaultAdapter != null
            RepositoryModule.sdkSettingsRepository.setLowEndDevice(isLowEndDevice)
        }
    }

    /**
     * Current screen's state for rendering.
     */
    @JvmField
    val screenState: MutableState<ScreenState> =
        mutableStateOf(LoadingScreenState)

    /**
     * Session theme from the saved state, or the default theme when none was saved.
     */
    val themeFlow: MutableStateFlow<ResolvedDesignTokens> =
        MutableStateFlow(
            savedStateHandle.get<ResolvedDesignTokens>("CC_SESSION_THEME")
                ?: ThemeFactory.createDefaultTheme().resolvedTheme,
        )

    /**
     * The screen state exposed for rendering.
     */
    val screenStateRef: MutableState<ScreenState> = screenState

    /**
     * Read-only view of the session theme.
     */
    val themeState: StateFlow<ResolvedDesignTokens> = themeFlow.asStateFlow()

    /**
     * This is the same MutableStateFlow as themeFlow, so a write through either one updates
     * themeState.
     */
    val mutableThemeFlow get() = themeFlow

    val savedState get() = savedStateHandle

    fun initialize(context: Context) = updateDeviceCapabilities(context)

    /** Fingerprints the device when a pending rule asks for it; the data goes with later steps. */
    fun startDeviceFingerprint(context: Context) {
        // Fingerprinting is skipped unless some rule has type device_fingerprint and mode
        // standard; a null rule list counts as empty.
        if (StageNavigator.additionalVerificationRules.orEmpty().none { it.type == "device_fingerprint" && it.mode == "standard" }) return
        viewModelScope.launch {
            // On failure the error is logged and submitRequest keeps its value; on success the
            // fetched visitor id is stored there.
            runCatching { DocumentCheckLoadingViewModel.fetchVisitorId(context) }
                .onSuccess { RepositoryModule.sdkResultRepository.submitRequest = it }
                .onFailure { ErrorLogger.log(it) }
        }
    }

    /**
     * Stores the host's credentials, starts the eID config and contextualisation fetches and
     * authorizes the workflow; without credentials the screen state becomes NotAuthorized.
     */
    fun authorize(context: Context, credentials: AuthorizationCredentials?) {
        if (credentials == null) {
            screenState.value = ErrorState(GalleRexErrorCode.NotAuthorized, "AUTH ERROR")
            return
        }
        DataModule.localStore.saveAuthorizationCredentials(credentials)
        // The application context is passed so the launched loader does not keep the activity
        // context alive.
        val appContext = context.applicationContext
        viewModelScope.launch { EidConfigLoadCoroutine(appContext).run() }
        // These jobs run concurrently in viewModelScope and are cancelled when the view model is
        // cleared; none of them waits for another.
        viewModelScope.launch { ContextualizationFetchCoroutine(this).run() }
        val useCases = CommonUseCasesProvider() as SdkInitUseCases
        // The flow is cold: AuthorizeWorkflowFlow emits only once launchIn starts collecting, and
        // each outcome it emits overwrites screenState.
        flow<OperationResult<*>> { AuthorizeWorkflowFlow(useCases.updateApiSettings, credentials.authorizationToken)(this) }
            .onEach { SdkOutcomeCollector(it, this).run() }
            .launchIn(viewModelScope)
    }

    /**
     * Starts session initialization with the given token.
     */
    fun loadSession(token: String) {
        viewModelScope.launch {
            LoadSessionCoroutine(token).run()
        }
    }

    override fun onCleared() {
        // SDK_CLOSED is reported every time the view model is cleared, before the base class
        // cleanup runs.
        trackEvent(AnalyticsEvent.SDK_CLOSED)
        super.onCleared()
    }
}
