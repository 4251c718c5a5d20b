package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.domain.model.AnswerSource
import com.gallerex.sdk.domain.model.TaxFieldConfig

/** The tax-number field settings for the current answers, built by [CustomerInfoFieldBuilder]. */
class GetTaxFieldConfigUseCase(private val fieldBuilder: CustomerInfoFieldBuilder) {
    fun execute(source: AnswerSource, fieldPath: String?, required: Boolean, answers: Map<String, String?>): TaxFieldConfig =
        fieldBuilder.buildField(source, fieldPath, required, answers)
}
