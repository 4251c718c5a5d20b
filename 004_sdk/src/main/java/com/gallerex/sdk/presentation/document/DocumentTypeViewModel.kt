/*
 * Builds the first view state of the document type screen from the document type stored last in
 * the capture repository. That type is mapped to its string resource and passed as the success
 * state of setLoading, so the screen can show the recent type while loading.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.local.repository.CaptureRepository
import com.gallerex.sdk.di.AppDependencies
import com.gallerex.sdk.presentation.common.BaseViewModel

internal class DocumentTypeViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {
    init {
        val recentDocType =
            (AppDependencies.documentUseCases.value.getRecentDocumentTypes.repository as CaptureRepository)
                .documentTypes
                .lastOrNull()

        // The value is null when no document type has been stored yet, and then the state gets no
        // label. The when needs no else because it lists all four IdentityDocumentType subtypes.
        val loadingText =
            recentDocType?.let {
                when (it) {
                    is IdentityDocumentType.NationalIdentityCard -> R.string.cc_national_identity_card
                    is IdentityDocumentType.DrivingLicence -> R.string.cc_driving_license
                    is IdentityDocumentType.Passport -> R.string.cc_passport
                    is IdentityDocumentType.ResidencePermit -> R.string.cc_residence_permit
                }
            }

        setLoading(successState = DocumentTypeViewState(loadingText))
    }
}
