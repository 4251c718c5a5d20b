package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import com.gallerex.sdk.domain.model.DocumentModel
import com.segment.analytics.Analytics

/** Base of the screen view models: one [ScreenState] per screen, the shared nav controller and analytics. */
open class BaseViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {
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
        screen.value = screen.value.copy(isLoading = isLoading, data = viewData, error = error, bottomLogoState = bottomBarLogo)
    }

    fun setState(isLoading: Boolean = false, viewData: Any? = currentState(), error: Any? = null) =
        updateState(isLoading, viewData, error)

    fun setLoading(loading: Boolean) = updateState(isLoading = loading)

    fun onBackButtonClick() = navigateBack()

    fun trackEvent(event: Enum<*>) = Companion.trackEvent(event.name)

    fun trackEvent(name: String) = Companion.trackEvent(name)

    fun trackStage(stage: Enum<*>) = Companion.trackEvent(stage.name)

    fun logEvent(name: String) = Companion.trackEvent(name)

    fun sendAnalytics(event: Enum<*>) = Companion.trackEvent(event.name)

    companion object {
        /** Set by the nav host; shared by every screen of the flow. */
        @get:JvmName("navHost")
        @set:JvmName("navHost")
        lateinit var navHostController: NavHostController

        var navController: NavHostController
            get() = navHostController
            set(value) { navHostController = value }

        var analytics: Analytics? = null

        var sessionId: String = ""

        fun navHostController(): NavHostController = navHostController

        fun navController(): NavHostController = navHostController

        @JvmStatic
        fun getNavHostController(): NavHostController = navHostController

        fun setNavHostController(controller: NavHostController) { navHostController = controller }

        @JvmStatic
        fun navigateBack() { navHostController.popBackStack() }

        fun dismiss() = navigateBack()

        fun trackEvent(event: Enum<*>) = trackEvent(event.name)

        fun trackEvent(name: String) { analytics?.track(name) }

        @JvmStatic
        fun logEvent(event: Enum<*>) = trackEvent(event.name)

        fun trackStage(stage: Enum<*>) = trackEvent(stage.name)

        fun updateState(viewModel: BaseViewModel, isLoading: Boolean = false, viewData: Any? = viewModel.currentState(), error: Any? = null) =
            viewModel.updateState(isLoading, viewData, error)
    }
}
