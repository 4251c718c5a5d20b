/*
 * Serializable description of a person-data field, holding its key name, display title, optional
 * constraint and a required flag. The companion predefines the known fields with no constraint and
 * required false, collects them in a fixed list, and resolves a field from its key name against
 * that list.
 */
package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.Constraint
import kotlinx.serialization.Serializable

@Serializable
data class CustomerInfoPersonField(
    val name: String,
    val defaultTitle: String,
    val constraint: Constraint? = null,
    val required: Boolean = false,
) {
    /**
     * Three-argument form that always sets required to false.
     */
    constructor(name: String, defaultTitle: String, constraint: Constraint?) : this(name, defaultTitle, constraint, false)

    companion object {
        // Data-class equality compares all four properties, so a copy of one of these with a
        // constraint or required set no longer equals the predefined instance.
        val FIRST_NAME: CustomerInfoPersonField = CustomerInfoPersonField("first_name", "First Name")
        val MIDDLE_NAME: CustomerInfoPersonField = CustomerInfoPersonField("middle_name", "Middle Name")
        val LAST_NAME: CustomerInfoPersonField = CustomerInfoPersonField("last_name", "Last Name")
        val DATE_OF_BIRTH: CustomerInfoPersonField = CustomerInfoPersonField("date_of_birth", "Date of Birth")
        val GENDER: CustomerInfoPersonField = CustomerInfoPersonField("gender", "Gender")
        val NATIONALITY: CustomerInfoPersonField = CustomerInfoPersonField("nationality", "Nationality")
        val BIRTH_COUNTRY: CustomerInfoPersonField = CustomerInfoPersonField("birth_country", "Birth Country")
        val SSN: CustomerInfoPersonField = CustomerInfoPersonField("ssn", "SSN")
        val SOCIAL_INSURANCE_NUMBER: CustomerInfoPersonField = CustomerInfoPersonField("social_insurance_number", "Social Insurance Number")
        val NATIONAL_IDENTITY_NUMBER: CustomerInfoPersonField = CustomerInfoPersonField("national_id", "National ID Number")
        val TAX_IDENTIFICATION_NUMBER: CustomerInfoPersonField = CustomerInfoPersonField("tax_identification_number", "Tax Identification Number")
        val TAX_NUMBER: CustomerInfoPersonField = CustomerInfoPersonField("tax_number", "Tax Number")

        val values: List<CustomerInfoPersonField> = listOf(
            FIRST_NAME,
            MIDDLE_NAME,
            LAST_NAME,
            DATE_OF_BIRTH,
            GENDER,
            NATIONALITY,
            BIRTH_COUNTRY,
            SSN,
            SOCIAL_INSURANCE_NUMBER,
            NATIONAL_IDENTITY_NUMBER,
            TAX_IDENTIFICATION_NUMBER,
            TAX_NUMBER
        )

        // Searches values in list order with a case-sensitive match, so "ssn" returns SSN while
        // "SSN" throws IllegalArgumentException; unknown names also throw instead of returning
        // null.
        fun fromName(name: String): CustomerInfoPersonField {
            return values.find { it.name == name }
                ?: throw IllegalArgumentException("Unknown person field: $name")
        }
    }
}
