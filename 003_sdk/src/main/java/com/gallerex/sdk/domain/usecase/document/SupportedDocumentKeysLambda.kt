/*
 * Looks up the countries supported for a document type by taking the keys of the matching settings
 * map from the owner's repository. It runs as the block of a withContext call and returns those
 * keys as a list.
 */
package com.gallerex.sdk.domain.usecase.document

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.DocumentType2
import com.gallerex.sdk.data.remote.repository.SupportedDocumentsRepositoryImpl
import kotlinx.coroutines.CoroutineScope

internal class SupportedDocumentKeysLambda(
    private val owner: SupportedDocumentsSettingsUseCase,
    private val documentType: DocumentType2,
) :
    suspend (CoroutineScope) -> List<Country>? {
    override suspend fun invoke(p1: CoroutineScope): List<Country>? {

        // Each branch casts the repository to SupportedDocumentsRepositoryImpl, which throws for
        // other implementations; types without a branch, or missing settings, give null.
        return when (documentType) {
            DocumentType2.PASSPORT -> (owner.supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getPassportSettings()?.keys?.toList()
            DocumentType2.DRIVING_LICENCE -> (owner.supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getDrivingLicenseSettings()?.keys?.toList()
            DocumentType2.NATIONAL_ID_CARD -> (owner.supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getNationalIdCardSettings()?.keys?.toList()
            DocumentType2.RESIDENCE_PERMIT -> (owner.supportedDocumentsSettingsRepository as SupportedDocumentsRepositoryImpl).getResidencePermitSettings()?.keys?.toList()
            else -> null
        }
    }
}
