/*
 * Decides where to go after the proof-of-address step guidance, based on the document types
 * allowed by the view model's navigation data. A single single-country type goes straight to the
 * stage. A single other type goes to the country selector only for a driving licence and otherwise
 * to the stage. Several types go to the document selector.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.navigation.CountrySetUtils
import com.gallerex.sdk.navigation.ProofOfAddressDocumentCountrySelectorRoute
import com.gallerex.sdk.navigation.ProofOfAddressDocumentSelectorRoute
import com.gallerex.sdk.navigation.ProofOfAddressStepGuidanceRoute
import com.gallerex.sdk.navigation.navigateToStage
import com.gallerex.sdk.presentation.common.BaseViewModel

class ProofOfAddressNavigationAction(
    private val viewModel: ProofOfAddressStepGuidanceViewModel
) : () -> Unit {
    override fun invoke() {
        val nextRoute = ProofOfAddressStepGuidanceRoute.INSTANCE
        val nav = BaseViewModel.navHostController()
        val data = viewModel.navigationData
        val navData = data
        nextRoute::class.java

        val documentTypesSet = data.documentTypes.proofOfAddressDocumentTypesSet
        // elementAt(0) is reached only when the set has exactly one element, because &&
        // short-circuits.
        val isSingleCountryDocument = documentTypesSet.size == 1 && CountrySetUtils.isSingleCountryProofOfAddressDocument(documentTypesSet.elementAt(0))
        val isDocumentWithCountry = documentTypesSet.size == 1 && !isSingleCountryDocument
        val isProofOfAddressDocumentSelector = documentTypesSet.size > 1

        // An empty set makes all three flags false, so nothing navigates. For example, two types
        // set only isProofOfAddressDocumentSelector.
        when {
            isSingleCountryDocument -> navigateToStage(nav, navData)
            isDocumentWithCountry -> {
                if (data.documentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                    ProofOfAddressDocumentCountrySelectorRoute.navigate(nav, navData)
                } else navigateToStage(nav, navData)
            }
            isProofOfAddressDocumentSelector -> {
                ProofOfAddressDocumentSelectorRoute.navigate(nav, navData)
            }
        }
    }
}
