package com.gallerex.sdk.presentation.smartform.router

import com.gallerex.sdk.domain.usecase.router.DefaultRouter
import com.gallerex.sdk.domain.usecase.router.Failed
import com.gallerex.sdk.domain.usecase.router.Swapped as Resolved
import com.gallerex.sdk.domain.usecase.router.RouterUseCase
import com.gallerex.sdk.presentation.smartform.util.EvaluatorHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject as ThemeCustomization

/**
 * [RouterViewModel] logic with the framework (the viewModelScope, navigation, the SDK theme,
 * analytics, the preview-mode flag) passed in as parameters. [resolveRoute] handles a picked card's
 * [targetTemplateId].
 *
 * In preview mode no swap is attempted: it emits [RouteTo.PreviewGuard] and stops.
 */
class RouterViewModelFactory(
    private val resolver: EvaluatorHolder,
    private val swapWorkflow: RouterUseCase,
    private val scope: CoroutineScope,
    private val emit: (RouteTo) -> Unit,
    private val applyChildTheme: (ThemeCustomization?) -> Unit,
    private val trackRouterEvent: (RouterEvent) -> Unit,
    private val isPreviewMode: () -> Boolean,
) {
    /**
     * Guards against double taps: only one route runs at a time. It is read and written without
     * synchronisation, so calls are expected on one thread.
     */
    private var routeInProgress = false

    fun resolveRoute(targetTemplateId: String) {
        // Checked before the in-progress guard, so preview taps always emit PreviewGuard, even
        // while a route is running.
        if (isPreviewMode()) {
            emit(RouteTo.PreviewGuard)
            return
        }

        if (routeInProgress) return
        routeInProgress = true

        // Emitted synchronously, before the coroutine starts, so the loading screen shows at once.
        emit(RouteTo.Loading)

        scope.launch {
            try {
                when (val resolution = swapWorkflow.route(targetTemplateId)) {
                    is Resolved -> {
                        // The child theme is applied before the resolved route is emitted, so the
                        // next stage is shown with it.
                        applyChildTheme(resolution.configuration.designTokens)
                        trackRouterEvent(RouterEvent.RouteResolved)
                        emit(RouteTo.Resolved)
                    }
                    // Equality match: DefaultRouter is compared as a single value.
                    DefaultRouter.INSTANCE -> {
                        // Swap blocked by the presentation mode: stay on the selection screen.
                        trackRouterEvent(RouterEvent.BlockedByPresentationMode)
                        emit(RouteTo.Static)
                    }
                    is Failed -> {
                        trackRouterEvent(RouterEvent.Failed)
                        emit(RouteTo.Failed(resolution.error))
                    }
                }
            } finally {
                // Cleared in finally, so a failure or cancellation still allows a later tap to
                // start a new route.
                routeInProgress = false
            }
        }
    }
}

/** Where to take the UI in response to [RouterViewModelFactory.resolveRoute]. */
sealed interface RouteTo {
    /** Swap in progress: show the loading screen. */
    data object Loading : RouteTo

    /** Resolved and swapped: navigate to the current task's stage. */
    data object Resolved : RouteTo

    /** Swap blocked by the presentation mode: the selection screen stays as it is. */
    data object Static : RouteTo

    /** Failed to resolve/start: pop back to the selection screen and surface the error. */
    data class Failed(
        val error: Throwable,
    ) : RouteTo

    /**
     * Preview mode: no swap is attempted; continue with the stage of the smartform that holds the
     * router.
     */
    data object PreviewGuard : RouteTo
}

/** Router outcomes reported to analytics. */
enum class RouterEvent {
    /**
     * Mapped to an analytics event; StaticFallbackShown is the only one that is not.
     */
    RouteResolved,

    BlockedByPresentationMode,

    Failed,

    StaticFallbackShown,
}
