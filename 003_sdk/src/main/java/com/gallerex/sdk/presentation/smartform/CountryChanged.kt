/*
 * Reports a chosen country to the view model as the answer for one question at a fixed path,
 * passing the country's name as the value.
 */
package com.gallerex.sdk.presentation.smartform

import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.presentation.smartform.viewmodel.SmartFormViewModel

internal class CountryChanged(
    private val viewModel: SmartFormViewModel,
    private val question: QuestionItem,
    private val path: String,
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        viewModel.onAnswerChanged(country.name, question, path)
    }
}
