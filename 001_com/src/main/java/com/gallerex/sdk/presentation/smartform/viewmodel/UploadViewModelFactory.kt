/*
 * Creates a DocumentUploadCoordinator for the given scope. On each call it reads the smart form
 * and document use cases from UseCaseProvider and passes SdkDependencyFactory as the provider of
 * the application context.
 */
package com.gallerex.sdk.presentation.smartform.viewmodel

import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.presentation.smartform.upload.DocumentUploadCoordinator
import kotlinx.coroutines.CoroutineScope

internal object UploadViewModelFactory : (CoroutineScope) -> DocumentUploadCoordinator {
    override fun invoke(scope: CoroutineScope): DocumentUploadCoordinator =
        DocumentUploadCoordinator(
            scope,
            smartFormUseCases = UseCaseProvider.smartFormUseCases.value,
            documentUseCases = UseCaseProvider.documentUseCases.value,
            appContextProvider = SdkDependencyFactory
        )
}
