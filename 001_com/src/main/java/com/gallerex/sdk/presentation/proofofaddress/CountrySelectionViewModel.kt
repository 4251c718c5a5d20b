/*
 * Restores the proof-of-address navigation data and detects a country to suggest. Only when the
 * document type is a driving licence used as proof of address does it start loading the countries
 * that support that licence; for any other type no list is loaded here. Each emission goes to
 * ProcessCountriesListReference, which reads navigationData and country from this view model. Both
 * are therefore assigned before the flow is launched, and collection ends when viewModelScope is
 * cleared.
 */
package com.gallerex.sdk.presentation.proofofaddress

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.domain.usecase.common.DetectCountryUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedCountriesUseCase
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentsUseCase
import com.gallerex.sdk.domain.usecase.document.supportedDocumentCountriesFlow
import com.gallerex.sdk.navigation.ProofOfAddressStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CountrySelectionViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    val navigationData: ProofOfAddressStageNavigationData
    val country: Country

    init {
        navigationData = SavedStateUtils.restoreState(savedStateHandle, ProofOfAddressStageNavigationData.serializer())

        val countryUseCases = SupportedCountriesUseCase(SupportedDocumentsUseCase(RepositoryModule.supportedDocumentsRepository))
        country = DetectCountryUseCase().detectCountry()

        // The null check is already implied by the is-check; together they select only the
        // driving-licence type, whose countrySet becomes the single entry of the identity document
        // set below.
        if (navigationData.proofOfAddressDocumentType != null &&
            navigationData.proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument
        ) {
            supportedDocumentCountriesFlow(
                linkedSetOf<IdentityDocumentType>(IdentityDocumentType.DrivingLicence(navigationData.proofOfAddressDocumentType.countrySet)),
                countryUseCases,
            )
                .onEach(ProcessCountriesListReference(this@CountrySelectionViewModel))
                .launchIn(viewModelScope)
        }
    }
}
