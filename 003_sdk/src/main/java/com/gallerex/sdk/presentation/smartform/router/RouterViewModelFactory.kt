/*
 * Builds a RouterCoordinator from the caller's coroutine scope, state emitter and event tracker.
 * It takes the evaluator holder and router use case from DependencyContainer and passes the theme
 * and navigation singletons.
 */
package com.gallerex.sdk.presentation.smartform.router

import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.di.NavigationGraphProvider
import com.gallerex.sdk.di.ThemeUpdateHandler
import kotlinx.coroutines.CoroutineScope

object RouterViewModelFactory : (CoroutineScope, (Any) -> Unit, (Any) -> Unit) -> RouterCoordinator {
    override fun invoke(
        scope: CoroutineScope,
        emit: (Any) -> Unit,
        track: (Any) -> Unit
    ): RouterCoordinator {
        // emit becomes stateEmitter and track becomes eventTracker. ThemeUpdateHandler and
        // NavigationGraphProvider are passed as objects and are not invoked here.
        return RouterCoordinator(
            smartFormEvaluatorHolder = DependencyContainer.lazyEvaluatorHolder.value,
            routerUseCase = DependencyContainer.lazyRouterUseCase.value,
            scopeProvider = scope,
            stateEmitter = emit,
            listenForThemeUpdate = ThemeUpdateHandler,
            eventTracker = track,
            getNavigationGraphBuilder = NavigationGraphProvider
        )
    }
}
