/*
 * Maps each customer-info field and gender option to a string resource and resolves it through the
 * application context from the service provider. All four lookups follow the same pattern: read
 * the context, pick a resource id with a when expression, then call getString, so the text follows
 * whatever locale the context has at call time. Labels, placeholders and hints are separate
 * tables, and the hint table reuses many label strings while pointing a few fields elsewhere.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.R
import com.gallerex.sdk.di.ServiceProvider
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoField
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoGenderOption
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoSource

/**
 * Default implementation that resolves field labels and options from Android string resources.
 */
internal class CustomerInfoLabelProvider(
    private val contextProvider: ServiceProvider
) : CustomerInfoSource {

    /**
     * Returns the short field name; because the when is an expression with no else branch, a new
     * field in CustomerInfoField stops compiling until a branch is added here and in the
     * placeholder and hint tables.
     */
    override fun getFieldLabel(field: CustomerInfoField): String {
        // Read on every call instead of being cached in a field.
        val context = contextProvider.applicationContext
        val resId = when (field) {
            CustomerInfoField.EMAIL -> R.string.cc_email_address
            CustomerInfoField.MOBILE -> R.string.cc_mobile_number
            CustomerInfoField.TELEPHONE -> R.string.cc_telephone
            CustomerInfoField.JOIN_DATE -> R.string.cc_join_date
            CustomerInfoField.EXTERNAL_ID -> R.string.cc_external_id
            CustomerInfoField.FIRST_NAME -> R.string.cc_first_name
            CustomerInfoField.MIDDLE_NAME -> R.string.cc_middle_name
            CustomerInfoField.LAST_NAME -> R.string.cc_last_name
            CustomerInfoField.DATE_OF_BIRTH -> R.string.cc_date_of_birth
            CustomerInfoField.NATIONALITY -> R.string.cc_nationality
            CustomerInfoField.COUNTRY_OF_BIRTH -> R.string.cc_country_of_birth
            CustomerInfoField.GENDER -> R.string.cc_gender
            CustomerInfoField.SSN -> R.string.cc_social_security_number
            CustomerInfoField.SIN -> R.string.cc_social_insurance_number
            // NIN has its own label resource, which the hint table below reuses as well.
            CustomerInfoField.NIN -> R.string.cc_nin_label
            CustomerInfoField.TAX_ID_NUMBER -> R.string.cc_tax_identification_number
            CustomerInfoField.COMPANY_NAME -> R.string.cc_company_name
            CustomerInfoField.COMPANY_WEBSITE -> R.string.cc_website
            CustomerInfoField.COMPANY_REGISTRATION_NUMBER -> R.string.cc_registration_number
            CustomerInfoField.COMPANY_INCORPORATION_COUNTRY -> R.string.cc_incorporation_country
            CustomerInfoField.COMPANY_INCORPORATION_TYPE -> R.string.cc_incorporation_type
        }
        return context.getString(resId)
    }

    /**
     * Returns the input prompt text; every branch uses an enter-style resource except GENDER,
     * which uses a select-style one.
     */
    override fun getFieldPlaceholder(field: CustomerInfoField): String {
        val context = contextProvider.applicationContext
        val resId = when (field) {
            CustomerInfoField.EMAIL -> R.string.cc_enter_your_email_address
            CustomerInfoField.MOBILE -> R.string.cc_enter_your_mobile_number
            CustomerInfoField.TELEPHONE -> R.string.cc_enter_your_telephone_number
            CustomerInfoField.JOIN_DATE -> R.string.cc_enter_join_date
            CustomerInfoField.EXTERNAL_ID -> R.string.cc_enter_external_id
            CustomerInfoField.FIRST_NAME -> R.string.cc_enter_your_first_name
            CustomerInfoField.MIDDLE_NAME -> R.string.cc_enter_your_middle_name
            CustomerInfoField.LAST_NAME -> R.string.cc_enter_your_last_name
            CustomerInfoField.DATE_OF_BIRTH -> R.string.cc_enter_date_of_birth
            CustomerInfoField.NATIONALITY -> R.string.cc_enter_your_nationality
            CustomerInfoField.COUNTRY_OF_BIRTH -> R.string.cc_enter_country_of_birth
            CustomerInfoField.GENDER -> R.string.cc_select_gender
            CustomerInfoField.SSN -> R.string.cc_enter_ssn
            CustomerInfoField.SIN -> R.string.cc_enter_social_insurance_number
            CustomerInfoField.NIN -> R.string.cc_enter_national_id_number
            CustomerInfoField.TAX_ID_NUMBER -> R.string.cc_enter_tax_id_number
            CustomerInfoField.COMPANY_NAME -> R.string.cc_enter_company_name
            CustomerInfoField.COMPANY_WEBSITE -> R.string.cc_enter_website
            CustomerInfoField.COMPANY_REGISTRATION_NUMBER -> R.string.cc_enter_registration_number
            CustomerInfoField.COMPANY_INCORPORATION_COUNTRY -> R.string.cc_enter_incorporation_country
            CustomerInfoField.COMPANY_INCORPORATION_TYPE -> R.string.cc_enter_incorporation_type
        }
        return context.getString(resId)
    }

    /**
     * Returns the hint text; most fields repeat their label resource, but TELEPHONE,
     * DATE_OF_BIRTH, NATIONALITY, COUNTRY_OF_BIRTH, GENDER and COMPANY_WEBSITE point to different
     * strings, so editing a label does not change those six hints.
     */
    override fun getFieldHint(field: CustomerInfoField): String {
        val context = contextProvider.applicationContext
        val resId = when (field) {
            CustomerInfoField.EMAIL -> R.string.cc_email_address
            CustomerInfoField.MOBILE -> R.string.cc_mobile_number
            CustomerInfoField.TELEPHONE -> R.string.cc_telephone_number
            CustomerInfoField.JOIN_DATE -> R.string.cc_join_date
            CustomerInfoField.EXTERNAL_ID -> R.string.cc_external_id
            CustomerInfoField.FIRST_NAME -> R.string.cc_first_name
            CustomerInfoField.MIDDLE_NAME -> R.string.cc_middle_name
            CustomerInfoField.LAST_NAME -> R.string.cc_last_name
            // Uses an enter-your resource, a different id from the enter resource the placeholder
            // table uses for this field.
            CustomerInfoField.DATE_OF_BIRTH -> R.string.cc_enter_your_date_of_birth
            // This entry and the next two use please-select resources, distinct from both their
            // labels and their placeholders.
            CustomerInfoField.NATIONALITY -> R.string.cc_please_select_nationality
            CustomerInfoField.COUNTRY_OF_BIRTH -> R.string.cc_please_select_country_of_birth
            CustomerInfoField.GENDER -> R.string.cc_please_select_gender
            CustomerInfoField.SSN -> R.string.cc_social_security_number
            CustomerInfoField.SIN -> R.string.cc_social_insurance_number
            CustomerInfoField.NIN -> R.string.cc_nin_label
            CustomerInfoField.TAX_ID_NUMBER -> R.string.cc_tax_identification_number
            CustomerInfoField.COMPANY_NAME -> R.string.cc_company_name
            // Uses a company-prefixed resource, while the label and placeholder tables use the
            // plain website ones.
            CustomerInfoField.COMPANY_WEBSITE -> R.string.cc_company_website
            CustomerInfoField.COMPANY_REGISTRATION_NUMBER -> R.string.cc_registration_number
            CustomerInfoField.COMPANY_INCORPORATION_COUNTRY -> R.string.cc_incorporation_country
            CustomerInfoField.COMPANY_INCORPORATION_TYPE -> R.string.cc_incorporation_type
        }
        return context.getString(resId)
    }

    /**
     * Resolves display text for the three gender options; as with the field tables, a new option
     * needs a branch here before the when expression compiles.
     */
    override fun getGenderOptionLabel(option: CustomerInfoGenderOption): String {
        val context = contextProvider.applicationContext
        val resId = when (option) {
            CustomerInfoGenderOption.MALE -> R.string.cc_gender_male
            CustomerInfoGenderOption.FEMALE -> R.string.cc_gender_female
            CustomerInfoGenderOption.OTHER -> R.string.cc_gender_other
        }
        return context.getString(resId)
    }
}
