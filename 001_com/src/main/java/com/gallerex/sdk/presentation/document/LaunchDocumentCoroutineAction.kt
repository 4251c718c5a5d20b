/*
 * Callback that launches navigateToDocumentStageCoroutine in the view model's scope, tying its
 * lifetime to the view model.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class LaunchDocumentCoroutineAction(
    private val viewModel: DocumentStageViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { navigateToDocumentStageCoroutine(viewModel) }
    }
}
