/*
 * Builds a RouterCoordinator for a given coroutine scope and emit and track callbacks. It takes
 * the evaluator and router use case from DependencyContainer and passes ThemeUpdateHandler and
 * NavigationGraphProvider directly. Each cast throws ClassCastException if the container holds
 * another type. The class has no fields, so INSTANCE lets callers share one factory.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.di.NavigationGraphProvider
import com.gallerex.sdk.di.ThemeUpdateHandler
import com.gallerex.sdk.domain.usecase.router.RouterUseCase
import com.gallerex.sdk.presentation.smartform.router.RouterCoordinator
import com.gallerex.sdk.presentation.smartform.util.EvaluatorHolder
import kotlinx.coroutines.CoroutineScope

internal class RouterFactory2 : Function3<CoroutineScope, Function1<Any, Unit>, Function1<Any, Unit>, RouterCoordinator> {
    override fun invoke(
        scope: CoroutineScope,
        emit: Function1<Any, Unit>,
        track: Function1<Any, Unit>
    ) = RouterCoordinator(
        evaluator = DependencyContainer.evaluatorHolder.value as EvaluatorHolder,
        useCase = DependencyContainer.routerUseCase.value as RouterUseCase,
        scope = scope,
        emit = emit,
        themeUpdaterHandler = ThemeUpdateHandler,
        track = track,
        navGraphProvider = NavigationGraphProvider
    )

	companion object {
		val INSTANCE = RouterFactory2()
	}
}
