package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.navigation.ProofOfAddressCountryDestination
import com.gallerex.sdk.navigation.ProofOfAddressDocumentTypeDestination
import com.gallerex.sdk.navigation.ProofOfAddressStepGuidance
import com.gallerex.sdk.navigation.isFixedDocumentType
import com.gallerex.sdk.presentation.common.BaseViewModel

public class ProofOfAddressNavigationLambda(private val viewModel: ProofOfAddressViewModel) :
    Function0<Unit> {
    /**
     * Chooses the next screen from the configured document types. A single fixed type goes to
     * country selection. A single non-fixed type goes to step guidance only for a driving licence,
     * and to country selection otherwise. More than one type goes to type selection. An empty set
     * leaves navigation unchanged.
     */
    override fun invoke() {
        val navHostController = BaseViewModel.navController()
        val data = viewModel.stageNavigationData
        val documentTypes = data.stage.proofOfAddressDocumentTypesSet
        // Route by how many document types are configured for the stage.
        if (documentTypes.size == 1 && isFixedDocumentType(documentTypes.elementAt(0))) {
            ProofOfAddressCountryDestination.navigate(navHostController, data)
        } else if (documentTypes.size == 1 && !isFixedDocumentType(documentTypes.elementAt(0))) {
            if (data.documentType !is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument) {
                ProofOfAddressCountryDestination.navigate(navHostController, data)
            } else {
                ProofOfAddressStepGuidance.navigate(navHostController, data)
            }
        } else if (documentTypes.size > 1) {
            ProofOfAddressDocumentTypeDestination.navigate(navHostController, data)
        }
    }
}
