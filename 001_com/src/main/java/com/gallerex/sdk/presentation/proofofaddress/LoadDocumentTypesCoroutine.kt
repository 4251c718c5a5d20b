/*
 * Loads contextual document options for a country and publishes them with the allowed document
 * types. The country comes from the navigation args unless it is UNSPECIFIED, in which case it is
 * detected.
 */
package com.gallerex.sdk.presentation.proofofaddress

import com.gallerex.sdk.common.data.Country

internal class LoadDocumentTypesCoroutine(
    private val viewModel: ProofOfAddressViewModel
) {
    suspend operator fun invoke() {
        val country = viewModel.args.selectedCountry.takeUnless {
            it == Country.UNSPECIFIED
        } ?: viewModel.getCurrentCountryUseCase.detectCountry()

        val documents =
            viewModel.contextualDocumentOptionsUseCase.getAdditionalDocuments(
                country = country,
                suppliedDocTypes = viewModel.documentTypes.toList()
            )
        // A null result leaves the earlier selector state, with null options, in place.
        if (documents != null) {
            viewModel.setState(
                false,
                viewData = ProofOfAddressDocumentSelectorViewData(
                    proofOfAddressDocumentTypeArray = viewModel.documentTypes,
                    contextualOptions = documents
                )
            )
        }
    }

}
