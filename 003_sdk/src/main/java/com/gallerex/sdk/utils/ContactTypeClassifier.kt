/*
 * Maps free-form contact-type labels, ignoring case and surrounding spaces, onto "mobile" or
 * "email". Unrecognised labels become null.
 */
package com.gallerex.sdk.utils

internal object ContactTypeClassifier {
    val PHONE_KEYWORDS = setOf("mobile", "phone", "sms", "telephone")
    val EMAIL_KEYWORDS = setOf("email", "mail", "e-mail")

    fun toContactType(type: String?): String? {
        val normalized = type?.trim()?.lowercase().orEmpty()
        return when {
            normalized.isEmpty() -> null
            normalized in PHONE_KEYWORDS -> "mobile"
            normalized in EMAIL_KEYWORDS -> "email"
            else -> null
        }
    }

    fun toContactTypes(types: List<String?>?): List<String> {
        // Nulls and unknown labels are dropped and duplicates collapse: ["SMS", "phone", "mail"]
        // gives ["mobile", "email"].
        return types.orEmpty().mapNotNull { toContactType(it) }.distinct()
    }
}
