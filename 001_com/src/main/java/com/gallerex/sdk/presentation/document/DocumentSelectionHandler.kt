/*
 * Turns a tapped index into navigation: it finds a document type for that index and navigates with
 * the view model's arguments copied with that type.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.navigation.NavigationRouter
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.document.DocumentSelectorViewData
import com.gallerex.sdk.presentation.document.DocumentSelectorViewModel

internal class DocumentSelectionHandler(
    val viewModel: DocumentSelectorViewModel,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // Prefer the option shown on screen, fall back to the configured document types
        val selectedDocType = (viewModel.currentState() as DocumentSelectorViewData?)
            ?.contextualOptions?.getOrNull(index)?.identity
            ?: viewModel.documentTypes.getOrNull(index)

        // A null state or a short options list falls back to documentTypes; index 3 with two
        // entries in each yields null, so nothing navigates.
        selectedDocType?.let {
            NavigationRouter.navigateWithSelection(
                BaseViewModel.navController(),
                viewModel.arguments.copy(identityDocumentType = it),
            )
        }
    }
}
