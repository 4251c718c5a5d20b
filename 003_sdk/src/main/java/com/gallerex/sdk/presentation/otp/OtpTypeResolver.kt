/*
 * Picks the OTP channel. ContactTypeClassifier's result wins, and when it is null, an email-shaped
 * trimmed contact gives EMAIL.
 */
package com.gallerex.sdk.presentation.otp

import com.gallerex.sdk.utils.isEmail
import com.gallerex.sdk.utils.ContactTypeClassifier

internal object OtpTypeResolver {
    fun resolveOtpType(
        contactType: String?,
        resolvedContact: String?
    ): OtpType {
        val normalizedType = ContactTypeClassifier.toContactType(contactType) ?: run {
            if (isEmail((resolvedContact.orEmpty()).trim())) {
                "email"
            } else {
                "mobile"
            }
        }

        // Any other value, such as "mobile", maps to PHONE.
        return when (normalizedType) {
            "email" -> OtpType.EMAIL
            else -> OtpType.PHONE
        }
    }
}
