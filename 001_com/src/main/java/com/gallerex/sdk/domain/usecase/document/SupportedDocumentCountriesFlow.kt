/*
 * Builds the union of countries that support any of the given document types. It emits
 * LoadingState first, then a success list or a mapped error.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.ErrorLogger
import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.LoadingState
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.presentation.common.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.EnumSet
import java.util.LinkedHashSet

fun supportedDocumentCountriesFlow(
    documentTypes: LinkedHashSet<IdentityDocumentType>,
    useCase: SupportedCountriesUseCase
): Flow<OperationResult<List<Country>>> = flow {

    emit(LoadingState())

    // An empty request succeeds with an empty list and never calls the resolver.
    if (documentTypes.isEmpty()) {
        emit(SuccessResult(emptyList()))
        return@flow
    }

    val countries: List<Country> = try {

        // EnumSet drops countries repeated across types and iterates in Country declaration order.
        // For example, results [B, A] and [A], with A declared first, give [A, B].
        val supportedCountries =
            EnumSet.noneOf(Country::class.java)

        documentTypes.forEach { type ->
            supportedCountries.addAll(
                useCase.supportedDocumentCountriesResolver
                    .getSupportedDocumentTypes(type)
            )
        }

        supportedCountries.toList()

    } catch (e: Exception) {
        ErrorLogger.log(e)
        // A failure on any type discards the countries gathered so far. Returning here stops the
        // success emission.
        emit(ErrorResult(ErrorMapper.mapException(e, null), null))
        return@flow
    }

    emit(SuccessResult(countries))
}
