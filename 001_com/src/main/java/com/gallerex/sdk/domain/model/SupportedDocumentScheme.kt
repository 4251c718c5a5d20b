/*
 * Describes a supported document layout: whether two sides are expected and whether the face is on
 * the front, plus nullable mrz and alternate properties. Equality and hashing cover all seven
 * properties, and any null property hashes as 0.
 */
package com.gallerex.sdk.domain.model

class SupportedDocumentScheme(
    val twoSidesExpected: Boolean,
    val faceOnFront: Boolean? = null
) {
    val mrzOnFront: Boolean? = null
    val mrzLines: Int? = null

    val alttwoSidesExpected: Boolean? = null
    val altmrzOnFront: Boolean? = null
    val altmrzLines: Int? = null

    override fun toString(): String {
        return "SupportedDocumentScheme(" +
                "twoSidesExpected=$twoSidesExpected, " +
                "faceOnFront=$faceOnFront, " +
                "mrzOnFront=$mrzOnFront, " +
                "mrzLines=$mrzLines, " +
                "alttwoSidesExpected=$alttwoSidesExpected, " +
                "altmrzOnFront=$altmrzOnFront, " +
                "altmrzLines=$altmrzLines)"
    }

    override fun hashCode(): Int {
        // Properties are folded in declaration order with the 31 multiplier, and a null adds 0.
        // For example, twoSidesExpected true with every other property null gives 1231 times 31 to
        // the sixth, which wraps on Int overflow.
        var result = twoSidesExpected.hashCode()
        result = 31 * result + (faceOnFront?.hashCode() ?: 0)
        result = 31 * result + (mrzOnFront?.hashCode() ?: 0)
        result = 31 * result + (mrzLines?.hashCode() ?: 0)
        result = 31 * result + (alttwoSidesExpected?.hashCode() ?: 0)
        result = 31 * result + (altmrzOnFront?.hashCode() ?: 0)
        result = 31 * result + (altmrzLines?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportedDocumentScheme) return false

        // Nullable properties compare with ==, so null matches only null and never false. This
        // keeps the default faceOnFront of null distinct from an explicit false, both here and in
        // the hash (0 versus 1237).
        if (twoSidesExpected != other.twoSidesExpected) return false
        if (faceOnFront != other.faceOnFront) return false
        if (mrzOnFront != other.mrzOnFront) return false
        if (mrzLines != other.mrzLines) return false
        if (alttwoSidesExpected != other.alttwoSidesExpected) return false
        if (altmrzOnFront != other.altmrzOnFront) return false
        if (altmrzLines != other.altmrzLines) return false

        return true
    }
}
