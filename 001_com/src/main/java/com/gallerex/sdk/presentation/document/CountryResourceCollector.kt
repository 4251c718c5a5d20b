/*
 * Handles each result of the document-type lookup for one selected country.
 * DocumentSelectionViewModel.updateSelection passes it to onEach with the values that call already
 * resolved. A loading result repeats updateSelection's interim state, success hands the types to
 * loadDocumentTypes, and failure ends loading with the error.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType

internal class CountryResourceCollector(
    private val viewModel: DocumentSelectionViewModel,
    private val country: Country,
    private val countries: List<Country>,
    private val fallbackCountry: Country,
    private val fromCache: Boolean,
    private val showSelection: Boolean
) : suspend (OperationResult<List<IdentityDocumentType>>) -> Unit {
    override suspend fun invoke(resource: OperationResult<List<IdentityDocumentType>>) {
        // Throws if no selector view data has been set; the view model seeds it in init.
        val current = requireNotNull(viewModel.currentState() as DocumentAndCountrySelectorViewData?)
        when (resource) {
            is LoadingState -> {
                // While the selection screen is already showing, keep it and drop stale contextual
                // options; otherwise replace the state with a fresh LOADING one.
                val next = if (showSelection) {
                    current.copy(
                        phase = DocumentStage.COUNTRY_AND_DOCTYPE_SELECTION,
                        unionCountries = countries,
                        selectedCountry = country,
                        suggestedCountry = fallbackCountry,
                        isCountryFixed = fromCache,
                        contextualOptions = null
                    )
                } else DocumentAndCountrySelectorViewData(
                    phase = DocumentStage.LOADING, unionCountries = countries, selectedCountry = country,
                    suggestedCountry = fallbackCountry, isCountryFixed = fromCache
                )
                viewModel.updateState(true, next)
            }
            is SuccessResult -> {
                val docs = resource.value
                // Empty lists, single types and contextual options are resolved there.
                viewModel.loadDocumentTypes(country, countries, fallbackCountry, fromCache, docs)
            }
            is ErrorResult -> {
                viewModel.updateState(false, error = resource.error)
            }
        }
    }
}
