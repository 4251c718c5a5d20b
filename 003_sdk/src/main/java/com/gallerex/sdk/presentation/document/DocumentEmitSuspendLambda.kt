/*
 * Reacts to each event of the document-type fetch for the country and document-type selector of
 * DocumentViewModel. Loading updates the selector state from the captured country inputs. Success
 * passes the fetched types to resolveDocumentTypes with those same inputs, and an error updates
 * the state with that error.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.CaptureComponent
import com.gallerex.sdk.common.ErrorState as CaptureErrorState
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class DocumentEmitSuspendLambda(
    private val viewModel: DocumentViewModel,
    private val country: Country?,
    private val countries: List<Country>?,
    private val issuingCountry: Country?,
    private val includeDocTypes: Boolean,
    private val showTypes: Boolean
) {
    /**
     * The current UI state is read before the event is inspected, so a null state throws for every
     * event type, not only for Loading.
     */
    suspend fun emit(event: CaptureComponent) {
        val uiState = this.viewModel.currentState()
            ?: throw IllegalArgumentException("Required value was null.")
        when (event) {
            is LoadingState -> {
                // With showTypes, the existing state is copied into the selection phase and keeps
                // its other fields. Without it, a new LOADING view data is built, so any field not
                // named here takes its default.
                val resultState = if (this.showTypes) {
                    uiState.copy(
                        phase = SelectionPhase.COUNTRY_AND_DOCTYPE_SELECTION,
                        unionCountries = this.countries,
                        selectedCountry = this.country,
                        suggestedCountry = this.issuingCountry,
                        isDocTypeFixed = this.includeDocTypes
                    )
                } else {
                    DocumentAndCountrySelectorViewData(
                        phase = SelectionPhase.LOADING,
                        unionCountries = this.countries,
                        selectedCountry = this.country,
                        suggestedCountry = this.issuingCountry,
                        isDocTypeFixed = this.includeDocTypes
                    )
                }
                BaseViewModel.updateState(this.viewModel, true, resultState)
            }
            is Success -> {
                // The cast only checks that data is a List; element types are not checked at
                // runtime, so a wrong element type fails later, where an item is read.
                this.viewModel.resolveDocumentTypes(
                    country = this.country,
                    countries = this.countries,
                    issuingCountry = this.issuingCountry,
                    includeDocTypes = this.includeDocTypes,
                    documentTypes = event.data as List<IdentityDocumentType>
                )
            }
            is CaptureErrorState -> {
                BaseViewModel.updateState(this.viewModel, false, error = event.error)
            }
        }
    }
}
