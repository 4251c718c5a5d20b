/*
 * Turns a flat map of form values keyed as "Section.field" into the customer request body, and as
 * a side effect stores the email and full mobile in StageNavigator. Known CustomerInfo,
 * PersonalInfo and CompanyInfo keys fill fixed fields, and every other key goes into customFields
 * with its section prefix removed. A single tax number entry is routed to one identity field,
 * chosen by the field key that the resolver reports for the tax number type.
 */
package com.gallerex.sdk.domain.usecase.customerinfo

import com.gallerex.sdk.data.remote.model.request.ApiRequestBody
import com.gallerex.sdk.data.remote.model.request.CompanyInfoRequest
import com.gallerex.sdk.data.remote.model.request.PersonDetails
import com.gallerex.sdk.domain.DateUtils
import com.gallerex.sdk.domain.model.IdentifierType
import com.gallerex.sdk.navigation.StageNavigator

/**
 * Builds the customer request body from form values keyed by section ("SectionKey.fieldKey").
 */
class CustomerInfoRequestMapper(private val getTaxFieldConfigUseCase: TaxNumberFieldResolver) {

    fun buildRequest(
        fieldValues: Map<String, String?>, phoneCountryCode: String
    ): ApiRequestBody {
        StageNavigator.customerName = fieldValues["CustomerInfo.emailAddress"]
        // The country code is prefixed as plain text, so "+49" and "1701234" give "+491701234"; a
        // missing mobile stays null rather than becoming just the code.
        StageNavigator.customerPhone = fieldValues["CustomerInfo.mobile"]?.let { phoneCountryCode + it }

        /**
         * Top level section
         *
         * */
        val email = fieldValues["CustomerInfo.emailAddress"]
        val mobile = fieldValues["CustomerInfo.mobile"]?.let { phoneCountryCode + it }
        val telephone = fieldValues["CustomerInfo.telephone"]
        val externalId = fieldValues["CustomerInfo.externalId"]
        val joinedDate = fieldValues["CustomerInfo.joinedDate"]?.let { DateUtils.convertDate(it) }

        /**
         *  Personal section
         *
         * */
        val taxNumberFieldValue = fieldValues["PersonalInfo.taxNumber"]
            ?.takeIf { it.isNotBlank() }
            ?.let { value ->
                val config = getTaxFieldConfigUseCase.buildTaxNumberField(IdentifierType.TAX_NUMBER, null, false, emptyMap())
                // Blank tax input yields null here, so no identity field is filled from it;
                // otherwise the pair holds the resolver's field key and the raw value.
                config.fieldKey to value
            }
        val firstName = fieldValues["PersonalInfo.firstName"]
        val middleName = fieldValues["PersonalInfo.middleName"]
        val lastName = fieldValues["PersonalInfo.lastName"]
        val dob = fieldValues["PersonalInfo.dateOfBirth"]?.let { DateUtils.convertDate(it) }
        val gender = fieldValues["PersonalInfo.gender"]
        val nationality = fieldValues["PersonalInfo.nationality"]
        val birthCountry = fieldValues["PersonalInfo.birthCountry"]
        // An explicit PersonalInfo entry wins over the routed tax value, because the elvis only
        // falls back when that entry is null; for example, field key "ssn" with no
        // PersonalInfo.ssn puts the tax value in ssn.
        val ssn = fieldValues["PersonalInfo.ssn"]
            ?: taxNumberFieldValue?.takeIf { it.first == "ssn" }?.second
        val socialInsuranceNumber = fieldValues["PersonalInfo.socialInsuranceNumber"]
            ?: taxNumberFieldValue?.takeIf { it.first == "socialInsuranceNumber" }?.second
        // The four routing checks cannot overlap, so the tax value fills at most one identity
        // field, and a key such as "vatId" ends up in taxIdentificationNumber.
        val nationalIdentityNumber = fieldValues["PersonalInfo.nationalIdentityNumber"]
            ?: taxNumberFieldValue?.takeIf { it.first == "nationalIdentityNumber" }?.second
        // Any tax field key outside the known identity fields falls back to the tax identification number
        val taxIdentificationNumber = fieldValues["PersonalInfo.taxIdentificationNumber"]
            ?: taxNumberFieldValue?.takeIf { it.first !in sensitiveFieldNames || it.first == "taxIdentificationNumber" }?.second


        // Built even when every value is null, so the request always carries a PersonDetails
        // object.
        val personDetails = PersonDetails(
            firstName = firstName,
            middleName = middleName,
            lastName = lastName,
            dateOfBirth = dob,
            gender = gender,
            nationality = nationality,
            birthCountry = birthCountry,
            ssn = ssn,
            socialInsuranceNumber = socialInsuranceNumber,
            nationalIdentityNumber = nationalIdentityNumber,
            taxIdentificationNumber = taxIdentificationNumber
        )


        /**
         *
         * Custom section
         * */
        val customFields = fieldValues
            .filterKeys { key ->
                !(key.startsWith("PersonalInfo.") || key.startsWith("CustomerInfo.") || key.startsWith("CompanyInfo."))
            }
            .mapKeys { it.key.substringAfter(".") }
            .takeIf { it.isNotEmpty() }


        /**
         *
         * Company section
         * */

        val companyInfo = CompanyInfoRequest(
            name = fieldValues["CompanyInfo.name"],
            website = fieldValues["CompanyInfo.website"],
            registrationNumber = fieldValues["CompanyInfo.registrationNumber"],
            incorporationCountry = fieldValues["CompanyInfo.incorporationCountry"],
            incorporationType = fieldValues["CompanyInfo.incorporationType"])

        // customFields is null rather than an empty map when no key falls outside the three known
        // sections; each key keeps the text after its first dot, so "Extra.loyaltyId" becomes
        // "loyaltyId" and a key with no dot stays whole, while companyInfo is always present even
        // with all fields null.
        return ApiRequestBody(
            email = email,
            mobile = mobile,
            telephone = telephone,
            externalId = externalId,
            joinedDate = joinedDate,
            personDetails = personDetails,
            customFields = customFields,
            companyInfo = companyInfo
        )
    }

    companion object {
        /**
         * Holds the four PersonDetails identity fields, and any resolver field key outside this
         * set is treated as a tax identification number.
         */
        private val sensitiveFieldNames = setOf(
            "ssn",
            "socialInsuranceNumber",
            "nationalIdentityNumber","taxIdentificationNumber"
        )
    }
}
