/*
 * Decides where the multi-document stage goes next. It restores the stage's navigation data from
 * the saved state handle, then routes by how many document choices the stage allows. A single
 * choice goes to capture guidance or straight to the document route, depending on whether guidance
 * is enabled. Otherwise the document and country selector opens.
 */
package com.gallerex.sdk.presentation.document

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.IdentityDocumentType
import com.gallerex.sdk.common.data.Stage
import com.gallerex.sdk.navigation.CountrySetUtils
import com.gallerex.sdk.navigation.DocumentAndCountrySelectorRoute
import com.gallerex.sdk.navigation.DocumentCaptureGuidanceFrontRoute
import com.gallerex.sdk.navigation.DocumentRouteBase
import com.gallerex.sdk.navigation.DocumentStageNavigationData
import com.gallerex.sdk.navigation.SavedStateRestorer
import com.gallerex.sdk.presentation.common.BaseViewModel

class NavigateNextHandler(
    private val receiver: MultiDocumentStageCaptureGuidanceViewModel,
) : () -> Unit {
    override fun invoke() {
        val controller = BaseViewModel.navHostController()
        // The stage data must already be in the saved state handle; it is read back through its
        // serializer.
        val data = SavedStateRestorer.restore(receiver.savedStateHandle, DocumentStageNavigationData.serializer())
        val document: Stage.CustomStage.Document = data.document
        // isGuidanceEnabled is nullable, so null counts as disabled and falls through to the next
        // branch.
        if (CountrySetUtils.isSingleDocumentChoice(document.identityDocumentTypesSet) && document.isGuidanceEnabled == true) {
            // Single document type with a single country: show the capture guidance first
            val type: IdentityDocumentType = document.identityDocumentTypesSet.elementAt(0)
            // Both single-choice branches take the first type and the first country in that type's
            // set.
            val country: Country = document.identityDocumentTypesSet.elementAt(0).countrySet.first()
            DocumentCaptureGuidanceFrontRoute.navigate(controller, DocumentStageNavigationData(document, type, country))
        } else if (CountrySetUtils.isSingleDocumentChoice(document.identityDocumentTypesSet)) {
            val type: IdentityDocumentType = document.identityDocumentTypesSet.elementAt(0)
            val country: Country = document.identityDocumentTypesSet.elementAt(0).countrySet.first()
            // Without guidance the stage goes directly to the document route, passing true.
            DocumentRouteBase.navigate(controller, DocumentStageNavigationData(document, type, country), true)
        } else {
            // A choice is left to the user: open the document and country selector
            val types = document.identityDocumentTypesSet
            // Stays on the current screen when the set is empty or holds one type with a single
            // country; one type with several countries, or two or more types, reach the selector.
            if (types.size != 1 || CountrySetUtils.hasSingleCountry(types.elementAt(0))) {
                if (document.identityDocumentTypesSet.size <= 1) {
                    return
                }
            }
            // Type and country are passed as null because neither has been chosen yet.
            DocumentAndCountrySelectorRoute.navigate(controller, DocumentStageNavigationData(document, null, null))
        }
    }
}
