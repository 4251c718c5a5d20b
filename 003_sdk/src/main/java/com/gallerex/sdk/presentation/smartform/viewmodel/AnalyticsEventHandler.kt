/*
 * Turns router events into analytics calls on the view model: three events map to their own
 * workflow analytics events, while TEMPLATE_CHANGED records nothing.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.analytics.model.AnalyticsEvent2
import com.gallerex.sdk.presentation.smartform.router.RouteEvent

internal class AnalyticsEventHandler(private val viewModel: SmartFormViewModel) : Function1<RouteEvent, Unit> {
    override fun invoke(event: RouteEvent) {
        when (event) {
            RouteEvent.ROUTE_RESOLVED -> {
                viewModel.trackEvent(AnalyticsEvent2.WORKFLOW_ROUTE_RESOLVED)
            }
            RouteEvent.ROUTE_UNMATCHED -> {
                viewModel.trackEvent(AnalyticsEvent2.WORKFLOW_ROUTE_UNMATCHED)
            }
            RouteEvent.SWAP_BLOCKED_BY_MODE -> {
                viewModel.trackEvent(AnalyticsEvent2.WORKFLOW_SWAP_BLOCKED_BY_PRESENTATION_MODE)
            }
            // No analytics event is sent for a template change.
            RouteEvent.TEMPLATE_CHANGED -> Unit
        }
    }
}
