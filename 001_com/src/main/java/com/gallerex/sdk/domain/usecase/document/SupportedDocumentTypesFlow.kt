/*
 * Narrows an ordered set of identity document types to those usable in one country and reports the
 * outcome to a FlowCollector as loading, then success or error. For each type, the country list
 * comes from the resolver held by SupportedDocumentCountriesUseCase.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.Result
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.FlowCollector

// Emits the document types whose supported countries include the selected country.
class SupportedDocumentTypesFlow(
    private val documentTypes: LinkedHashSet<IdentityDocumentType>,
    private val countriesUseCase: SupportedDocumentCountriesUseCase,
    private val selectedCountry: Country
) {

    suspend fun collect(collector: FlowCollector<Result<List<IdentityDocumentType>>>) {
        // Loading goes out first, so the collector sees it even when the set is empty or a lookup
        // throws.
        collector.emit(LoadingState())
        try {
            // An empty set yields an empty success without calling the resolver.
            if (documentTypes.isEmpty()) {
                collector.emit(SuccessResult(emptyList()))
                return
            }
            val supported = ArrayList<IdentityDocumentType>()
            // Set order is kept: for types [A, B, C] where only A and C list the country, the
            // result is [A, C].
            for (type in documentTypes) {
                val supportedCountries = countriesUseCase.supportedDocumentCountriesResolver.getSupportedDocumentTypes(type)
                if (supportedCountries.contains(selectedCountry)) {
                    supported.add(type)
                }
            }
            collector.emit(SuccessResult(supported))
        } catch (e: Exception) {
            ErrorLogger.log(e)
            collector.emit(ErrorResult(ErrorMapper.mapException(e, null), null))
        }
    }
}
