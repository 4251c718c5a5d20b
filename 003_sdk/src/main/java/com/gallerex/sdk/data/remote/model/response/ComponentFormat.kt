/*
 * Enumerates the formats a form component can carry, each constant paired with a camelCase type
 * string.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
enum class ComponentFormat(val type: String) {
    EMAIL("email"),
    PHONE("phone"),
    NUMBER("number"),
    REGEX("regularExpression"),
    MINCHAR("minimumCharacters"),
    MAXCHAR("maximumCharacters"),
    DATE("date"),
    DATE_TIME("dateTime"),
    SSN("ssn"),
    TAX_NUMBER("taxNumber"),
    LIST("list"),
    TEXTAREA("textarea"),
    PASSWORD("password"),
    SERIALNUMBER("serialNumber"),
    FULLPHONENUMBER("fullPhoneNumber"),
    POSTALCODE("postalCode"),
    ACCOUNT_NUMBER("accountNumber"),
    IBAN("iban"),
}
