/*
 * View model for the document stage that keeps the text input, loading and error values as Compose
 * state. Its init may prefill the input from autofill data. The companion exposes state accessors
 * plus navigateToStage, which rebuilds navigation arguments from saved state before moving to
 * document upload.
 */
package com.gallerex.sdk.presentation.document

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.DocumentStageNavigator
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.navigation.StageNavigator
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.Job

class DocumentStageViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {

    val inputText = mutableStateOf("")

    var collectJob: Job? = null
    val isLoading = mutableStateOf(false)

    /**
     * Same MutableState as isLoading, not a copy, so a write through either name is seen by both;
     * errorMessageState aliases errorState the same way.
     */
    val isLoadingState = isLoading
    val errorState = mutableStateOf(null)
    val errorMessageState = errorState

    companion object {
        @JvmStatic
        fun loadingStateOf(viewModel: DocumentStageViewModel) = viewModel.isLoading

        @JvmStatic
        fun errorStateOf(viewModel: DocumentStageViewModel) = viewModel.errorState

        @JvmStatic
        fun navigateToStage(viewModel: DocumentStageViewModel) {
            DocumentStageNavigator.navigateToDocumentUpload(
                navController(), SavedStateRestorer.restore(viewModel.savedStateHandle, DocumentStageNavigationData.serializer())
            )
        }
    }

    init {
        // Prefill needs a customer token and at least one pending stage with type "autofill" and
        // mode "standard". Otherwise, or when the autofill value is null, inputText keeps its
        // initial value.
        if (StageNavigator.customerToken != null) {
            val stages = StageNavigator.pendingStages
            if (!stages.isNullOrEmpty() && stages.any { it.type == "autofill" && it.mode == "standard" }) {
                val autofillData = DependencyContainer.globalUseCases.value.documentAutoFillData()?.value

                // Prefill the input with autofill data when it is available
                if (autofillData != null) {
                    inputText.value = autofillData
                }
            }

        }

    }
}
