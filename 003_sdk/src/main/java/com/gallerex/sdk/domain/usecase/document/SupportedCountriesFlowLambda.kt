/*
 * Flow body that reports which of the given countries support a document type. It emits a loading
 * state, reads the supported countries on the IO dispatcher via SupportedDocumentKeysLambda, then
 * emits a success or an error state.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.ErrorState
import com.gallerex.sdk.common.Success
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.toErrorState
import com.gallerex.sdk.common.DocumentTypeMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import java.util.EnumSet

internal class SupportedCountriesFlowLambda(
    private val owner: SupportedDocumentsSettingsUseCase,
    private val documentType: DocumentType2,
    private val countryList: List<Country>,
) : suspend (FlowCollector<CommonState<List<Country>>>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<CommonState<List<Country>>>) {

        p1.emit(LoadingState())
        try {
            //Call use case
            withContext(Dispatchers.IO, SupportedDocumentKeysLambda(owner, documentType))
                ?.filter { countryList.contains(it) }
                ?.let { filteredList ->
                    if (filteredList.isEmpty()) {
                        // When none of the supported countries is in countryList, every Country
                        // enum value is emitted instead; for example, supported [X] with
                        // countryList [Y] gives all countries.
                        p1.emit(Success(EnumSet.allOf(Country::class.java).toList()))
                    } else {
                        p1.emit(Success(filteredList))
                    }
                } ?: let {
                // A null lookup, such as an unhandled document type or missing settings, is
                // reported as a connectivity error.
                val error = CommonError(
                    apiErrorCode = GalleRexErrorCode.Connectivity,
                    apiErrorMessage = "EMPTY LIST"
                )

                p1.emit(ErrorState(error, null))
            }

        } catch (e: Exception) {
            // Any exception is logged and turned into an error state rather than failing the flow.
            DocumentTypeMapper.logException(e)
            val errorState = e.toErrorState(null)
            p1.emit(ErrorState(error = errorState, null))
        }
    }
}
