/*
 * Builds the guidance screen's initial state from capture history. The last recorded identity
 * document type is mapped to its display string resource and stored as view data through the base
 * class's updateState.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.data.local.repository.ResultRepositoryImpl
import com.gallerex.sdk.di.DependencyContainer
import com.gallerex.sdk.presentation.common.BaseViewModel

class MultiDocumentStageCaptureGuidanceViewModel(
    savedStateHandle: SavedStateHandle
): BaseViewModel(savedStateHandle) {

    init {
        // The cast throws a ClassCastException if the container's result repository is not a
        // ResultRepositoryImpl.
        val history =
            (DependencyContainer
                .groupedUseCases
                .value.resultUseCase.repository as ResultRepositoryImpl).history

        // An empty history gives null here. That leaves previousDocumentTypeNameId null, which the
        // view turns into 0 and then into the default title.
        val identityDocumentType: IdentityDocumentType? = history.lastOrNull()

        val identityDocumentNameId: Int? = identityDocumentType?.let {
            // This when has no else branch, so a new document type must get a mapping here.
            when(it) {
                is IdentityDocumentType.NationalIdentityCard -> R.string.cc_national_identity_card
                is IdentityDocumentType.Passport -> R.string.cc_passport
                is IdentityDocumentType.DrivingLicence -> R.string.cc_driving_license
                is IdentityDocumentType.ResidencePermit -> R.string.cc_residence_permit
            }
        }

        val viewData = MultiDocumentStageCaptureGuidanceViewData(
            previousDocumentTypeNameId = identityDocumentNameId
        )

        updateState(viewData = viewData)
    }
}
