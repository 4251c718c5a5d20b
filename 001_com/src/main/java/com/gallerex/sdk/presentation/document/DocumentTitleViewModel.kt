/*
 * Backs the screen shown before a later document stage. On creation it takes the last document
 * type from the SDK result history and stores that type's display-name string resource in the view
 * data. navigateNext restores the stage navigation data from saved state and picks the route into
 * capture.
 */
package com.gallerex.sdk.presentation.document

import androidx.lifecycle.SavedStateHandle
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.di.RepositoryModule
import com.gallerex.sdk.presentation.common.BaseViewModel
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.navigation.DocumentAndCountrySelector
import com.gallerex.sdk.navigation.DocumentCaptureGuidanceFront
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.NavigationRouter
import com.gallerex.sdk.navigation.SavedStateUtils
import com.gallerex.sdk.navigation.isSingleCountry

internal class DocumentTitleViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {
    init {
        val previousType: IdentityDocumentType? =
            RepositoryModule.sdkResultRepository.history
                .lastOrNull()
        // The when covers the four document types and null. An empty history gives null from
        // lastOrNull, so no name id is set.
        val previousDocumentTypeNameId: Int? = when (previousType) {
            is IdentityDocumentType.DrivingLicence -> com.gallerex.sdk.R.string.cc_driving_license
            is IdentityDocumentType.NationalIdentityCard -> com.gallerex.sdk.R.string.cc_national_identity_card
            is IdentityDocumentType.Passport -> com.gallerex.sdk.R.string.cc_passport
            is IdentityDocumentType.ResidencePermit -> com.gallerex.sdk.R.string.cc_residence_permit
            null -> null
        }
        updateState(
            viewData = MultiDocumentStageCaptureGuidanceViewData(previousDocumentTypeNameId = previousDocumentTypeNameId),
        )
    }

    fun stageBack() = onBackButtonClick()

    /** Goes on into this document stage as the navigator does for a first document stage. */
    fun navigateNext() {
        val data = SavedStateUtils.restoreState(savedStateHandle, DocumentStageNavigationData.serializer())
        val stage = data.document
        when {
            // With more than one country in the type set, the selector opens with no type and
            // Country.UNSPECIFIED, so both are chosen there.
            !stage.identityDocumentTypesSet.isSingleCountry() -> DocumentAndCountrySelector.INSTANCE.navigate(
                navController(), DocumentStageNavigationData(document = stage, identityDocumentType = null, selectedCountry = Country.UNSPECIFIED)
            )
            // Guidance opens only when the flag is exactly true; false or null go straight to the
            // capture-mode route.
            stage.isGuidanceEnabled == true -> DocumentCaptureGuidanceFront.INSTANCE.navigate(navController(), data)
            else -> NavigationRouter.navigateByCaptureMode(navController(), NavigationRouter.toDocumentNavData(stage))
        }
    }
}
