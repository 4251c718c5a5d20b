/*
 * Runs the eID verification stage: it restores the allowed eID schemes from saved navigation
 * state, checks them against the stored eID configuration, and exposes screen status,
 * authorization URL, OTP and Aadhaar input to the UI as state flows. UI events enter through
 * onEvent, which moves between screens using a local back stack. For a chosen scheme, selectScheme
 * builds an authorization URL. The code that comes back is packed into a Base64 state string by
 * buildState and passed on by navigateToEidCapture, either to document checking or to the next
 * stage. Aadhaar goes through startEidFlow and submitOtp, and in preview mode a fixed OTP is
 * accepted locally.
 */
package com.gallerex.sdk.presentation.eid.viewmodels

import android.util.Base64
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.R
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.model.AnalyticsStage
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.local.model.EidConfig
import com.gallerex.sdk.data.local.repository.EidConfigRepository
import com.gallerex.sdk.data.remote.model.request.AadhaarOtpValidateRequestModel
import com.gallerex.sdk.data.remote.model.request.DocumentModel
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.eid.EidAuthManager
import com.gallerex.sdk.domain.eid.DefaultActivityProvider
import com.gallerex.sdk.domain.eid.DefaultAuthServiceFactory
import com.gallerex.sdk.domain.eid.EidScheme
import com.gallerex.sdk.domain.repository.SdkSettingsRepository
import com.gallerex.sdk.navigation.DocumentCheckState
import com.gallerex.sdk.navigation.DocumentNavigation
import com.gallerex.sdk.navigation.EIDStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.eid.viewdata.AadhaarState
import com.gallerex.sdk.presentation.eid.viewdata.EidActiveData
import com.gallerex.sdk.presentation.eid.viewdata.EidErrorData
import com.gallerex.sdk.presentation.eid.viewdata.EidIdleStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidPausedStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidReadyData
import com.gallerex.sdk.presentation.eid.viewdata.EidScanningData
import com.gallerex.sdk.presentation.eid.viewdata.EidStartedStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidTimeoutStatus
import com.gallerex.sdk.presentation.eid.viewdata.EidViewData
import com.gallerex.sdk.presentation.eid.viewdata.ScreenUpdate
import com.gallerex.sdk.presentation.eid.viewdata.SubmitAction
import com.gallerex.sdk.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale
import kotlin.collections.ArrayDeque

class EidViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel(savedStateHandle) {

    companion object {
        private var counter = 0
    }

    private val globalUseCases = UseCaseProvider.globalUseCases
    val eidUseCases = com.gallerex.sdk.di.EidUseCasesFactory()

    private val sdkSettingsRepository: SdkSettingsRepository =
        RepositoryModule.sdkSettingsRepository

    init {
        // Dependencies of the eID authentication flow
        val ioDispatcher = Dispatchers.IO
        val mainDispatcher = Dispatchers.Main
        val authServiceFactory = DefaultAuthServiceFactory()
        val activityProvider = DefaultActivityProvider()
        val settingsRepository: SdkSettingsRepository = RepositoryModule.sdkSettingsRepository
    }

    /**
     * Property initializers and init blocks run in declaration order, so schemes and _screen must
     * stay above the init block that reads them; a null scheme list becomes an empty list.
     */
    val schemes = SavedStateUtils.restoreState(
        savedStateHandle,
        EIDStageNavigationData.serializer()
    ).eID.schemes?.toList() ?: emptyList()

    /**
     * Starts on the timeout status and moves to idle only when the init block finds a supported
     * scheme.
     */
    private val _screen = MutableStateFlow<EidStatus>(EidTimeoutStatus.instance)
    val screen: StateFlow<EidStatus> = _screen.asStateFlow()

