package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.domain.model.AnswerSource
import com.gallerex.sdk.domain.model.TaxFieldConfig
import com.gallerex.sdk.domain.usecase.addresscapture.SdkResultHolder
import com.gallerex.sdk.domain.usecase.result.AddressCountry

/**
 * Same class under another name; both names refer to one type.
 */
typealias CustomerInfoDataUseCase = GetTaxFieldConfigUseCase

/** The tax-number field settings for the current answers, built by [CustomerInfoFieldBuilder]. */
class GetTaxFieldConfigUseCase(private val fieldBuilder: CustomerInfoFieldBuilder) {
    /**
     * Builds its own CustomerInfoFieldBuilder from these two dependencies.
     */
    constructor(getCustomerUseCase: SdkResultHolder, getAddressCountryUseCase: AddressCountry) :
        this(CustomerInfoFieldBuilder(getCustomerUseCase, getAddressCountryUseCase))

    /**
     * Delegates wholly to buildField; fieldPath may be null.
     */
    fun execute(source: AnswerSource, fieldPath: String?, required: Boolean, answers: Map<String, String?>): TaxFieldConfig =
        fieldBuilder.buildField(source, fieldPath, required, answers)
}
