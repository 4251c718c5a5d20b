/*
 * Enumerates the kinds of form component, from choice and text inputs to uploads, country pickers,
 * signature and capture entries, each paired with a type string.
 */
package com.gallerex.sdk.data.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
enum class ComponentType(val type: String) {

    MULTI_CHOICE("multipleChoice"),
    SINGLE_CHOICE("singleChoice"),
    SHORT_ANSWER("shortAnswer"),
    PHONE_NUMBER("phoneNumber"),
    EMAIL("email"),
    PARAGRAPH("paragraph"),
    DATE("date"),
    DATE_TIME("dateTime"),
    DROPDOWN("dropDown"),
    SINGLE_FILE_UPLOAD("singleFileUpload"),
    MULTI_FILES_UPLOAD("multipleFilesUpload"),
    /**
     * This type string starts with a capital letter, unlike the others, so exact string
     * comparisons must match that case.
     */
    GOVERNMENT_ID_UPLOAD("GovernmentIdUpload"),
    COUNTRY("country"),
    MULTI_SELECT_COUNTRY("multiSelectCountry"),
    SIGNATURE("signature"),

    CURRENT_COUNTRY("currentCountryCapture"),
    CURRENT_IP_ADDRESS("currentIpAddressCapture"),

    NONE("none")
}
