/*
 * Maps a document kind and country to a capture scheme and wraps it in an OperationResult.
 * Passports and the number, tax, bill and statement kinds get one of two fixed shared schemes,
 * ignoring country. Driving licences, ID cards and residence permits are read from the settings
 * repository through SupportedDocumentsRepositoryImpl. Kinds not listed fail with
 * UnsupportedDocumentType, and a null lookup fails with UnsupportedCountryTypeCombination.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.ErrorResult
import com.gallerex.sdk.common.OperationResult
import com.gallerex.sdk.common.SuccessResult
import com.gallerex.sdk.common.data.GalleRexErrorCode
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentKind
import com.gallerex.sdk.data.remote.repository.SupportedDocumentsRepositoryImpl
import com.gallerex.sdk.domain.model.SupportedDocumentScheme
import com.gallerex.sdk.domain.repository.SupportedDocumentsSettingsRepository
import com.gallerex.sdk.presentation.common.CommonError

class ResolveDocumentSchemeUseCase(
    private val supportedDocumentsSettingsRepository: SupportedDocumentsSettingsRepository
) {

    suspend fun resolveScheme(
        documentType: DocumentKind,
        country: Country
    ): OperationResult<SupportedDocumentScheme> {

        val scheme: SupportedDocumentScheme? = when (documentType) {

            // Its faceOnFront=true is the flag AnalyzerFactory reads to enable detection for any
            // kind resolved to this scheme.
            DocumentKind.PASSPORT -> PERMISSIVE_SCHEME

            // Scheme is looked up per country in the supported documents settings
            DocumentKind.DRIVING_LICENSE -> (supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getDocumentsForCountry(
                country
            )


            // Number-type and tax documents use the restrictive scheme: one side, no face expected.
            DocumentKind.NATIONAL_INSURANCE_NUMBER,
            DocumentKind.SOCIAL_SECURITY_NUMBER,
            DocumentKind.TAX_DOCUMENT -> RESTRICTIVE_SCHEME

            // ID cards and residence permits read their own lists, so a country missing from the list
            // yields null and then an error.
            DocumentKind.NATIONAL_IDENTITY_CARD -> (supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getCachedDocumentsForCountry(
                country
            )

            DocumentKind.RESIDENCE_PERMIT -> (supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getDocumentTypes()[country]

            // Like the number-type kinds, bills and statements ignore country and always succeed
            // with the restrictive scheme.
            DocumentKind.UTILITY_BILL -> RESTRICTIVE_SCHEME

            DocumentKind.BANK_STATEMENT -> RESTRICTIVE_SCHEME

            else -> return ErrorResult(
                CommonError(
                    errorCode = GalleRexErrorCode.UnsupportedDocumentType,
                    errorMessage = "DOCUMENT UNSUPPORTED"
                ),
                null
            )
        }

        // Only the three lookup kinds can reach null here. For example, a residence permit for a
        // country with no map entry ends as UnsupportedCountryTypeCombination.
        return if (scheme != null) {
            SuccessResult(scheme)
        } else {
            ErrorResult(
                CommonError(
                    errorCode = GalleRexErrorCode.UnsupportedCountryTypeCombination,
                    errorMessage = "COUNTRY UNSUPPORTED"
                ),
                null
            )
        }
    }

    /**
     * Both shared schemes expect a single side and differ only in faceOnFront.
     */
    companion object {
        private val PERMISSIVE_SCHEME =
            SupportedDocumentScheme(twoSidesExpected = false, faceOnFront = true)

        private val RESTRICTIVE_SCHEME =
            SupportedDocumentScheme(twoSidesExpected = false, faceOnFront = false)
    }
}