    private val authUrlState = MutableStateFlow<String?>(null)
    /**
     * Exposes the same mutable instance as authUrlState, so a write through authUrl also changes
     * the value selectScheme sets.
     */
    val authUrl: MutableStateFlow<String?> = authUrlState
    private val selectedSchemeState = MutableStateFlow<EidScheme?>(null)
    val selectedScheme: MutableStateFlow<EidScheme?> = selectedSchemeState
    val otpInput = MutableStateFlow("")
    val otpError = MutableStateFlow(false)
    val loading = MutableStateFlow(false)
    val timer = MutableStateFlow("0:00")
    /**
     * Guards startCountdown so at most one countdown coroutine is launched per view model.
     */
    private var started = false
    val _aadhaarInput = MutableStateFlow(AadhaarState("", true, null, false, TextRange(0)))
    val aadhaarInput = _aadhaarInput.asStateFlow()

    /**
     * Sent as requestId when the OTP is validated; it stays empty until something assigns it.
     */
    var otpReference: String = ""

    init {
        trackStage(AnalyticsEvent.EID_STAGE)
        refreshLoading()
        if (hasSupportedScheme(schemes, getEidConfig())) {
            refreshLoading()
            _screen.value = EidIdleStatus.instance
        }
        startCountdown()
        TaskThrottle.touchTask("${StageNavigator.currentTaskId}")
    }

    /**
     * Holds the screens that pushScreen replaced, newest last; SubmitAction restores from here
     * before falling back to popScreen.
     */
    val navigationStack = ArrayDeque<EidStatus>()

