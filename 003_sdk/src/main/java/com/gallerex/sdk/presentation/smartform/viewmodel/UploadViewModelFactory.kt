/*
 * Creates a DocumentUploadCoordinator bound to the given scope, using the smart form and grouped
 * use cases from DependencyContainer and the shared DefaultUploadFunction. The casts throw
 * ClassCastException on other types, and INSTANCE lets callers reuse one field-free factory.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.domain.usecase.groupedusecases.GlobalUseCases
import com.gallerex.sdk.domain.usecase.groupedusecases.SmartFormUseCases
import com.gallerex.sdk.presentation.smartform.upload.DocumentUploadCoordinator
import kotlinx.coroutines.CoroutineScope

internal class UploadViewModelFactory : Function1<CoroutineScope, DocumentUploadCoordinator> {
    override fun invoke(scope: CoroutineScope) = DocumentUploadCoordinator(
        scope,
        DependencyContainer.smartFormUseCases.value as SmartFormUseCases,
        DependencyContainer.groupedUseCases.value as GlobalUseCases,
        DefaultUploadFunction.INSTANCE
    )

	companion object {
		val INSTANCE = UploadViewModelFactory()
	}
}
