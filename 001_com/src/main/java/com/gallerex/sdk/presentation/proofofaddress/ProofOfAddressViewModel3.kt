/*
 * View model for the document selector stage. It restores its navigation args from the saved state
 * and derives the array of allowed document types. On creation it publishes selector data with no
 * contextual options, then launches LoadDocumentTypesCoroutine to fill them in.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.usecase.common.DetectCountryUseCase
import com.gallerex.sdk.domain.usecase.document.CountryDocumentsUseCase
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.launch

class ProofOfAddressViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    internal val contextualDocumentOptionsUseCase: CountryDocumentsUseCase = CountryDocumentsUseCase(RepositoryModule.contextualizationRepository)
    val getCurrentCountryUseCase: DetectCountryUseCase = DetectCountryUseCase()

    /**
     * Initialized before documentTypes and the init block, both of which read it.
     */
    val args: ProofOfAddressStageNavigationData = SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer())
    val documentTypes = args.proofOfAddress.proofOfAddressDocumentTypesSet.toTypedArray()

    /**
     * The initial state is set synchronously, so the selector can render before the options load.
     */
    init {
        setState(
            false,
            viewData = ProofOfAddressDocumentSelectorViewData(documentTypes,null)
        )
        viewModelScope.launch {
            LoadDocumentTypesCoroutine(this@ProofOfAddressViewModel).invoke()
        }
    }


}
