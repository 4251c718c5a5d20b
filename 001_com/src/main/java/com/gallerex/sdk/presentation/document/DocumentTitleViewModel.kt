package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Supplies the capture guidance screen with the name of the most recently recorded document type,
 * if any.
 */
internal class DocumentTitleViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {
    init {
        // Only the last recorded type is used; an empty list yields null.
        val previousType: IdentityDocumentType? =
            RepositoryModule.sdkResultRepository.history
                .lastOrNull()
        val previousDocumentTypeNameId: Int? = when (previousType) {
            is IdentityDocumentType.DrivingLicence -> com.gallerex.sdk.R.string.cc_driving_license
            is IdentityDocumentType.NationalIdentityCard -> com.gallerex.sdk.R.string.cc_national_identity_card
            is IdentityDocumentType.Passport -> com.gallerex.sdk.R.string.cc_passport
            is IdentityDocumentType.ResidencePermit -> com.gallerex.sdk.R.string.cc_residence_permit
            // No previous type leaves the name id null, so the view data carries no name.
            null -> null
        }
        updateState(
            viewData = MultiDocumentStageCaptureGuidanceViewData(previousDocumentTypeNameId = previousDocumentTypeNameId),
        )
    }
}
