/*
 * URL-encodes and URL-decodes strings as UTF-8, passing null through unchanged.
 */
package com.gallerex.sdk.utils

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Provides general Codec features for URL strings
 */
object UrlCodec {

    @Suppress("unused")
    fun encode2(str: String?): String? =
        str?.let { URLEncoder.encode(str, StandardCharsets.UTF_8.toString()) }

    fun decode(str: String?): String? =
        if (str == null) null else {
            try {
                URLDecoder.decode(str, StandardCharsets.UTF_8.toString())
            } catch (_: Exception) {
                // Malformed input such as "%zz" makes decoding throw, so the raw string is
                // returned instead.
                str
            }
        }
}
