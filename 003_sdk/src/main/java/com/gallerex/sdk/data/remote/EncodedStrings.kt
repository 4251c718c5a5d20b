/*
 * Holds string constants, each built by XOR-decoding a literal against a repeating key and reading
 * the bytes as UTF-8. Properties and init blocks run once, in declaration order, on first access
 * to the object, so the discarded decodes run between the kept ones. Some constants are also
 * exposed through getters, and two helpers wrap a string in fixed literals.
 */
package com.gallerex.sdk.data.remote

import java.nio.charset.StandardCharsets

internal object EncodedStrings {
    @JvmField val constantA = decodeString("")
    @JvmField val constantB = decodeString("")
    @JvmField val constantC = decodeString("")
    @JvmField val constantD = decodeString("")
    @JvmField val constantE = decodeString("")

    // Decoded values that are not kept
    init {
        decodeString("")
        decodeString("")
    }

    @JvmField val constantF = decodeString("")
    @JvmField val constantG = decodeString("")

    init {
        decodeString("")
        decodeString("")
    }

    @JvmField val constantH = decodeString("")
    @JvmField val constantI = decodeString("")

    init {
        decodeString("")
        decodeString("")
    }

    @JvmField val constantJ = decodeString("")
    @JvmField val constantK = decodeString("")
    @JvmField val constantL = decodeString("")
    @JvmField val constantM = decodeString("")
    @JvmField val constantN = decodeString("")
    @JvmField val constantO = decodeString("")
    @JvmField val constantP = decodeString("")
    @JvmField val constantQ = decodeString("")
    @JvmField val constantR = decodeString("")
    @JvmField val constantS = decodeString("")
    @JvmField val constantT = decodeString("")
    @JvmField val constantU = decodeString("")

    /**
     * Both helpers return the argument placed between a fixed prefix literal and a fixed suffix
     * literal.
     */
    fun quoteString(string: String) = "" + string + ""
    fun quoteValue(string: String) = "" + string + ""

    fun getConstantC() = constantC
    fun getConstantD() = constantD
    fun getConstantE() = constantE
    fun getConstantF() = constantF

    fun getConstantJ() = constantJ

    fun getConstantR() = constantR

    private fun decodeString(input: String, key: String = ""): String =
        decodeConstantToString(input, key)

    // XORs the ISO-8859-1 bytes of the input with the repeating key and reads the result as UTF-8
    private fun decodeConstantToString(input: String, key: String): String {
        // ISO-8859-1 encodes every char as exactly one byte, so the array has one entry per input
        // character.
        val inputBytes: ByteArray = input.toByteArray(StandardCharsets.ISO_8859_1)
        val keyBytes: ByteArray = key.toByteArray(StandardCharsets.ISO_8859_1)

        for (i in inputBytes.indices) {
            // Taking i modulo the key length repeats the key across the input. For example, with a
            // 3-byte key, input byte 4 uses key byte 1.
            inputBytes[i] = (inputBytes[i].toInt() xor keyBytes[i % keyBytes.size].toInt()).toByte()
        }

        return String(inputBytes, StandardCharsets.UTF_8)
    }
}
