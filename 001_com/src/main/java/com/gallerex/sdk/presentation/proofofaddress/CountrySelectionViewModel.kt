package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads the countries offered for the proof-of-address document chosen on the previous step.
 */
class CountrySelectionViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    val navigationData: ProofOfAddressStageNavigationData
    val country: Country

    init {
        navigationData = SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer())

        val countryUseCases = UseCaseProvider.lazyDocumentUseCases
        // Read once at start; the countries result later checks it against the supported list.
        country = countryUseCases.value.defaultCountryUseCase.getDefaultCountry()

        // Countries are fetched only for a driving licence used as proof of address; for other
        // types nothing is loaded and the state stays as it started.
        if (navigationData.proofOfAddressDocumentType != null &&
            navigationData.proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument
        ) {
            // The licence's own country set limits the supported-country query.
            countryUseCases.value.supportedCountriesUseCase(
                DocumentKind.DRIVING_LICENSE,
                navigationData.proofOfAddressDocumentType.countrySet.toList(),
            )
                .onEach(ProcessCountriesListReference(this@CountrySelectionViewModel))
                .launchIn(viewModelScope)
        }
    }
}
