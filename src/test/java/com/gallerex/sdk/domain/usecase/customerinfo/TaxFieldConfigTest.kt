package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.R
import com.gallerex.sdk.common.data.Country
import com.gallerex.sdk.data.local.repository.DocumentSessionRepository
import com.gallerex.sdk.data.remote.model.response.CountryConfig
import com.gallerex.sdk.data.remote.model.response.CountryConfigResponse
import com.gallerex.sdk.data.remote.model.response.MbcInformation
import com.gallerex.sdk.data.remote.model.response.TaxNumberConfig
import com.gallerex.sdk.domain.model.AnswerSource
import com.gallerex.sdk.domain.usecase.addresscapture.SdkResultHolder
import com.gallerex.sdk.domain.usecase.result.AddressCountry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The customer-info tax question takes its field, label and required flag from the country rule of the answered nationality.
class TaxFieldConfigTest {
    @Test
    fun nationalityPicksTheCountryTaxRule() {
        val repo = DocumentSessionRepository()
        repo.response = CountryConfigResponse(mapOf("ca" to CountryConfig(mbc = MbcInformation(
            TaxNumberConfig(clientAttribute = "socialInsuranceNumber", importance = "required")))))
        val useCase = GetTaxFieldConfigUseCase(CustomerInfoFieldBuilder(SdkResultHolder(repo), AddressCountry(repo)))

        val ca = useCase.execute(AnswerSource.TAX_NUMBER, null, false, mapOf("PersonalInfo.nationality" to "CA"))
        assertEquals("socialInsuranceNumber", ca.clientAttribute)
        assertEquals(R.string.cc_social_insurance_number, ca.labelKey)
        assertTrue(ca.required)

        val fr = useCase.execute(AnswerSource.TAX_NUMBER, null, false, mapOf("PersonalInfo.nationality" to "FR"))
        assertEquals("taxIdentificationNumber", fr.clientAttribute)
        assertFalse(fr.required)
    }

    // With no nationality answered, the rule comes from the address country, not from the captured document type.
    @Test
    fun addressCountryPicksTheTaxRuleWithoutNationality() {
        val repo = DocumentSessionRepository()
        repo.response = CountryConfigResponse(mapOf("ca" to CountryConfig(mbc = MbcInformation(
            TaxNumberConfig(clientAttribute = "socialInsuranceNumber", importance = "required")))))
        repo.country = Country.CA
        repo.documentType = "passport"
        val useCase = GetTaxFieldConfigUseCase(CustomerInfoFieldBuilder(SdkResultHolder(repo), AddressCountry(repo)))

        val config = useCase.execute(AnswerSource.TAX_NUMBER, null, false, emptyMap())
        assertEquals("socialInsuranceNumber", config.clientAttribute)
        assertTrue(config.required)
    }
}
