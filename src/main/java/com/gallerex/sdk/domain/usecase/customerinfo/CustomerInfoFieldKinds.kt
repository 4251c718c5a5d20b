package com.gallerex.sdk.domain.usecase.customerinfo

/** Every customer-info field the form can show, one label, title and placeholder each. */
enum class CustomerInfoField2 {
    /**
     * values() and ordinal follow declaration order, so inserting a field in the middle shifts
     * every later ordinal.
     */
    EMAIL, MOBILE, TELEPHONE, JOIN_DATE, EXTERNAL_ID, FIRST_NAME, MIDDLE_NAME, LAST_NAME, DATE_OF_BIRTH,
    NATIONALITY, COUNTRY_OF_BIRTH, GENDER, SSN, SIN, NIN, TIN, COMPANY_NAME, COMPANY_WEBSITE,
    REGISTRATION_NUMBER, INCORPORATION_COUNTRY, INCORPORATION_TYPE,
}

/** The question adders' name for the same fields. */
typealias CustomerInfoField = CustomerInfoField2

/** The choices of the gender question. */
enum class GenderOption { MALE, FEMALE, OTHER }
