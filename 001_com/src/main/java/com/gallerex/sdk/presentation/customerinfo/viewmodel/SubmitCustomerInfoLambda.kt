/*
 * Validates customer-info answers. The raw values first pass through the view model's
 * taxFieldConfigUseCase.mapAnswers, then CustomerInfoValidator checks the mapped values against
 * the question list.
 */
package com.gallerex.sdk.presentation.customerinfo.viewmodel

import com.gallerex.sdk.data.remote.model.response.QuestionItem
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoValidator

internal class SubmitCustomerInfoLambda(private val viewModel: CustomerInfoViewModel) {

    suspend operator fun invoke(
        items: List<QuestionItem>,
        values: Map<String, String>,
    ): Map<String, String?> {
        val normalized = viewModel.taxFieldConfigUseCase.mapAnswers(values)
        return CustomerInfoValidator.validate(items, normalized)
    }
}
