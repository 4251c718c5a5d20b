package com.gallerex.sdk.presentation.smartform.router

import com.gallerex.sdk.domain.usecase.router.DefaultRouter
import com.gallerex.sdk.domain.usecase.router.RouterUseCase
import com.gallerex.sdk.domain.usecase.router.Swapped
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.gallerex.sdk.domain.usecase.router.Failed as SwapFailed

/** Router outcomes reported to analytics. */
enum class RouteEvent { ROUTE_RESOLVED, ROUTE_UNMATCHED, SWAP_BLOCKED_BY_MODE, TEMPLATE_CHANGED }

object NoMatchingRoute : RouteDestination
object NavigateToLoading : RouteDestination
object ContinueToNextStage : RouteDestination
object StayOnSmartForm : RouteDestination
object ReturnToSmartForm : RouteDestination

/** Switches the session to a route's workflow template (startOrContinue) and says where the UI goes next. */
class RouterCoordinator(
    private val useCase: RouterUseCase,
    private val scope: CoroutineScope,
    val emit: (RouteDestination) -> Unit,
    val trackRouterEvent: (RouteEvent) -> Unit,
) {
    fun resolveRoute(targetWorkflowTemplateId: String) {
        // Runs in the given scope, so the destination arrives later and is never emitted if the
        // scope is cancelled.
        scope.launch {
            when (val router = useCase.route(targetWorkflowTemplateId)) {
                is Swapped -> {
                    trackRouterEvent(RouteEvent.ROUTE_RESOLVED)
                    emit(ContinueToNextStage)
                }
                // Matched by equality with the singleton. The swap is not done in this mode, so
                // the user stays on the form.
                DefaultRouter.INSTANCE -> {
                    trackRouterEvent(RouteEvent.SWAP_BLOCKED_BY_MODE)
                    emit(StayOnSmartForm)
                }
                is SwapFailed -> emit(Failed(router.error))
            }
        }
    }
}
