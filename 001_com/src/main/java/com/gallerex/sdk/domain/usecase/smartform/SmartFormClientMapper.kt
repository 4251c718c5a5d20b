/*
 * Turns submitted SmartForm answers into a CustomerInfoRequest for updating the client. It walks
 * every question of every section. It keeps a question only when its persistence rule names
 * updateClient and both its trimmed mapping path and its trimmed answer are non-blank, then routes
 * it by the lower-cased path into local contact or person-detail slots. Phone answers are combined
 * with the question's dial code through normalizePhone, date answers pass through toIsoDate, and
 * any other path goes to unknownPathHandler. The slots are read only after the loop, so a later
 * question with the same path overwrites an earlier one.
 */
package com.gallerex.sdk.domain.usecase.smartform

import com.gallerex.sdk.data.remote.model.request.CustomerInfoRequest
import com.gallerex.sdk.data.remote.model.request.PersonDetailsRequestBody
import com.gallerex.sdk.data.remote.model.response.SmartFormData
import com.gallerex.sdk.domain.*

/**
 * Builds a [CustomerInfoRequest] payload from SmartForm answers.
 *
 * Only fields with persistenceRule.methodName == "updateClient" are included.
 *
 * Returns null if no client fields are mapped from the form.
 *
 * @param formData The SmartFormData that was submitted.
 * @param answers  Map of "sectionId.questionId" → user-entered string value.
 * @param phoneCountryCodes Map of "sectionId.questionId" → dial code used for phone components.
 * @param unknownPathHandler Invoked for unknown updateClient paths.
 */
class SmartFormClientMapper(
    private val unknownPathHandler: ((String) -> Unit) = UnknownPathHandler,
) {
    // Returns null when formData is null or when no question maps to a known path; otherwise
    // returns a request whose personDetails is null unless at least one person field was set.
    fun buildClientUpdate(
        formData: SmartFormData?,
        answers: Map<String, String>,
        phoneCountryCodes: Map<String, String> = emptyMap(),
    ): CustomerInfoRequest? {
        formData ?: return null

        // Null means no answer reached that field; only non-blank trimmed values are ever stored
        // here.
        var email: String? = null
        var mobile: String? = null
        var telephone: String? = null

        // personDetails fields
        var firstName: String? = null
        var middleName: String? = null
        var lastName: String? = null
        var dob: String? = null
        var gender: String? = null
        var nationality: String? = null
        var birthCountry: String? = null
        var ssn: String? = null
        var socialInsuranceNumber: String? = null
        var nationalIdentityNumber: String? = null
        var taxIdentificationNumber: String? = null

        // Set only when a branch reports true, so a form whose updateClient questions all have
        // unknown paths or unconvertible dates still yields null.
        var hasAnyUpdateClient = false

        for (section in formData.sections) {
            for (question in section.questions) {
                val rule = question.persistenceRule
                // The match ignores case, so "UpdateClient" also qualifies.
                if (!rule.methodName.equals("updateClient", ignoreCase = true)) continue

                // A missing mapTo or path skips the question without calling unknownPathHandler.
                val path = rule.mapTo?.path?.trim() ?: continue
                if (path.isBlank()) continue

                // The same key format is used to look up both the answer and its dial code; for
                // example, section "s1" and question "q2" give "s1.q2".
                val key = "${section.sectionId}.${question.questionId}"
                val rawValue = answers[key]?.trim()
                // A blank answer is skipped, so it never clears a value set by an earlier
                // question.
                if (rawValue.isNullOrBlank()) continue
                // When no dial code is recorded for the key, an empty string is passed on to
                // normalizePhone.
                val phoneCountryCode = phoneCountryCodes[key] ?: ""

                // Lower-casing lets "CustomerInfo.Mobile" reach the mobile branch; email accepts
                // only the bare "email" path, while the phone and date fields also accept prefixed
                // forms.
                val mapped = when (path.lowercase()) {
                    "email" -> {
                        email = rawValue
                        true
                    }
                    "mobile", "customerinfo.mobile" -> {
                        mobile = normalizePhone(phoneCountryCode, rawValue)
                        true
                    }
                    "telephone", "customerinfo.telephone" -> {
                        telephone = normalizePhone(phoneCountryCode, rawValue)
                        true
                    }
                    "persondetails.firstname" -> {
                        firstName = rawValue
                        true
                    }
                    "persondetails.middlename" -> {
                        middleName = rawValue
                        true
                    }
                    "persondetails.lastname" -> {
                        lastName = rawValue
                        true
                    }
                    "dateofbirth", "persondetails.dateofbirth", "dob", "persondetails.dob" -> {
                        // Only a date that converts to ISO form is kept; otherwise the field is not mapped.
                        val iso = rawValue.toIsoDate()
                        if (iso != null) dob = iso
                        iso != null
                    }
                    "persondetails.gender" -> {
                        gender = rawValue
                        true
                    }
                    "persondetails.nationality" -> {
                        nationality = rawValue
                        true
                    }
                    "persondetails.birthcountry" -> {
                        birthCountry = rawValue
                        true
                    }
                    "persondetails.ssn" -> {
                        ssn = rawValue
                        true
                    }
                    "persondetails.socialinsurancenumber" -> {
                        socialInsuranceNumber = rawValue
                        true
                    }
                    "persondetails.nationalidentitynumber" -> {
                        nationalIdentityNumber = rawValue
                        true
                    }
                    "persondetails.taxidentificationnumber" -> {
                        taxIdentificationNumber = rawValue
                        true
                    }
                    else -> {
                        // Receives the trimmed path in its original case; nothing is stored, and
                        // this question does not count toward hasAnyUpdateClient.
                        unknownPathHandler(path)
                        false
                    }
                }
                if (mapped) hasAnyUpdateClient = true
            }
        }

        if (!hasAnyUpdateClient) return null

        // An email-only or phone-only submission leaves every entry here null, so personDetails
        // stays null rather than becoming an empty body.
        val hasPersonDetails = listOf(
            firstName, middleName, lastName, dob, gender,
            nationality, birthCountry, ssn, socialInsuranceNumber,
            nationalIdentityNumber, taxIdentificationNumber,
        ).any { it != null }

        val personDetails = if (hasPersonDetails) {
            PersonDetailsRequestBody(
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
                taxIdentificationNumber = taxIdentificationNumber,
            )
        } else null

        // Contact fields that were never set stay null in the request.
        return CustomerInfoRequest(
            email = email,
            mobile = mobile,
            telephone = telephone,
            personDetails = personDetails,
        )
    }
}
