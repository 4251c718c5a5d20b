/*
 * Private composable that renders DocumentSelectorScreen, passing the screen state, the nullable
 * document as selectedDocument, the enabled flag, callbacks and actions unchanged.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.Composable
import com.gallerex.sdk.domain.model.DocumentModel

@Composable
private fun Content(
    screenState: DocumentAndCountrySelectorViewState,
    document: DocumentModel?,
    enabled: Boolean,
    callbacks: Callbacks,
    actions: Actions,
) {
    DocumentSelectorScreen(
        screenState = screenState,
        selectedDocument = document,
        enabled = enabled,
        callbacks = callbacks,
        actions = actions,
    )
}
