/*
 * Turns a flat map of form answers, keyed as Section.field, into a CustomerInfoRequest with
 * person, company and custom-field parts. buildCustomerRequest first records the email and the
 * prefixed mobile on the shared StageNavigator. It then routes any tax number answer to one
 * identifier field through GetTaxFieldConfigUseCase and assembles the request. An identifier
 * answered directly always wins over the routed tax number.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.request.CompanyDetailsRequestBody
import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.data.remote.model.request.PersonDetailsRequestBody
import com.gallerex.sdk.domain.toIsoDate
import com.gallerex.sdk.domain.model.AnswerSource
import com.gallerex.sdk.navigation.StageNavigator

internal class CustomerInfoRequestMapper(
    private val getTaxFieldConfigUseCase: GetTaxFieldConfigUseCase
) {

    fun buildCustomerRequest(
        answers: Map<String, String>,
        intSourceLabel: String
    ): CustomerInfoRequest {
        // Every build sets this shared navigator state before the request exists; each value is
        // null when its answer is missing.
        StageNavigator.setReturnRoute(answers["CustomerInfo.emailAddress"])
        StageNavigator.setFallbackRoute(answers["CustomerInfo.mobile"]?.let { intSourceLabel + it })

        // A tax number answer is routed to whichever identifier field the tax config names.
        val taxOverride: Pair<String, String>? =
            answers["PersonalInfo.taxNumber"]?.takeIf { it.isNotBlank() }
                ?.let { value ->
                    val tf = getTaxFieldConfigUseCase.execute(
                        AnswerSource.TAX_NUMBER, null, false, emptyMap()
                    )
                    // The pair is (target field name, answer); a blank or absent tax number leaves
                    // taxOverride null, so no identifier is filled from it.
                    tf.clientAttribute to value
                }

        // Yields the tax number only for the field it was routed to: with clientAttribute "ssn"
        // and answer "123", taxFieldValue("ssn") is "123" and every other name gets null.
        fun taxFieldValue(fieldName: String): String? =
            taxOverride?.takeIf { it.first == fieldName }?.second

        // mobile joins the label and the number with no separator, so "A" and "555" give "A555";
        // companyDetails is always built, even when every company answer is absent.
        return CustomerInfoRequest(
            emailAddress = answers["CustomerInfo.emailAddress"],
            mobile = answers["CustomerInfo.mobile"]?.let { intSourceLabel + it },
            telephone = answers["CustomerInfo.telephone"],
            externalId = answers["CustomerInfo.externalId"],
            joinedDate = answers["CustomerInfo.joinedDate"]?.toIsoDate(),
            personDetails = PersonDetailsRequestBody(
                firstName = answers["PersonalInfo.firstName"],
                middleName = answers["PersonalInfo.middleName"],
                lastName = answers["PersonalInfo.lastName"],
                dateOfBirth = answers["PersonalInfo.dateOfBirth"]?.toIsoDate(),
                gender = answers["PersonalInfo.gender"],
                nationality = answers["PersonalInfo.nationality"],
                birthCountry = answers["PersonalInfo.birthCountry"],
                ssn = answers["PersonalInfo.ssn"] ?: taxFieldValue("ssn"),
                socialInsuranceNumber = answers["PersonalInfo.socialInsuranceNumber"]
                    ?: taxFieldValue("socialInsuranceNumber"),
                nationalIdentityNumber = answers["PersonalInfo.nationalIdentityNumber"]
                    ?: taxFieldValue("nationalIdentityNumber"),
                taxIdentificationNumber = answers["PersonalInfo.taxIdentificationNumber"] ?: taxOverride?.takeUnless {
                    // The tax number lands here unless it was routed to ssn, socialInsuranceNumber
                    // or nationalIdentityNumber, so a target outside the sensitive set, such as
                    // "vatId", still fills taxIdentificationNumber.
                    it.first in SENSITIVE_FIELD_NAMES && it.first != "taxIdentificationNumber"
                }?.second
            ),
            // Answers outside the known sections become custom fields keyed without their prefix.
            customFields = answers
                .filterKeys {
                    // "Extra.color" becomes "color"; a key with no dot is kept whole, keys whose
                    // suffixes clash collapse to one entry, and an empty result is sent as null.
                    !it.startsWith("PersonalInfo.") && !it.startsWith("CustomerInfo.") && !it.startsWith(
                        "CompanyInfo."
                    )
                }
                .mapKeys { it.key.substringAfter(".") }
                .takeIf { it.isNotEmpty() },
            companyDetails = CompanyDetailsRequestBody(
                name = answers["CompanyInfo.name"],
                website = answers["CompanyInfo.website"],
                registrationNumber = answers["CompanyInfo.registrationNumber"],
                incorporationCountry = answers["CompanyInfo.incorporationCountry"],
                incorporationType = answers["CompanyInfo.incorporationType"]
            )
        )
    }

    companion object {
        private val SENSITIVE_FIELD_NAMES = setOf(
            "ssn",
            "socialInsuranceNumber",
            "nationalIdentityNumber",
            "taxIdentificationNumber"
        )
    }
}
