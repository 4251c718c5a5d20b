/*
 * Streams the countries offered for one document kind as UI states: loading first, then either a
 * success list or an error. The candidate countries are the keys of one repository map chosen by
 * the kind's ordinal, read on the IO dispatcher and then narrowed by the caller's country filter.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.repository.SupportedDocumentsRepositoryImpl
import com.gallerex.sdk.presentation.common.CommonError
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import java.util.EnumSet

class SupportedCountriesFlow(private val settingsUseCase: SupportedDocumentsSettingsUseCase, private val documentType: DocumentKind, private val countryFilter: List<Country>) {

    fun asFlow(): Flow<UIState> = flow {
        emit(LoadingState())
        try {
            val countryList = withContext(Dispatchers.IO) {
                // selected by the position of the document kind
                when (documentType.ordinal) {
                    // Ordinals 0, 1, 6 and 9 read the country, document, driving-license and
                    // document-auth maps; any other ordinal gives null and ends in the error
                    // branch. A repository that is not SupportedDocumentsRepositoryImpl makes the
                    // cast throw, which is caught below.
                    0 -> (settingsUseCase.settingsRepository as SupportedDocumentsRepositoryImpl).getCountryMap()?.keys?.toList()
                    1 -> (settingsUseCase.settingsRepository as SupportedDocumentsRepositoryImpl).getDocumentMap()?.keys?.toList()
                    6 -> (settingsUseCase.settingsRepository as SupportedDocumentsRepositoryImpl).getDrivingLicenseMap()?.keys?.toList()
                    9 -> (settingsUseCase.settingsRepository as SupportedDocumentsRepositoryImpl).getDocumentAuthMap()?.keys?.toList()
                    else -> null
                }
            }

            // An empty countryFilter removes every key; a key that is not a Country makes the cast
            // throw.
            val list = countryList?.filter { return@filter countryFilter.contains(it as Country) }

            when (list != null) {
                // An empty list after filtering falls back to every Country constant, ignoring the
                // filter.
                true -> emit(
                    if (list.isEmpty()) SuccessResult(EnumSet.allOf(Country::class.java).toList()) else SuccessResult(list),
                )

                // A null list, from an unknown kind or a missing map, is reported as a
                // connectivity error.
                false -> emit(ErrorResult(CommonError(GalleRexErrorCode.Connectivity, message = "EMPTY LIST"), null))
            }
        } catch (e: Exception) {
            // The exception is logged, mapped and emitted as an error state, and the flow then
            // completes without rethrowing.
            ErrorLogger.log(e)
            emit(
                ErrorResult(
                    ErrorMapper.mapException(e, null),
                    null,
                ),
            )
        }
    }
}
