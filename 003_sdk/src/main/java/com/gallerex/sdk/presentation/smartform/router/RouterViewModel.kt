/*
 * Backs the router selection screen. It reads the selection state from the saved-state handle and
 * builds a coordinator bound to viewModelScope. It then turns the coordinator's route effects into
 * navigation or error state, and its router events into analytics calls. The coordinator emits
 * Loading synchronously before launching the swap, so the loading route is on top of the stack
 * when Resolved or Failed arrives.
 */
package com.gallerex.sdk.presentation.smartform.router

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.di.ServiceLocator
import com.gallerex.sdk.navigation.RouterLoadingRoute
import com.gallerex.sdk.navigation.RouterNavigator
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError
import kotlinx.coroutines.CoroutineScope

/**
 * View model of the router selection screen.
 *  - **card tap** resolves the selected card's [RouterCard.targetTemplateId] through the coordinator;
 *  - in preview mode no swap is attempted: it continues with the stage of
 *    [RouterSelectionState.smartFormTaskId] instead.
 */
class RouterViewModel(
    savedStateHandle: SavedStateHandle,
    routerCoordinatorFactory: (CoroutineScope, (RouteTo) -> Unit, (RouterEvent) -> Unit) -> RouterViewModelFactory,
) : BaseViewModel(savedStateHandle) {
    /**
     * This constructor wires the coordinator to dependencies taken from ServiceLocator; the
     * primary constructor accepts any factory with the same shape instead.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        savedStateHandle,
        { scope, emit, trackRouterEvent ->
            RouterViewModelFactory(
                resolver = ServiceLocator.evaluatorHolder,
                swapWorkflow = ServiceLocator.routerUseCase,
                scope = scope,
                emit = emit,
                applyChildTheme = ServiceLocator.applyChildTheme,
                trackRouterEvent = trackRouterEvent,
                isPreviewMode = ServiceLocator.isPreviewMode,
            )
        },
    )

    private companion object {
        var viewModelCount = 0
    }

    /**
     * Read once at construction; PreviewGuard uses its smartFormTaskId to find the owning
     * smartform's stage.
     */
    val selection = RouterNavigator.getRouterSelectionState(savedStateHandle)

    /**
     * Built during construction on viewModelScope, so route coroutines are cancelled when the view
     * model is cleared; the two lambdas below become the coordinator's emit and trackRouterEvent
     * callbacks.
     */
    val coordinator =
        routerCoordinatorFactory(
            viewModelScope,
            { effect ->
                when (effect) {
                    RouteTo.Loading -> navHostController.navigate(RouterLoadingRoute.INSTANCE.name)
                    RouteTo.Resolved -> {
                        // firstOrNull gives null when no stage has the current task id, and that
                        // null is passed on as lastUpdatedStage.
                        val stage = StageNavigator.allStages.firstOrNull { it.taskId == StageNavigator.currentTaskId }
                        StageNavigator.navigateToStage(navHostController, null, lastUpdatedStage = stage)
                    }
                    is RouteTo.Failed -> {
                        // Pops the top entry, the loading route pushed for Loading, returning to
                        // the selection screen.
                        navHostController.popBackStack()
                        // The error code is always Unknown; a throwable without a localized
                        // message yields an empty message.
                        updateState(
                            false,
                            error = CommonError(GalleRexErrorCode.Unknown, errorMessage = effect.error.localizedMessage.orEmpty()),
                        )
                    }
                    // Nothing to do: the selection screen stays and the coordinator has already
                    // tracked the blocked event.
                    RouteTo.Static ->
                        Unit
                    RouteTo.PreviewGuard -> {
                        // Preview mode: continue with the stage of the smartform that holds this router.
                        val stage = StageNavigator.allStages.firstOrNull { it.taskId == selection.smartFormTaskId }
                        // Unlike Resolved, the stage goes in the second argument here with no
                        // lastUpdatedStage; a missing match passes null.
                        StageNavigator.navigateToStage(navHostController, stage)
                    }
                }
            },
            { event ->
                val analyticsEvent =
                    when (event) {
                        RouterEvent.RouteResolved ->
                            AnalyticsEvent2.WORKFLOW_ROUTE_RESOLVED
                        RouterEvent.BlockedByPresentationMode ->
                            AnalyticsEvent2.WORKFLOW_SWAP_BLOCKED_BY_PRESENTATION_MODE
                        // A failed route is reported as the unmatched-route analytics event.
                        RouterEvent.Failed ->
                            AnalyticsEvent2.WORKFLOW_ROUTE_UNMATCHED
                        // Maps to null, so nothing is tracked for this outcome.
                        RouterEvent.StaticFallbackShown -> null
                    }
                // Only non-null mappings reach trackEvent.
                analyticsEvent?.let { trackEvent(it) }
            },
        )
}
