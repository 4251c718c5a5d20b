/*
 * Builds a map from field name to requirement for the address form, using the cached config for
 * the selected country. Each name in the config's fieldOrder is matched to that field's importance
 * string, which becomes REQUIRED, OPTIONAL or UNKNOWN. With no cached config, or no address
 * section for the country, the map is set to empty.
 */
package com.gallerex.sdk.presentation.addresscapture.viewmodel

import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.di.UseCaseProvider
import com.gallerex.sdk.domain.model.FieldRequirement
import com.gallerex.sdk.domain.model.RequiredField

/**
 * Hydrates [AddressCaptureViewModel.requiredFields] from the cached contextualization config
 * stored in [DocumentSessionRepository], looked up for the currently selected country.
 */
internal class RequiredFieldsLoader(private val viewModel: AddressCaptureViewModel) {

    fun load() {
        val displayFields = mutableListOf<RequiredField>()

        val addressStubUseCase = UseCaseProvider.addressStubUseCase.value
        val country = viewModel.country.value.name

        val repo =
            UseCaseProvider.globalUseCases.value.sessionUseCase.repository as DocumentSessionRepository
        // A missing cached config and a country absent from it both give null, and both take the
        // empty-map branch.
        val countryConfig = repo.cachedConfig?.forCountry(country)

        if (countryConfig?.address == null) {
            viewModel.requiredFields.value = emptyMap()
            return
        } else {
            val localCountryConfig = countryConfig.address!!
            val fieldOrder = localCountryConfig.fieldOrder
            fieldOrder.forEach {

                // Names outside the seven handled here, or fields missing from the config, give
                // null and so become UNKNOWN.
                val x = when (it) {
                    "buildingName" -> localCountryConfig.buildingName?.importance
                    "city" -> localCountryConfig.city?.importance
                    "line" -> localCountryConfig.line?.importance
                    "propertyNumber" -> localCountryConfig.propertyNumber?.importance
                    "state" -> localCountryConfig.state?.importance
                    "country" -> localCountryConfig.country?.importance
                    "postalCode" -> localCountryConfig.postalCode?.importance
                    else -> null
                }
                // Matching is exact and case-sensitive, so "Required" becomes UNKNOWN.
                val status = when (x) {
                    "required" -> FieldRequirement.REQUIRED
                    "optional" -> FieldRequirement.OPTIONAL
                    else -> FieldRequirement.UNKNOWN
                }
                displayFields.add(RequiredField(it, status))
            }
        }
        // associate keeps the last entry for a repeated name, so fieldOrder [city, city] yields
        // one city key. Keys follow fieldOrder in iteration order.
        viewModel.requiredFields.value = displayFields.associate { it.name to it.status }
    }
}
