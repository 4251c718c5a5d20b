/*
 * Chooses the next proof-of-address screen from the document types configured in the view model's
 * args. A single single-country type goes straight to the document-type route. A single other type
 * does too, unless the selected type is a driving licence, which goes to country selection first.
 * Several types open the document selector.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.navigation.ProofOfAddressCountryDestination
import com.gallerex.sdk.navigation.ProofOfAddressDocumentSelector
import com.gallerex.sdk.navigation.ProofOfAddressNavigation
import com.gallerex.sdk.navigation.isSingleCountryProofOfAddressDocument
import com.gallerex.sdk.presentation.common.BaseViewModel

public class ProofOfAddressNavigationLambda(private val viewModel: ProofOfAddressViewModel) :
    Function0<Unit> {
    override fun invoke() {
        val navHostController = BaseViewModel.navController()
        val data = viewModel.args
        val documentTypes = data.proofOfAddress.proofOfAddressDocumentTypesSet
        // Route by how many document types are configured for the stage.
        if (documentTypes.size == 1 && documentTypes.elementAt(0).isSingleCountryProofOfAddressDocument()) {
            ProofOfAddressNavigation.navigateByDocumentType(navHostController, data)
        } else if (documentTypes.size == 1 && !documentTypes.elementAt(0).isSingleCountryProofOfAddressDocument()) {
            // This check uses the args' selected document type, not the configured set's member.
            if (data.proofOfAddressDocumentType !is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                ProofOfAddressNavigation.navigateByDocumentType(navHostController, data)
            } else {
                ProofOfAddressCountryDestination.INSTANCE.navigateToProofOfAddress(navHostController, data)
            }
        } else if (documentTypes.size > 1) {
            // With an empty set no branch matches, so no navigation happens.
            ProofOfAddressDocumentSelector.INSTANCE.navigateToProofOfAddress(navHostController, data)
        }
    }
}
