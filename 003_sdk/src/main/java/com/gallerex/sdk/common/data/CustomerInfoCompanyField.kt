/*
 * Describes company fields of customer info as serializable name/title pairs with an optional
 * constraint, offers five predefined entries and looks them up by name.
 */
package com.gallerex.sdk.common.data

import com.gallerex.sdk.data.remote.model.response.Constraint
import kotlinx.serialization.Serializable

@Serializable
data class CustomerInfoCompanyField(
    val name: String,
    val defaultTitle: String,
    val constraint: Constraint? = null,
) {
    companion object {
        val NAME = CustomerInfoCompanyField("name", "Company Name")
        val WEBSITE = CustomerInfoCompanyField("website", "Company Website")
        val REGISTRATION_NUMBER =
            CustomerInfoCompanyField("registration_number", "Registration Number")
        val INCORPORATION_COUNTRY =
            CustomerInfoCompanyField("incorporation_country", "Incorporation Country")
        val INCORPORATION_TYPE =
            CustomerInfoCompanyField("incorporation_type", "Incorporation Type")

        /**
         * fromName searches only this list, so a new field must be added here too or lookups of
         * its name will throw.
         */
        val values: List<CustomerInfoCompanyField> = listOf(
            NAME,
            WEBSITE,
            REGISTRATION_NUMBER,
            INCORPORATION_COUNTRY,
            INCORPORATION_TYPE,
        )

        /**
         * Compares only the name, so "website" returns WEBSITE with a null constraint; an unknown
         * name throws IllegalArgumentException instead of returning null.
         */
        fun fromName(name: String): CustomerInfoCompanyField =
            values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("Unknown company field: $name")
    }
}
