/*
 * Turns a country pick into a form answer that stores the country name for the configured
 * question.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class CountrySelectedHandler(
    private val viewModel: SmartFormViewModel,
    private val config: DocumentUploadSheetContext,
) : (Country) -> Unit {

    fun selectCountry(country: Country) {
        viewModel.setAnswerValue(
            value = country.name,
            question = config.question,
            formFieldKey = config.path + ".country",
        )
    }

    /**
     * Lets the handler be passed wherever a (Country) -> Unit callback is expected.
     */
    override fun invoke(data: Country) {
        selectCountry(data)
    }

}
