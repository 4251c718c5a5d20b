/*
 * Creates a RouterCoordinator by passing the view model's scope, a RouterEffectHandler for
 * destinations and an AnalyticsEventHandler for route events to the given factory; each call
 * creates new handler objects and calls the factory again.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.presentation.smartform.router.RouteDestination
import com.gallerex.sdk.presentation.smartform.router.RouteEvent
import com.gallerex.sdk.presentation.smartform.router.RouterCoordinator
import kotlinx.coroutines.CoroutineScope

internal class RouterFactory(private val factory: (CoroutineScope, (RouteDestination) -> Unit, (RouteEvent) -> Unit) -> RouterCoordinator, private val viewModel: SmartFormViewModel) : Function0<RouterCoordinator> {
    override fun invoke(): RouterCoordinator = factory(viewModel.viewModelScope, RouterEffectHandler(viewModel),
        AnalyticsEventHandler(viewModel))
}
