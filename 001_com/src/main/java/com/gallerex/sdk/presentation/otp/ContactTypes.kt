package com.gallerex.sdk.presentation.otp

import com.gallerex.sdk.utils.ContactTypeUtils.classifyContactType
import com.gallerex.sdk.utils.isEmail

/**
 * Detects the appropriate [ContactType] based on the provided value and a fallback value.
 *
 * @param value The contact value, e.g., email or phone number.
 * @param cc The fallback value, checked for an email address when [value] gives no category.
 * @return The detected [ContactType], defaulting to [ContactType.PHONE] if undetermined.
 */
fun detectContactType(
    value: String?,
    cc: String?,
): ContactType {
    // Classification of the value takes precedence. Any non-null category other than "email" is
    // treated as phone.
    val detectedByCategory = classifyContactType(value)

    if (detectedByCategory != null) {
        return if (detectedByCategory == "email") ContactType.EMAIL else ContactType.PHONE
    }
    // Fallback value shaped like an email -> EMAIL; otherwise phone path
    return if (isEmail((cc ?: "").trim())) ContactType.EMAIL else ContactType.PHONE
}
