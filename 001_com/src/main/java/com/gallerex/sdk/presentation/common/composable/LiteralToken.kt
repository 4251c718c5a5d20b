/*
 * A ResourceSource that carries a literal string and a merged flag, with value equality: two
 * tokens are equal only when both value and flag match.
 */
package com.gallerex.sdk.presentation.common.composable

internal class LiteralToken(
    val value: String,
    @get:JvmName("merged") val isMerged: Boolean
) : ResourceSource() {
    override fun isMerged() = isMerged

    override fun toString() = "Literal(value=$value, merged=$isMerged)"

    override fun hashCode(): Int {
        var hashCode = value.hashCode()
        // Combines both fields with the usual 31 multiplier, so equal tokens always hash alike, as
        // equals requires.
        hashCode = (hashCode * 31) + isMerged.hashCode()
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LiteralToken) return false

        if (value != other.value) return false

        if (isMerged != other.isMerged) return false

        return true
    }
}
