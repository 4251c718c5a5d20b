/*
 * Drives the country and document-type selection screen. On creation it restores navigation data,
 * builds the allowed document types, and collects supported countries through
 * UnionCountriesProcessor. A chosen country goes to updateSelection, whose flow results reach
 * CountryResourceCollector and then loadDocumentTypes, which either shows options or navigates to
 * the document stage. All steps share one DocumentAndCountrySelectorViewData state through
 * BaseViewModel's updateState and currentState.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.usecase.document.CountryDocumentsUseCase
import com.gallerex.sdk.domain.usecase.document.supportedDocumentCountriesFlow
import com.gallerex.sdk.domain.usecase.document.SupportedDocumentTypesFlow
import com.gallerex.sdk.navigation.NavigationRouter
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.presentation.common.CommonError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DocumentSelectionViewModel(handle: SavedStateHandle) : BaseViewModel(handle) {
    private val documentOptionsUseCase: CountryDocumentsUseCase = UseCaseProvider.contextualDocumentOptionsUseCase.value
    /**
     * Deserialized from the saved-state handle; it is the template copied when navigating to the
     * document stage.
     */
    private val navigationData: DocumentStageNavigationData = SavedStateUtils.restoreState(handle, DocumentStageNavigationData.serializer())
    /**
     * LinkedHashSet keeps the incoming order and drops duplicates. When sortOrder exceeds 400,
     * types listed as previous in the session repository are removed, with nulls skipped.
     */
    private val identityDocumentTypes: LinkedHashSet<IdentityDocumentType> = LinkedHashSet(navigationData.document.identityDocumentTypesSet).apply {
        if (navigationData.document.sortOrder > 400) {
            (UseCaseProvider.documentStageUseCases.value.getPreviousDocumentTypes.sdkResultRepository as DocumentSessionRepository)
                .previousDocumentTypes.filterNotNull().forEach { this.remove(it) }
        }
    }
    /**
     * Detected once at construction and read by UnionCountriesProcessor to pick the suggested
     * country.
     */
    val defaultCountry: Country = UseCaseProvider.documentUseCases.value.detectCountryUseCase.detectCountry()
    /**
     * Holds the running document-type lookup so a new selection can cancel it.
     */
    private var countryJob: Job? = null

    init {
        // Seeds a LOADING state so the collectors, which read currentState() through
        // requireNotNull, find view data to copy.
        updateState(true, viewData = DocumentAndCountrySelectorViewData(phase = DocumentStage.LOADING, suggestedCountry = defaultCountry))

        // Collected in viewModelScope, so it stops when the view model is cleared.
        supportedDocumentCountriesFlow(identityDocumentTypes, UseCaseProvider.documentUseCases.value.countriesUseCase)
            .onEach(UnionCountriesProcessor(this))
            .launchIn(viewModelScope)
    }

    /**
     * Null countries or fallbackCountry fall back to the values already in the state. If the
     * selection screen is showing, it stays up with contextual options cleared; otherwise a fresh
     * LOADING state replaces it.
     */
    fun updateSelection(country: Country, fromCache: Boolean, countries: List<Country>?, fallbackCountry: Country?) {
        val s = requireNotNull(currentState() as DocumentAndCountrySelectorViewData?)
        val inputCountries = countries ?: s.unionCountries
        val fb = fallbackCountry ?: s.suggestedCountry
        val showSelectionUi = s.phase == DocumentStage.COUNTRY_AND_DOCTYPE_SELECTION
        val interim = if (showSelectionUi)
            s.copy(
                phase = DocumentStage.COUNTRY_AND_DOCTYPE_SELECTION,
                unionCountries = inputCountries,
                selectedCountry = country,
                suggestedCountry = fb,
                isCountryFixed = fromCache,
                contextualOptions = null
            ) else DocumentAndCountrySelectorViewData(
            phase = DocumentStage.LOADING, unionCountries = inputCountries,
            selectedCountry = country,
            suggestedCountry = fb,
            isCountryFixed = fromCache
        )
        updateState(true, interim)
        // Cancelling first keeps a slower lookup for an earlier country from overwriting the state
        // of the new one.
        countryJob?.cancel()
        // The wrapper flow collects the document-type flow into its own collector, and each result
        // goes to CountryResourceCollector with the values resolved above.
        countryJob = flow { SupportedDocumentTypesFlow(identityDocumentTypes, UseCaseProvider.documentUseCases.value.documentCountriesUseCase, country).collect(this) }
            .onEach(
                CountryResourceCollector(this, country, inputCountries, fb, fromCache, showSelectionUi)
            )
            .launchIn(viewModelScope)
    }

    /**
     * Called from CountryResourceCollector on success. For example, when only one country is
     * supported, UnionCountriesProcessor selects it with fromCache true. A single document type
     * here then gives FIXED_CHOICE_CONFIRMATION with both choices fixed and no navigation.
     */
    suspend fun loadDocumentTypes(country: Country, countries: List<Country>, fallbackCountry: Country, fromCache: Boolean, documentTypes: List<IdentityDocumentType>) {
        if (documentTypes.isEmpty()) {
            updateState(false, error = CommonError(GalleRexErrorCode.UnsupportedCountryTypeCombination, errorMessage = "COUNTRY UNSUPPORTED"))
            return
        }
        val array = documentTypes.toTypedArray()
        if (array.size == 1 && fromCache) {
            updateState(
                false, DocumentAndCountrySelectorViewData(
                    phase = DocumentStage.FIXED_CHOICE_CONFIRMATION, unionCountries = countries,
                    selectedCountry = country,
                    suggestedCountry = fallbackCountry,
                    identityDocumentTypesArray = array,
                    isCountryFixed = true,
                    isDocTypeFixed = true
                )
            )
        } else if (array.size == 1) {
            updateState(
                false, DocumentAndCountrySelectorViewData(
                    phase = DocumentStage.COUNTRY_AND_DOCTYPE_SELECTION, unionCountries = countries,
                    selectedCountry = country,
                    suggestedCountry = fallbackCountry,
                    identityDocumentTypesArray = array,
                    isCountryFixed = fromCache,
                    isDocTypeFixed = true
                )
            )
            navigateToDocumentStage(array.first(), country)  // Only one document type: go straight to the document stage.
        } else {
            updateState(
                false, DocumentAndCountrySelectorViewData(
                    phase = DocumentStage.COUNTRY_AND_DOCTYPE_SELECTION, unionCountries = countries,
                    selectedCountry = country, suggestedCountry = fallbackCountry,
                    identityDocumentTypesArray = array,
                    isCountryFixed = fromCache
                )
            )
            // The selection state is set first; contextual options are added in a second update
            // only when the use case returns non-null.
            documentOptionsUseCase.getContextualizedDocuments(country, documentTypes)
                ?.let {
                    updateState(
                        false, DocumentAndCountrySelectorViewData(
                            phase = DocumentStage.COUNTRY_AND_DOCTYPE_SELECTION, unionCountries = countries,
                            selectedCountry = country,
                            suggestedCountry = fallbackCountry,
                            identityDocumentTypesArray = array,
                            isCountryFixed = fromCache,
                            contextualOptions = it
                        )
                    )
                }
        }
    }

    fun navigateToDocumentStage(documentType: IdentityDocumentType, selectedCountry: Country) {
        val navController = navHostController()
        // The restored navigation data is copied with the chosen type and country, leaving the
        // saved template unchanged.
        navigationData.copy(identityDocumentType = documentType, selectedCountry = selectedCountry).also {
            NavigationRouter.navigateByCaptureMode(navController, it)
        }
    }

    /**
     * Returns null when no state has been set.
     */
    fun getViewData() = currentState() as DocumentAndCountrySelectorViewData?
}
