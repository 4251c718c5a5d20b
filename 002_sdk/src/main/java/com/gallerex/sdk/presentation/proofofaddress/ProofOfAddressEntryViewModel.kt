/*
 * Reads the proof-of-address navigation arguments and the selected country when the entry screen's
 * view model is created. Only when the document type is a driving licence used as proof of address
 * does it load the driving-licence country list. That list is filtered to the type's own country
 * set and is collected into a collector for as long as the view model scope lives.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.data.remote.model.DocumentType
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.navigation.ProofOfAddressArgs
import com.gallerex.sdk.navigation.decodeArgs
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ProofOfAddressEntryViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    internal val navArgs: ProofOfAddressArgs = savedStateHandle.decodeArgs(ProofOfAddressArgs.serializer())
    private val country: Country = AppDependencies.documentSelectionUseCases.countryUseCase()

    init {
        if (navArgs.documentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
            AppDependencies.documentSelectionUseCases.documentCountriesUseCase(
                documentType = DocumentType.DRIVING_LICENSE,
                filter = (navArgs.documentType as ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument).countrySet.toList()
            ).onEach(DocumentCountriesCollector(this)::invoke).launchIn(viewModelScope)
        }
    }

    companion object {
        /**
         * Readable from anywhere but settable only within the module.
         */
        var instanceCount = 0
            internal set
    }
}
