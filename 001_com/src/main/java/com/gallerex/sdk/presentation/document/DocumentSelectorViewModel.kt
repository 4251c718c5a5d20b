/*
 * Supplies the state for the document selector screen. It restores the navigation arguments and
 * derives the document types, dropping types already used earlier when the stage's sortOrder is
 * above 400. It publishes those types at once as the fallback state. It then resolves a country in
 * a coroutine and asks the contextual use case for options, replacing the state only when a
 * non-null result comes back.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

internal class DocumentSelectorViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    private val contextualDocumentOptionsUseCase = UseCaseProvider.contextualDocumentOptionsUseCase.value
    private val getCurrentCountryUseCase = UseCaseProvider.documentUseCases.value.detectCountryUseCase
    val arguments = SavedStateUtils.restoreState(savedStateHandle, DocumentStageNavigationData.serializer())
    /**
     * apply works on the set held by arguments and removes the previous types from it in place. If
     * the result repository is not a DocumentSessionRepository, nothing is removed.
     */
    val documentTypes = arguments.document.identityDocumentTypesSet.apply {
        // The filter applies only above 400: a sortOrder of 401 removes earlier types, while 400
        // keeps them all.
        if (arguments.document.sortOrder > 400) {
            UseCaseProvider
                .getDocumentStageUseCases()
                .getPreviousDocumentTypes.sdkResultRepository.let { (it as? DocumentSessionRepository)?.previousDocumentTypes.orEmpty() }
                .forEach { previousDocumentTypes ->
                    (this as MutableCollection<IdentityDocumentType>).remove(previousDocumentTypes)
                }
        }
    }.toTypedArray()

    /**
     * The state is set before the coroutine starts, with contextualOptions null, so the screen
     * shows the fallback cards until options load.
     */
    init {
        updateState(
            isLoading = false,
            viewData = DocumentSelectorViewData(
                identityDocumentTypesArray = documentTypes,
                contextualOptions = null
            )
        )
        viewModelScope.launch {
            // Use the preselected country, or the detected one when none was selected
            val country = (arguments.selectedCountry.takeIf { it != Country.UNSPECIFIED })
                ?: getCurrentCountryUseCase.detectCountry()
            val fallbackList: List<IdentityDocumentType> = documentTypes.toList()

            // A null result leaves the initial fallback state in place; no error or loading state
            // is set.
            contextualDocumentOptionsUseCase.getContextualizedDocuments(country, fallbackList)?.let {
                updateState(
                    isLoading = false,
                    viewData = DocumentSelectorViewData(documentTypes, it)
                )
            }
        }
    }
}
