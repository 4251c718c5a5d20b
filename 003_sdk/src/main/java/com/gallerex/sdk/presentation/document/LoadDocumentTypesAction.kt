/*
 * Chooses a country and asks the contextual options use case for the document types that the view
 * model can resolve there. When options come back, it stores them with the raw types as the
 * selector's loaded state.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.data.Country

internal suspend fun LoadDocumentTypesAction(viewModel: DocumentSelectorViewModel) {
    // Use the country from the navigation args, or the current country if none was given.
    val country = viewModel.navArgs.country
            .takeIf { it != Country.UNSPECIFIED }
            ?: viewModel.getCurrentCountryUseCase()

    // If the use case returns null, the state is not updated at all, so isLoading and data keep
    // their previous values.
    viewModel.contextualDocumentOptionsUseCase.getDocumentTypes(
            country = country,
            resolvableIdentityDocumentTypes = viewModel.identityDocumentTypes.toList(),
    )?.let { contextualOptions ->
        viewModel.updateState(
            isLoading = false,
            data = DocumentTypesState(
                identityDocumentTypes = viewModel.identityDocumentTypes,
                contextualOptions = contextualOptions,
            ))
    }
}
