package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.gallerex.sdk.analytics.core.AnalyticsDefaults
import com.gallerex.sdk.analytics.core.EventSender
import com.gallerex.sdk.analytics.core.TaskThrottle
import com.gallerex.sdk.analytics.factory.EventFactory
import com.gallerex.sdk.analytics.model.AnalyticsEventType
import com.gallerex.sdk.analytics.model.EventMetrics
import com.gallerex.sdk.analytics.service.AnalyticsEvent
import com.gallerex.sdk.di.DataModule
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.model.DocumentModel
import com.gallerex.sdk.domain.model.SdkSettingModel
import com.segment.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

/** Base of the screen view models: one [ScreenState] per screen, the shared nav controller and analytics. */
open class BaseViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * The one state holder; uiState and state are read-only views of it.
     */
    private val screen: MutableState<ScreenState> = mutableStateOf(ScreenState())
    val uiState: State<ScreenState> get() = screen
    val state: State<ScreenState> get() = screen

    /** The view data of the current state, if any. */
    fun currentState(): Any? = screen.value.data

    /** Data left out keeps the current view data; the error is cleared unless given. */
    fun updateState(
        isLoading: Boolean = false,
        viewData: Any? = currentState(),
        error: Any? = null,
        bottomBarLogo: DocumentModel = screen.value.bottomLogoState,
    ) {
        // Every call sets isLoading and error afresh. A call that leaves out isLoading ends
        // loading, and one that leaves out error clears it.
        screen.value = screen.value.copy(isLoading = isLoading, data = viewData, error = error, bottomLogoState = bottomBarLogo)
    }

    fun setState(isLoading: Boolean = false, viewData: Any? = currentState(), error: Any? = null) =
        updateState(isLoading, viewData, error)

    fun setLoading(loading: Boolean) = updateState(isLoading = loading)

    /**
     * Only the logo changes; loading, data and error are kept.
     */
    fun updateModel(model: DocumentModel) = screen.value.let { updateState(it.isLoading, it.data, it.error, model) }

    /** The screen ends the flow with [error] through ErrorMapper.showErrorIfNotDisplayable. */
    fun showError(error: ScreenError?) = setState(error = error)

    fun onBackButtonClick() = navigateBack()

    /** A lost connection shows the no-internet dialog over the screen. */
    fun onNetworkError() = navHostController.navigate(com.gallerex.sdk.navigation.NoInternetConnectionDialog.INSTANCE.route)

    /**
     * navHostController is lateinit; reading it before the nav host sets it throws
     * UninitializedPropertyAccessException.
     */
    fun navController(): NavHostController = navHostController

    fun dismiss() = navigateBack()

    fun trackEvent(event: Enum<*>) = Companion.trackEvent(event)

    fun trackEvent(name: String) = Companion.trackEvent(name)

    fun trackAnalyticsEvent(event: AnalyticsEvent) = Companion.trackEvent(event)

    fun invokeHostEvent(event: AnalyticsEvent) = Companion.invokeHostEvent(event)

    /**
     * Runs in viewModelScope, so the post is cancelled when the view model is cleared.
     */
    fun trackEventApi(name: String) { viewModelScope.launch { postEvent(name) } }

    fun trackStage(stage: Enum<*>) = Companion.trackEvent(stage)

    /** The screen's analytics stage; setting it reports the stage. */
    var analyticsStage: Enum<*>? = null
        set(value) { field = value; value?.let { trackStage(it) } }

    /**
     * Each call reports the stage again, even when it equals the current one.
     */
    fun setStage(stage: Enum<*>) { analyticsStage = stage }

    fun logEvent(name: String) = Companion.trackEvent(name)

    fun sendAnalytics(event: Enum<*>) = Companion.trackEvent(event.name)

    fun track(event: Enum<*>) = Companion.trackEvent(event)

    fun trackScreen(event: Enum<*>) = Companion.trackEvent(event)

    fun trackAnalytics(event: Enum<*>) = Companion.trackEvent(event)

    fun trackCameraEvent(event: Enum<*>) = Companion.trackEvent(event)

    companion object {
        /** Set by the nav host; shared by every screen of the flow. */
        @get:JvmName("navHost")
        @set:JvmName("navHost")
        lateinit var navHostController: NavHostController

        var navController: NavHostController
            get() = navHostController
            set(value) { navHostController = value }

        // While null, trackEvent(name) records nothing.
        var analytics: Analytics? = null

        /** The host's settings as GalleRexSdk stores them (withEventHandler's flag and callback). */
        var sdkSettings: () -> SdkSettingModel = { RepositoryModule.sdkSettingsRepository.settings.value }

        /** Posts trackEventApi's and AnalyticsEventType events to analytics/events; [flowIds] gives the running workflow and task ids. */
        var eventSender: EventSender? = null
        // A missing workflow id is sent as an empty string; the task id may stay null.
        var flowIds: () -> Pair<String, String?> = { (com.gallerex.sdk.navigation.StageNavigator.workflowId ?: "") to com.gallerex.sdk.navigation.StageNavigator.currentTaskId }
        var sessionId: String = ""

        /** The address the stage created (SessionTokenLambda); AddressSubmitter updates it on a later submit. */
        var addressId: String = ""

        fun navHostController(): NavHostController = navHostController

        fun navController(): NavHostController = navHostController

        @JvmStatic
        fun getNavHostController(): NavHostController = navHostController

        fun setNavHostController(controller: NavHostController) { navHostController = controller }

        @JvmStatic
        fun navigateBack() { navHostController.popBackStack() }

        fun dismiss() = navigateBack()

        /** After a failed step the capture is no longer taken as done, so the step is submitted again. */
        fun resetState() = com.gallerex.sdk.navigation.StageNavigator.resetDocumentCapture()

        fun trackEvent(event: Enum<*>) {
            // The name is always tracked; the checks below add the host callback and the API post
            // by type.
            trackEvent(event.name)
            if (event is AnalyticsEvent) invokeHostEvent(event)
            // A scope of its own, not a view model's, so the post outlives the screen that sent
            // it.
            if (event is AnalyticsEventType) CoroutineScope(Dispatchers.IO).launch { postEvent(event.name) }
        }

        fun invokeHostEvent(event: AnalyticsEvent) {
            val settings = sdkSettings()
            // The host callback runs only when the host enabled the event handler.
            if (settings.isEventHandlerEnabled) settings.customEventCallback(event)
        }

        /** Builds the event with the device context and the task's elapsed time (TaskThrottle) and posts it. */
        suspend fun postEvent(name: String): Result<Unit>? {
            // Created on first use and reused for later events.
            val sender = eventSender ?: EventSender(DataModule.analyticsService).also { eventSender = it }
            val (workflowId, taskId) = flowIds()
            // The task is touched before its elapsed time is read; with no task, nothing is
            // touched.
            taskId?.let { TaskThrottle.touchTask(it) }
            val metrics = EventMetrics(taskElapsedTimeMilliseconds = TaskThrottle.elapsedMillis(taskId))
            val event = EventFactory(AnalyticsDefaults()).createEvent(UUID.randomUUID().toString(), name, workflowId, null, null, null, taskId, metrics)
            return sender.sendEvent(event)
        }

        fun trackEvent(name: String) { analytics?.track(name) }

        @JvmStatic
        fun logEvent(event: Enum<*>) = trackEvent(event)

        fun trackStage(stage: Enum<*>) = trackEvent(stage)

        fun updateState(viewModel: BaseViewModel, isLoading: Boolean = false, viewData: Any? = viewModel.currentState(), error: Any? = null) =
            viewModel.updateState(isLoading, viewData, error)
    }
}
