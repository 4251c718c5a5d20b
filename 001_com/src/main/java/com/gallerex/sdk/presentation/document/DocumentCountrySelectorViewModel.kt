/*
 * Builds the state for the document country selector. At creation it restores the document stage
 * navigation arguments, reads the default country and, when a document type was passed, subscribes
 * to the countries supported for that type. Each emitted resource goes through
 * processCountriesList, which turns loading, success and error into calls to updateState. The
 * subscription is launched in viewModelScope, so it is cancelled together with the view model.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Resource
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.country.CountrySelectorData
import java.util.EnumSet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DocumentCountrySelectorViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel(savedStateHandle) {
    val navigationArgs: DocumentStageNavigationData
    val country: Country
    val documentTypeName: String

    init {
        // Must run first: the document type, the label and the countries request below all read
        // these restored arguments.
        navigationArgs = SavedStateUtils.restoreState(savedStateHandle, DocumentStageNavigationData.serializer())
        val useCases = UseCaseProvider.lazyDocumentUseCases.value
        country = useCases.defaultCountryUseCase.getDefaultCountry()
        val identityDocumentType = navigationArgs.identityDocumentType
        // Label handed to the selector with the country list. Any type not matched above,
        // including a null type, falls to "Other".
        documentTypeName = when (identityDocumentType) {
            is IdentityDocumentType.Passport -> "Passport"
            is IdentityDocumentType.DrivingLicence -> "Driving Licence"
            is IdentityDocumentType.ResidencePermit -> "Residence Permit"
            is IdentityDocumentType.NationalIdentityCard -> "Identity Card"
            else -> "Other"
        }
        // Without a document type no countries request is made, so this class never updates the
        // state.
        if (identityDocumentType != null) {
            useCases.supportedCountriesUseCase(
                documentType = when (identityDocumentType) {
                    is IdentityDocumentType.Passport -> DocumentKind.PASSPORT
                    is IdentityDocumentType.DrivingLicence -> DocumentKind.DRIVING_LICENSE
                    is IdentityDocumentType.ResidencePermit -> DocumentKind.RESIDENCE_PERMIT
                    is IdentityDocumentType.NationalIdentityCard -> DocumentKind.NATIONAL_IDENTITY_CARD
                },
                filter = when (identityDocumentType.countrySet.size) {
                    // An empty country set means no restriction, so every Country enum value
                    // becomes the filter. For example, a passport type with an empty set sends all
                    // entries, while a set of two countries sends only those two.
                    0 -> EnumSet.allOf(Country::class.java).toList()
                    else -> identityDocumentType.countrySet.toList()
                }
            ).onEach(::processCountriesList).launchIn(viewModelScope)
        }
    }

    /**
     * Loading only raises isLoading; success clears it and builds the selector data; an error
     * clears it and stores the error the view shows.
     */
    private fun processCountriesList(value: Resource<List<Country>>) {
        when (value) {
            is LoadingState -> updateState(isLoading = true)

            is SuccessResult -> {
                val countryList = value.data
                updateState(
                    isLoading = false,
                    countrySelectorData = CountrySelectorData(
                        countryList = countryList, selectedCountry = when {
                            // The default country is preselected only if the supported list
                            // contains it; otherwise the selector starts on UNSPECIFIED.
                            countryList.contains(country) -> country
                            else -> Country.UNSPECIFIED
                        }, documentTypeName = documentTypeName
                    )
                )
            }

            is ErrorResult -> updateState(isLoading = false, error = value.error)

        }
    }
}
