/*
 * Links a country picker to the smart form answers by storing the picked country under the
 * captured question and path.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class CountrySelectListener(
    private val viewModel: SmartFormViewModel,
    private val field: QuestionItem,
    private val path: String
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        // Only country.name is saved as the answer string, not the Country object itself.
        viewModel.setAnswerValue(country.name, field, path)
    }
}
