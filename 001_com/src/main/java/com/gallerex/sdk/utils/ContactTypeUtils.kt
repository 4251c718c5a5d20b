/*
 * Maps free-form contact type labels to "mobile" or "email" by set lookup after trimming and
 * lowercasing, and reduces lists to distinct mapped types.
 */
package com.gallerex.sdk.utils

object ContactTypeUtils {
    private val mobileKeywords = setOf(
        "mobile",
        "phone",
        "sms",
        "telephone"
    )

    private val emailKeywords = setOf(
        "email",
        "mail",
        "e-mail"
    )

    fun classifyContactType(rawType: String?): String? {
        // For example, " E-Mail " becomes "e-mail" and maps to "email"; null, blank or unknown
        // labels give null.
        val normalized = rawType?.trim()?.lowercase().orEmpty()
        if (normalized.isEmpty()) return null
        return when {
            normalized in mobileKeywords -> "mobile"
            normalized in emailKeywords -> "email"
            else -> null
        }
    }

    fun distinctContactTypes(rawTypes: List<String?>?): List<String> {
        // A null list gives an empty one; unknown entries drop out and first-seen order is kept,
        // so ["SMS", "phone", null, "fax"] gives ["mobile"].
        return (rawTypes ?: emptyList()).mapNotNull(::classifyContactType).distinct()
    }
}
