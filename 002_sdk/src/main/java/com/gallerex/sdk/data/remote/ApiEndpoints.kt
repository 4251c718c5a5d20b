/*
 * Holds endpoint strings, each produced by passing a literal through decode when the object is
 * first initialized. Kotlin runs property initializers and init blocks top to bottom, so every
 * decode call runs once, in the order written. The getters and @JvmField fields expose the same
 * values. quoteValue and quoteText return their input unchanged.
 */
package com.gallerex.sdk.data.remote

import java.nio.charset.StandardCharsets

object ApiEndpoints {

    @JvmField val supportedDocumentsEndpoint = decode("")
    @JvmField val secondEndpoint = decode("")
    @JvmField val thirdEndpoint = decode("")

    @JvmField val fourthEndpoint = decode("")

    @JvmField val fifthEndpoint = decode("")

    @JvmField val sixthEndpoint = decode("")

    @JvmField val seventhEndpoint = decode("")

    @JvmField val eighthEndpoint = decode("")

    @JvmField val ninthEndpoint = decode("")

    /**
     * This block runs between the ninth and tenth endpoint initializers, and its two results are
     * discarded.
     */
    init {
        // Decoded without being stored
        decode("")
        decode("")
    }

    @JvmField val tenthEndpoint = decode("")

    @JvmField val eleventhEndpoint = decode("")

    /**
     * This block runs between the eleventh and twelfth initializers, and its results are also
     * discarded.
     */
    init {
        // Decoded without being stored
        decode("")
        decode("")
    }

    @JvmField val twelfthEndpoint = decode("")

    @JvmField val thirteenthEndpoint = decode("")

    @JvmField val fourteenthEndpoint =
        decode("")

    @JvmField val fifteenthEndpoint = decode("")

    @JvmField val sixteenthEndpoint = decode("")

    @JvmField val seventeenthEndpoint =
        decode("")

    @JvmField val eighteenthEndpoint =
        decode("")

    @JvmField val nineteenthEndpoint = decode("")

    @JvmField val twentiethEndpoint =
        decode("")

    @JvmField val twentyFirstEndpoint = decode("")

    @JvmField val twentySecondEndpoint = decode("")

    @JvmField val twentyThirdEndpoint = decode("")

    // XORs the ISO-8859-1 bytes with the key bytes and reads the result as UTF-8
    fun decode(encoded: String): String {
        // ISO-8859-1 maps each character from 0 to 255 to exactly one byte, so the byte index
        // matches the character index.
        val encodedBytes = encoded.toByteArray(StandardCharsets.ISO_8859_1)
        val keyBytes = "".toByteArray(StandardCharsets.ISO_8859_1)

        for (i in encodedBytes.indices) {
            // The modulo wraps the key index, so a shorter key repeats. For example, with a 3-byte
            // key, byte 4 uses key byte 1.
            encodedBytes[i] = (encodedBytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        }

        // Reading the bytes as UTF-8 can join several decoded bytes into a single character.
        return String(encodedBytes, StandardCharsets.UTF_8)
    }

    fun getThirdEndpoint() = thirdEndpoint

    fun getFourthEndpoint() = fourthEndpoint

    fun getFifthEndpoint() = fifthEndpoint

    fun getSixthEndpoint() = sixthEndpoint

    fun getSeventhEndpoint() = seventhEndpoint

    fun getEighthEndpoint() = eighthEndpoint

    fun getTwelfthEndpoint() = twelfthEndpoint

    fun getTwentiethEndpoint() = twentiethEndpoint

    fun quoteValue(str: String): String {
        // The template wraps a single value, so the result has the same content as str.
        return "$str"
    }

    fun quoteText(str: String): String {
        return "$str"
    }
}
