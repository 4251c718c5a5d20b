package com.gallerex.sdk.presentation.otp

import com.gallerex.sdk.utils.isEmail
import com.gallerex.sdk.utils.toContactType

internal object OtpTypeResolver {
    /**
     * An explicit contactType takes precedence. The contact value is inspected only when the type
     * cannot be normalised.
     */
    fun resolveOtpType(
        contactType: String?,
        resolvedContact: String?
    ): OtpType {
        val normalizedType = contactType.toContactType() ?: run {
            if ((resolvedContact.orEmpty()).trim().isEmail()) {
                "email"
            } else {
                "mobile"
            }
        }

        // Anything other than "email", including a null or empty contact, resolves to PHONE.
        return when (normalizedType) {
            "email" -> OtpType.EMAIL
            else -> OtpType.PHONE
        }
    }
}
