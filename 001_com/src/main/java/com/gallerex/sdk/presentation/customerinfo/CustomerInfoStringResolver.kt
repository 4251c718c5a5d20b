/*
 * Maps customer-info fields and gender options to localized strings from the SDK's resources. Each
 * lookup calls the context provider, then reads text through AppContextHolder.appContext, picking
 * a resource id with an exhaustive when over the enum. The three field methods give the same field
 * different wording: a title, a short label and an input hint. For example, TELEPHONE yields
 * cc_telephone_number, cc_telephone and cc_enter_your_telephone_number respectively. Metadata
 * questions, which have no resource, return their own text.
 */
package com.gallerex.sdk.presentation.customerinfo

import com.gallerex.sdk.AppContextHolder
import com.gallerex.sdk.R
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoField2
import com.gallerex.sdk.domain.usecase.customerinfo.CustomerInfoUseCase
import com.gallerex.sdk.domain.usecase.customerinfo.GenderOption

/**
 * Because no when here has an else branch, adding a constant to CustomerInfoField2 or GenderOption
 * stops compilation until every method maps it.
 */
class CustomerInfoStringResolver(
    private val contextProvider: () -> Any
) : CustomerInfoUseCase {

    fun getFieldTitle(field: CustomerInfoField2): String {
        // The return value is ignored; only the call itself happens before the context is read,
        // and the same pattern repeats in each resource-backed method.
        contextProvider()
        val context = AppContextHolder.appContext
        // getString resolves against the context's current configuration, so the returned text
        // follows the locale in effect at call time.
        return context.getString(
            when (field) {
                CustomerInfoField2.EMAIL -> R.string.cc_email_address
                CustomerInfoField2.MOBILE -> R.string.cc_mobile_number
                CustomerInfoField2.TELEPHONE -> R.string.cc_telephone_number
                CustomerInfoField2.JOIN_DATE -> R.string.cc_join_date
                CustomerInfoField2.EXTERNAL_ID -> R.string.cc_external_id
                CustomerInfoField2.FIRST_NAME -> R.string.cc_first_name
                CustomerInfoField2.MIDDLE_NAME -> R.string.cc_middle_name
                CustomerInfoField2.LAST_NAME -> R.string.cc_last_name
                // Titles for the date and selection fields are phrased as prompts, unlike their
                // plain nouns in getFieldLabel.
                CustomerInfoField2.DATE_OF_BIRTH -> R.string.cc_enter_your_date_of_birth
                CustomerInfoField2.NATIONALITY -> R.string.cc_please_select_nationality
                CustomerInfoField2.COUNTRY_OF_BIRTH -> R.string.cc_please_select_country_of_birth
                CustomerInfoField2.GENDER -> R.string.cc_please_select_gender
                CustomerInfoField2.SSN -> R.string.cc_social_security_number
                CustomerInfoField2.SIN -> R.string.cc_social_insurance_number
                // NIN uses cc_nin_label for both title and label, while its placeholder speaks of
                // a national id number.
                CustomerInfoField2.NIN -> R.string.cc_nin_label
                CustomerInfoField2.TIN -> R.string.cc_tax_identification_number
                CustomerInfoField2.COMPANY_NAME -> R.string.cc_company_name
                CustomerInfoField2.COMPANY_WEBSITE -> R.string.cc_company_website
                CustomerInfoField2.REGISTRATION_NUMBER -> R.string.cc_registration_number
                CustomerInfoField2.INCORPORATION_COUNTRY -> R.string.cc_incorporation_country
                CustomerInfoField2.INCORPORATION_TYPE -> R.string.cc_incorporation_type
            }
        )
    }


    /**
     * Shorter field names that match getFieldTitle except for TELEPHONE, DATE_OF_BIRTH,
     * NATIONALITY, COUNTRY_OF_BIRTH, GENDER and COMPANY_WEBSITE.
     */
    fun getFieldLabel(field: CustomerInfoField2): String {
        contextProvider()
        val context = AppContextHolder.appContext
        return context.getString(
            when (field) {
                CustomerInfoField2.EMAIL -> R.string.cc_email_address
                CustomerInfoField2.MOBILE -> R.string.cc_mobile_number
                CustomerInfoField2.TELEPHONE -> R.string.cc_telephone
                CustomerInfoField2.JOIN_DATE -> R.string.cc_join_date
                CustomerInfoField2.EXTERNAL_ID -> R.string.cc_external_id
                CustomerInfoField2.FIRST_NAME -> R.string.cc_first_name
                CustomerInfoField2.MIDDLE_NAME -> R.string.cc_middle_name
                CustomerInfoField2.LAST_NAME -> R.string.cc_last_name
                // DATE_OF_BIRTH gets a plain noun here, cc_enter_your_date_of_birth as its title
                // and cc_enter_date_of_birth as its hint: three different resources.
                CustomerInfoField2.DATE_OF_BIRTH -> R.string.cc_date_of_birth
                CustomerInfoField2.NATIONALITY -> R.string.cc_nationality
                CustomerInfoField2.COUNTRY_OF_BIRTH -> R.string.cc_country_of_birth
                CustomerInfoField2.GENDER -> R.string.cc_gender
                CustomerInfoField2.SSN -> R.string.cc_social_security_number
                CustomerInfoField2.SIN -> R.string.cc_social_insurance_number
                CustomerInfoField2.NIN -> R.string.cc_nin_label
                CustomerInfoField2.TIN -> R.string.cc_tax_identification_number
                CustomerInfoField2.COMPANY_NAME -> R.string.cc_company_name
                // COMPANY_WEBSITE is labelled with the generic cc_website string, not the
                // company-specific one used as its title.
                CustomerInfoField2.COMPANY_WEBSITE -> R.string.cc_website
                CustomerInfoField2.REGISTRATION_NUMBER -> R.string.cc_registration_number
                CustomerInfoField2.INCORPORATION_COUNTRY -> R.string.cc_incorporation_country
                CustomerInfoField2.INCORPORATION_TYPE -> R.string.cc_incorporation_type
            }
        )
    }

    /**
     * Hint text for each input, drawn from its own cc_enter_ and cc_select_ resources; none is
     * shared with the titles or labels.
     */
    fun getFieldPlaceholder(field: CustomerInfoField2): String {
        contextProvider()
        val context=AppContextHolder.appContext
        return context.getString(
            when (field) {
                CustomerInfoField2.EMAIL -> R.string.cc_enter_your_email_address
                CustomerInfoField2.MOBILE -> R.string.cc_enter_your_mobile_number
                CustomerInfoField2.TELEPHONE -> R.string.cc_enter_your_telephone_number
                CustomerInfoField2.JOIN_DATE -> R.string.cc_enter_join_date
                CustomerInfoField2.EXTERNAL_ID -> R.string.cc_enter_external_id
                CustomerInfoField2.FIRST_NAME -> R.string.cc_enter_your_first_name
                CustomerInfoField2.MIDDLE_NAME -> R.string.cc_enter_your_middle_name
                CustomerInfoField2.LAST_NAME -> R.string.cc_enter_your_last_name
                CustomerInfoField2.DATE_OF_BIRTH -> R.string.cc_enter_date_of_birth
                CustomerInfoField2.NATIONALITY -> R.string.cc_enter_your_nationality
                CustomerInfoField2.COUNTRY_OF_BIRTH -> R.string.cc_enter_country_of_birth
                // GENDER is the one placeholder phrased as a selection rather than an entry.
                CustomerInfoField2.GENDER -> R.string.cc_select_gender
                CustomerInfoField2.SSN -> R.string.cc_enter_ssn
                CustomerInfoField2.SIN -> R.string.cc_enter_social_insurance_number
                CustomerInfoField2.NIN -> R.string.cc_enter_national_id_number
                CustomerInfoField2.TIN -> R.string.cc_enter_tax_id_number
                CustomerInfoField2.COMPANY_NAME -> R.string.cc_enter_company_name
                CustomerInfoField2.COMPANY_WEBSITE -> R.string.cc_enter_website
                CustomerInfoField2.REGISTRATION_NUMBER -> R.string.cc_enter_registration_number
                CustomerInfoField2.INCORPORATION_COUNTRY -> R.string.cc_enter_incorporation_country
                CustomerInfoField2.INCORPORATION_TYPE -> R.string.cc_enter_incorporation_type
            }
        )
    }

    /**
     * Display text for one gender choice, resolved the same way as the field strings.
     */
    fun getGenderLabel(option: GenderOption): String {
        contextProvider()
        val context = AppContextHolder.appContext
        return context.getString(
            when (option) {
                GenderOption.MALE -> R.string.cc_gender_male
                GenderOption.FEMALE -> R.string.cc_gender_female
                GenderOption.OTHER -> R.string.cc_gender_other
            }
        )
    }

    /** A metadata question has no resource of its own; its text doubles as the hint. */
    fun getMetadataPlaceholder(question: String): String = question
}