    fun pushScreen(screen: EidStatus) {
        navigationStack.addLast(_screen.value)
        _screen.value = screen
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    private fun startCountdown() {
        if (!started) {
            started = true
            viewModelScope.launch {
                runCountdown(300, this@EidViewModel)
            }
        }
    }

    /**
     * Any failure, including sdkSettingsRepository not being an EidConfigRepository, yields null
     * instead of throwing, so callers must handle a missing config.
     */
    fun getEidConfig(): EidConfig? =
        runCatching { (sdkSettingsRepository as EidConfigRepository).eidConfig }.getOrNull()

    /**
     * With no config the base is empty and the result is just "/android/appswitch"; a base B gives
     * "B/android/appswitch".
     */
    fun getAppSwitchUrl(): String =
        "${getEidConfig()?.criiptoBaseUrl ?: ""}/android/appswitch"

    fun showError(message: String) {
        updateScreen(loading = false, content = ScreenUpdate(message = message))
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Keeps the current loading flag as it is and only clears any shown message.
     */
    fun refreshLoading() {
        updateScreen(loading = state.value.isLoading, content = ScreenUpdate(message = null))
    }

    fun onEvent(event: EidViewData) {
        when (event) {
            is SubmitAction -> {
                // Back navigation: restore the last pushed screen, or leave this screen through
                // popScreen when the stack is empty.
                val previous = navigationStack.removeLastOrNull()
                if (previous != null) {
                    _screen.value = previous
                } else {
                    popScreen()
                }
            }

            is EidActiveData -> {
                trackAnalytics(AnalyticsStage.EID_PROVIDER_SELECT)
                refreshLoading()
                pushScreen(EidTimeoutStatus.instance)
            }

            is EidScanningData -> {
                pushScreen(EidPausedStatus.instance)
            }

            is EidReadyData -> {

                // Validation order matters: an empty number sets a required-field error, an
                // invalid one only marks the text red, and only a valid, non-empty number starts
                // the flow.
                val current = _aadhaarInput.value

                when {
                    current.aadhaarNumber.isEmpty() -> {
                        _aadhaarInput.value = current.copy(
                            isValid = false,
                            validationError = "Aadhaar number is required",
                            textColorError = true
                        )
                    }

                    !current.isValid -> {
                        _aadhaarInput.value = current.copy(
                            textColorError = true
                        )
                    }

                    else -> {
                        startEidFlow()
                    }
                }
            }

            is EidErrorData -> {
                // Any error event is reported as a flow error with a fixed message rather than
                // passing on event details.
                handleError(
                    EidAuthManager,
                    CommonError(
                        errorCode = GalleRexErrorCode.FlowError,
                        errorMessage = "EID_UNAVAILABLE"
                    )
                )
            }
        }
    }

    /**
     * Reads the config once and keeps the input order; only the supported list is returned.
     */
    fun filterSupportedSchemes(schemes: List<EidScheme>): List<EidScheme> {
        val config = getEidConfig()
        val supported = mutableListOf<EidScheme>()
        val unsupported = mutableListOf<EidScheme>()
        for (scheme in schemes) {
            if (isSchemeSupported(scheme, config)) supported.add(scheme)
            else unsupported.add(scheme)
        }

        return supported
    }

    /**
     * Aadhaar is accepted without any config. Every other scheme needs a non-blank criipto base
     * URL and client id. itsme also needs a non-blank eidEasy base URL and client id, so a config
     * with criipto fields but a blank eidEasyClientId passes other schemes and fails itsme.
     */
    private fun isSchemeSupported(
        scheme: EidScheme,
        config: EidConfig?
    ): Boolean {
        if (scheme == EidScheme.IN_AADHAAR) {
            return true
        }
        if (config == null) return false
        val criiptoSupported = config.criiptoBaseUrl.isNotBlank()
                && config.criiptoClientId.isNotBlank()
        return if (scheme == EidScheme.BE_ITSME) {
            criiptoSupported &&
                    config.eidEasyBaseUrl.isNotBlank()
                    && config.eidEasyClientId.isNotBlank()
        } else {
            criiptoSupported
        }
    }

    /**
     * On failure it records an error stage and shows a message; the literal text is used if the
     * string resource cannot be loaded.
     */
    fun checkSchemeAvailable(scheme: EidScheme): Boolean {
        if (isSchemeSupported(scheme, getEidConfig())) return true
        trackAnalytics(AnalyticsStage.EID_ERROR)
        val message = runCatching {
            AppContextHolder.appContext
                .getString(R.string.cc_eid_option_unavailable_message)
        }.getOrDefault("This eID option is currently unavailable. Please try another option.")
        showError(message)
        return false
    }

    /**
     * Packs the auth code with the current config and scheme label into an encoded state. With an
     * active task it navigates to document checking, carrying a single "code" document that is
     * upload-only for India. Without an active task it moves to the next stage.
     */
    fun navigateToEidCapture(authCode: String) {
        val config = getEidConfig()
        trackAnalytics(AnalyticsStage.EID_CAPTURE)
        val navController = BaseViewModel.navController()
        val data = SavedStateUtils.restoreState(savedStateHandle, EIDStageNavigationData.serializer())
        val encodedState = buildState(
            code = authCode,
            providerCode = "1",
            redirectUri = getAppSwitchUrl(),
            domain = config?.criiptoBaseUrl.orEmpty(),
            clientId = config?.criiptoClientId.orEmpty(),
            eidSchemeLabel = selectedSchemeState.value?.label.orEmpty()
        )
        val eidData = EIDStageNavigationData(
            eID = data.eID,
            country = data.country,
            authCode = encodedState
        )

        if (StageNavigator.activeTaskId != null) {
            val documentsList = mutableListOf<DocumentModel>()
            documentsList.add(
                DocumentModel(
                    "code",
                    encodedState,
                    uploadOnly = eidData.country == Country.IN
                )
            )
            val taskId = eidData.eID.taskId
            // With an active task but no taskId on the eID data, no navigation takes place.
            if (taskId != null) {
                DocumentNavigation.navigate(
                    navController,
                    DocumentCheckState(
                        taskId,
                        documentsList.ifEmpty { null })
                )
            }
        } else {
            StageNavigator.navigateToStage(navController, eidData.eID)
        }
    }


    /**
     * Clears any previous URL first, so observers see a reset even when the method then returns
     * early because the config is missing.
     */
    fun selectScheme(scheme: EidScheme) {
        if (!checkSchemeAvailable(scheme)) return
        refreshLoading()
        authUrlState.value = null
        val currentStage = getEidConfig() ?: return
        // The country code is lowercased with the default locale, so "BE" becomes "be" before
        // encoding.
        val countryCode = scheme.countryCode.lowercase(Locale.getDefault())
        val parts = mutableListOf<String>()
        // Only the query values are URL-encoded; the base URL and parameter names are joined as
        // they are, and the start value is the same for every scheme.
        parts += "${currentStage.eidEasyBaseUrl}/oauth/authorize?"
        parts += "client_id="
        parts += URLEncoder.encode(currentStage.eidEasyClientId, StandardCharsets.UTF_8.toString())
        parts += "&response_type=code"
        parts += "&start="
        parts += URLEncoder.encode("itsme-login", StandardCharsets.UTF_8.toString())
        parts += "&allow_method_change=false"
        parts += "&country="
        parts += URLEncoder.encode(countryCode, StandardCharsets.UTF_8.toString())
        parts += "&redirect_uri="
        parts += URLEncoder.encode(getAppSwitchUrl(), StandardCharsets.UTF_8.toString())

        authUrlState.value = parts.joinToString(separator = "")

    }

    /**
     * The redirect URI, domain, client id and label are each Base64-encoded first, so none of them
     * can contain the '#' that separates fields. The code and provider code go in raw, and the
     * joined string is encoded again. NO_WRAP keeps line breaks out of every layer. For example,
     * the label "X" becomes "WA==", and an empty value becomes an empty field between two '#'.
     */
    fun buildState(
        code: String,
        providerCode: String,
        redirectUri: String,
        domain: String,
        clientId: String,
        eidSchemeLabel: String
    ): String {

        val encodedRedirectUri =
            Base64.encodeToString(redirectUri.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val encodedDomain =
            Base64.encodeToString(domain.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val encodedClientId =
            Base64.encodeToString(clientId.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val encodedEidSchemeLabel =
            Base64.encodeToString(eidSchemeLabel.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

        val raw =
            "$code#$providerCode#$encodedRedirectUri#$encodedDomain#$encodedClientId#$encodedEidSchemeLabel"

        return Base64.encodeToString(
            raw.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
    }


    fun submitOtp() {
        val config = StageNavigator.allStages

        // Preview mode compares the input with a fixed code and never calls the backend. On a
        // match it clears the error and the input, then navigates with a placeholder auth code.
        if (StageNavigator.isPreview) {
            val enteredOtp = otpInput.value
            val expectedOtp = "123456"
            if (enteredOtp == expectedOtp) {
                otpError.value = false
                otpInput.value = ""
                navigateToEidCapture(authCode = "preview-auth-code")
            } else {
                otpError.value = true
            }
        } else {
            println("OTP entered by user")

            // The entered code is paired with otpReference from the earlier OTP request; results
            // are handled by collecting the use-case flow with EidStateCollector.
            val otpRequestModel = AadhaarOtpValidateRequestModel(
                code = otpInput.value,
                requestId = otpReference
            )
            viewModelScope.launch {
                eidUseCases.validateAadhaarOtp(otpRequestModel)
                    .collect(EidStateCollector(this@EidViewModel))
            }
        }

    }

    /**
     * In preview mode the started screen is pushed directly; otherwise runEidAuthFlow runs in a
     * coroutine. The init block has already called startCountdown, so the calls here launch
     * nothing new, and loading is cleared right away rather than when the flow finishes.
     */
    fun startEidFlow() {
        if (StageNavigator.isPreview) {
            pushScreen(EidStartedStatus.instance)
            startCountdown()
            loading.value = false
        } else {
            viewModelScope.launch {
                runEidAuthFlow(this@EidViewModel)
            }
            startCountdown()
            loading.value = false
        }
    }
}
