/*
 * Handles a tap on a document card. It resolves the chosen proof-of-address type, copies the view
 * model's args with that type and, in one branch, a preset country, and then navigates. Driving
 * licence types that are not single-country go to the country destination, and the other types
 * skip country choice and are routed by document type.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.navigation.isSingleCountryProofOfAddressDocument
import com.gallerex.sdk.navigation.ProofOfAddressCountryDestination
import com.gallerex.sdk.navigation.ProofOfAddressNavigation
import com.gallerex.sdk.presentation.common.BaseViewModel

/**
 * Navigates to the next destination for the document type chosen at the given index.
 */

class DocumentSelectionNavigator(private val viewModel: ProofOfAddressViewModel) : (Int) -> Unit { override fun invoke(index: Int) : Unit {
        // A null state leaves the view model's documentTypes as the only source.
        val viewData = viewModel.currentState() as ProofOfAddressDocumentSelectorViewData?
        val selectedDocumentType = viewData?.contextualOptions?.getOrNull(index)?.proofOfAddress
            ?: viewModel.documentTypes.getOrNull(index)
        // Contextual options take priority, and documentTypes at the same index is used when they
        // are null or too short. For example, index 3 with two options picks documentTypes[3]. An
        // index outside both lists does nothing.
        if (selectedDocumentType != null) {
            val proofOfAddressData = viewModel.args.copy(proofOfAddressDocumentType = selectedDocumentType)
            if (!selectedDocumentType.isSingleCountryProofOfAddressDocument() && selectedDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                if (selectedDocumentType.isSingleCountryProofOfAddressDocument()) {
                    ProofOfAddressNavigation.navigateByDocumentType(BaseViewModel.getNavHostController(), proofOfAddressData)
                } else {
                    if (proofOfAddressData.proofOfAddressDocumentType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                        // A multi-country driving licence goes to country selection before the
                        // document flow.
                        ProofOfAddressCountryDestination.INSTANCE.navigateToProofOfAddress(BaseViewModel.getNavHostController(), proofOfAddressData)
                    } else {
                        ProofOfAddressNavigation.navigateByDocumentType(BaseViewModel.getNavHostController(), proofOfAddressData)
                    }
                }
            } else {
                // Other types get a preset country: the last element of countrySet, or UNSPECIFIED
                // when the set is empty.
                val defaultCountry = if (selectedDocumentType.countrySet.isNotEmpty()) selectedDocumentType.countrySet.last() else Country.UNSPECIFIED
                val updatedProofOfAddressData = proofOfAddressData.copy(selectedCountry = defaultCountry)
                ProofOfAddressNavigation.navigateByDocumentType(BaseViewModel.getNavHostController(), updatedProofOfAddressData)
            }
        }
    }
}
