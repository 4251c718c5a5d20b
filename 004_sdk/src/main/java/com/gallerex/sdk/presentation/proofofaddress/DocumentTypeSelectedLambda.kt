package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType
import com.gallerex.sdk.navigation.ProofOfAddressCountrySelector
import com.gallerex.sdk.navigation.StageNavigationHelper
import com.gallerex.sdk.navigation.hasSingleSide
import com.gallerex.sdk.presentation.common.BaseViewModel

class DocumentTypeSelectedLambda(
    private val viewModel: ProofOfAddressViewModel
) {
    /**
     * The document list from the screen state is tried first and the view model's document types
     * are the fallback; an index out of range in both does nothing.
     */
    operator fun invoke(index: Int) {
        val selectedType = viewModel.currentScreenState()?.documents
            ?.getOrNull(index)?.documentType
            ?: viewModel.documentTypes.getOrNull(index)

        selectedType?.let { documentType ->
            val navController = BaseViewModel.navHostController()
            // Delegate to navigation system
            val updatedStageData = viewModel.stageData.copy(documentType = documentType)
            // The copy sets documentType to a non-null value, so the null branch below is only a
            // guard.
            val updatedType = updatedStageData.documentType

            when {
                updatedType == null -> {
                    // Invalid document type - ignore selection
                }
                // Driving Licence as Proof of Address follows identity document logic
                !hasSingleSide(updatedType) &&
                    updatedType is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> {
                    // This check repeats the condition of the enclosing branch, so the country
                    // selector branch is the one that runs here.
                    if (!hasSingleSide(updatedType)) {
                        // Continue stage navigating to country selector
                        when (updatedStageData.documentType) {
                            is ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument -> {
                                // Driving licence - proceed to country selector
                                ProofOfAddressCountrySelector.navigate(
                                    navController = navController,
                                    data = updatedStageData
                                )
                            }
                            else -> {
                                // Otherwise proceed to capture
                                StageNavigationHelper.navigateToCapture(
                                    navController = navController,
                                    data = updatedStageData
                                )
                            }
                        }
                    } else {
                        // follow default flow for driving license poa
                        StageNavigationHelper.navigateToFrontSide(
                            navController = navController,
                            data = updatedStageData
                        )
                    }
                }
                else -> {
                    // Other document types, and single-sided driving licences, skip the country selector

                    // Select a country for the current document type based on its capabilities
                    val selectedCountryForDocument = when {
                        // With several countries for the type, the last one in the set is used;
                        // iteration order depends on the set's implementation.
                        updatedType.countrySet.isNotEmpty() -> {
                            // Pick valid country for this doc type
                            updatedType.countrySet.last()
                        }
                        else -> {
                            // A type with no countries still reaches capture, with the country
                            // left unspecified.
                            Country.UNSPECIFIED
                        }
                    }
                    // Navigate directly to capture
                    StageNavigationHelper.navigateToCapture(
                        navController = navController,
                        data = updatedStageData.copy(
                            selectedCountry = selectedCountryForDocument
                        )
                    )
                }
            }
        }
    }
}
