/*
 * Creates a SubmitCoordinator for a coroutine scope from DependencyContainer's smart form use
 * cases; the cast throws if another type is held, and INSTANCE shares one field-free factory.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import com.gallerex.sdk.presentation.smartform.submit.SubmitCoordinator
import kotlinx.coroutines.CoroutineScope

internal class SubmitViewModelFactory : Function1<CoroutineScope, SubmitCoordinator> {
    override fun invoke(scope: CoroutineScope) = SubmitCoordinator(scope, DependencyContainer.smartFormUseCases.value as SmartFormUseCases)

	companion object {
		val INSTANCE = SubmitViewModelFactory()
	}
}
