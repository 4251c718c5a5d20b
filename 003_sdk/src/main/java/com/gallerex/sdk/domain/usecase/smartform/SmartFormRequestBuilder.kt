/*
 * Turns smart-form answers into an ApiRequestBody for a client update. buildRequest visits every
 * question whose persistence rule names updateClient and has a non-blank target path, then stores
 * its answer in the local slot for that path. Phone numbers and dates go through DateUtils first.
 * It returns null when there is no data or nothing was mapped.
 */
package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.data.remote.model.request.ApiRequestBody
import com.gallerex.sdk.data.remote.model.request.PersonDetails
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.domain.DateUtils

class SmartFormRequestBuilder() {

    /**
     * Receives each trimmed path, in its original case, that matches no known target; the answer
     * itself is not stored.
     */
    private val unknownPathHandler: (String) -> Unit = UnknownPathHandler
    fun buildRequest(
        data: SmartFormData?,
        answers: Map<String, String>,
        phoneCountryCodes: Map<String, String>
    ): ApiRequestBody? {
        if (data == null) return null

        // One slot per target field; when several questions map to the same target, the last one
        // visited in section and question order wins.
        var email: String? = null
        var mobile: String? = null
        var telephone: String? = null
        var dob: String? = null
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var nationality: String? = null
        var birthCountry: String? = null
        var ssn: String? = null
        var socialInsuranceNumber: String? = null
        var nationalIdentityNumber: String? = null
        var taxIdentificationNumber: String? = null
        // Set only when an answer is actually stored; unknown paths and dates that fail to
        // normalize leave it unchanged.
        var anyMapped = false

        for (section in data.sections) {
            for (question in section.questions) {
                val rule = question.persistenceRule
                // Questions whose rule names any other method, compared ignoring case, never feed
                // the request.
                if (!rule.methodName.equals("updateClient", ignoreCase = true)) continue
                val path = rule.mapTo?.path?.trim().orEmpty()
                if (path.isBlank()) continue

                // Answers and phone country codes share this key, e.g. section "s1" and question
                // "q4" give "s1.q4".
                val key = "${section.sectionId}.${question.questionId}"
                // A missing or whitespace-only answer skips the question, so it never clears a
                // value set earlier.
                val rawAnswer = answers[key]?.trim()?.takeIf { it.isNotBlank() } ?: continue
                val code = phoneCountryCodes[key].orEmpty()
                // Matching ignores case, so "PersonDetails.FirstName" reaches the firstname
                // branch.
                when (path.lowercase()) {
                    "email" -> {
                        email = rawAnswer
                        anyMapped = true
                    }

                    "mobile", "customerinfo.mobile" -> {
                        // Mobile and telephone answers are combined with the country code, which
                        // is empty when none was recorded for the key.
                        mobile = DateUtils.formatPhoneNumber(code, rawAnswer)
                        anyMapped = true
                    }

                    "telephone", "customerinfo.telephone" -> {
                        telephone = DateUtils.formatPhoneNumber(code, rawAnswer)
                        anyMapped = true
                    }

                    "persondetails.firstname" -> {
                        firstName = rawAnswer
                        anyMapped = true
                    }

                    "persondetails.middlename" -> {
                        middleName = rawAnswer
                        anyMapped = true
                    }

                    "persondetails.lastname" -> {
                        lastName = rawAnswer
                        anyMapped = true
                    }

                    "persondetails.dob", "persondetails.dateofbirth", "dob", "dateofbirth" -> {
                        // When normalizeDate returns null, continue moves to the next question, so
                        // dob keeps any earlier value.
                        dob = DateUtils.normalizeDate(rawAnswer) ?: continue
                        anyMapped = true
                    }

                    "persondetails.gender" -> {
                        gender = rawAnswer
                        anyMapped = true
                    }

                    "persondetails.nationality" -> {
                        nationality = rawAnswer
                        anyMapped = true
                    }

                    "persondetails.birthcountry" -> {
                        birthCountry = rawAnswer
                        anyMapped = true
                    }

                    "persondetails.ssn" -> {
                        ssn = rawAnswer
                        anyMapped = true
                    }

                    "persondetails.socialinsurancenumber" -> {
                        socialInsuranceNumber = rawAnswer
                        anyMapped = true
                    }

                    "persondetails.nationalidentitynumber" -> {
                        nationalIdentityNumber = rawAnswer
                        anyMapped = true
                    }

                    "persondetails.taxidentificationnumber" -> {
                        taxIdentificationNumber = rawAnswer
                        anyMapped = true
                    }

                    else -> unknownPathHandler(path)
                }
            }
        }

        if (!anyMapped) return null

        // PersonDetails is built only when at least one person field is set; answers with only
        // email or phone values give a body whose personDetails is null.
        val hasPersonDetails = firstName != null ||
            middleName != null ||
            lastName != null ||
            dob != null ||
            gender != null ||
            nationality != null ||
            birthCountry != null ||
            ssn != null ||
            socialInsuranceNumber != null ||
            nationalIdentityNumber != null ||
            taxIdentificationNumber != null

        return ApiRequestBody(
            email = email,
            mobile = mobile,
            telephone = telephone,
            personDetails = if (hasPersonDetails) {
                PersonDetails(
                    firstName = firstName,
                    middleName = middleName,
                    lastName = lastName,
                    dob = dob,
                    gender = gender,
                    nationality = nationality,
                    birthCountry = birthCountry,
                    ssn = ssn,
                    socialInsuranceNumber = socialInsuranceNumber,
                    nationalIdentityNumber = nationalIdentityNumber,
                    taxIdentificationNumber = taxIdentificationNumber
                )
            } else null
        )
    }

}
