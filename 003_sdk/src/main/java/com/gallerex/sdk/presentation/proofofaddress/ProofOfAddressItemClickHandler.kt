/*
 * Turns a click on a proof of address list row into navigation. The handler passes the row index
 * to a private callback. That callback resolves the document type and copies the view model's
 * navigation data with that type. It then picks a route: multi-country driving licences go to the
 * country selector, and every other type goes to the document flow with a country taken from the
 * type's set.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType.DrivingLicenceAsProofOfAddressDocument
import com.gallerex.sdk.navigation.CountrySetUtils
import com.gallerex.sdk.navigation.NavigationController
import com.gallerex.sdk.navigation.ProofOfAddressDocumentCountrySelectorRoute

/**
 * Opens the flow for the proof of address document type at the clicked index.
 */
internal class ProofOfAddressItemClickHandler(
    private val viewModel: ProofOfAddressDocumentTypeViewModel
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        proofOfAddressItemClickCallback(viewModel, index)
    }
}

// Takes the document type from the state's items, falling back to the view model's document types.
private fun proofOfAddressItemClickCallback(viewModel: ProofOfAddressDocumentTypeViewModel, index: Int) {
    // A null state, missing items or an index past the end of a list each fall through to null;
    // for example, index 4 against three items and three view-model types gives null.
    val documentType = (viewModel.currentState() as ProofOfAddressDocumentTypeState?)?.documentItems
        ?.getOrNull(index)
        ?.documentType
        ?: viewModel.documentTypes.getOrNull(index)
    // Clicks that resolve to no type are ignored, with no navigation.
    if (documentType == null) return

    val navController = viewModel.navHostController()
    var navData = viewModel.navigationData.copy(documentType = documentType)

    val selectedType = navData.documentType ?: return
    // Multi-country driving licences reach the country selector route, and all other types go
    // straight to the document flow.
    if (!CountrySetUtils.isSingleCountryProofOfAddressDocument(selectedType) &&
        selectedType is DrivingLicenceAsProofOfAddressDocument) {
        if (!CountrySetUtils.isSingleCountryProofOfAddressDocument(selectedType)) {
            if (navData.documentType !is DrivingLicenceAsProofOfAddressDocument) {
                NavigationController.navigateToDocumentFlow(navController, navData)
            } else {
                ProofOfAddressDocumentCountrySelectorRoute.navigate(navController, navData)
            }
        } else {
            NavigationController.navigateToDocumentSelector(navController, navData)
        }
    } else {
        val countrySet = selectedType.countrySet
        val country = if (countrySet.isNotEmpty()) countrySet.last() else Country.UNSPECIFIED
        NavigationController.navigateToDocumentFlow(navController, navData.copy(country = country))
    }
}
