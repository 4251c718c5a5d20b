/*
 * Reacts to each emission of the supported-countries flow started in DocumentSelectionViewModel's
 * init, turning it into view state or a country selection. An empty list is an error, one country
 * is selected at once, and several countries open the selection screen.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.common.CommonError

internal class UnionCountriesProcessor(
    private val receiver: DocumentSelectionViewModel
) : suspend (OperationResult<List<Country>>) -> Unit {
    override suspend fun invoke(it: OperationResult<List<Country>>) {
        when (it) {
            is LoadingState -> {
                // Keeps existing fields and only switches the phase back to LOADING.
                val current = requireNotNull(receiver.currentState() as DocumentAndCountrySelectorViewData?)
                receiver.updateState(true, current.copy(phase = DocumentStage.LOADING))
            }

            is SuccessResult -> {
                val list = it.value
                if (list.isEmpty()) {
                    receiver.updateState(false, error = CommonError(GalleRexErrorCode.UnsupportedCountryTypeCombination, errorMessage = "COUNTRY UNSUPPORTED"))
                } else {
                    // The detected country is suggested only if it is supported. For example, a
                    // detected country absent from the list gives Country.UNSPECIFIED.
                    val suggested = if (list.contains(receiver.defaultCountry)) receiver.defaultCountry else Country.UNSPECIFIED
                    if (list.size == 1) {
                        // Immediately fetch types for the sole country
                        receiver.updateSelection(list.first(), true, list, suggested)
                    } else {
                        receiver.updateState(false, DocumentAndCountrySelectorViewData(phase = DocumentStage.COUNTRY_AND_DOCTYPE_SELECTION, unionCountries = list, suggestedCountry = suggested))
                    }
                }
            }

            is ErrorResult -> {
                // Loading is cleared and the error passed through unchanged.
                receiver.updateState(false, error = it.error)
            }
        }
    }
}
