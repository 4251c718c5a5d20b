/*
 * Reduces a locale to a lowercase language code, mapping und to en and adding the country for
 * Chinese.
 */
package com.gallerex.sdk.data.util

import java.util.Locale

internal fun Locale.getLanguageCode(): String {
    var rawCode = this.toLanguageTag()  // "en", "en-GB", "zh-Hans-HK"
    rawCode = rawCode.substringBefore('-')
    rawCode = rawCode.lowercase(Locale.ROOT)

    if (rawCode == "und") return "en"

    if (rawCode.equals("zh", true)) {
        val countryCode = this.country.uppercase(Locale.ROOT)
        if (countryCode.isNotEmpty()) {
            // For example, zh-Hans-HK gives zh_HK, while zh with no country stays zh.
            rawCode = "$rawCode" + "_$countryCode" // e.g., zh_CN
        }
    }

    return rawCode
}
