/*
 * A DrawableSource identified by a URL and a merged flag. Equality and hashing use both fields,
 * while toString shows the URL only after UrlMasker.mask.
 */
package com.gallerex.sdk.presentation.common.composable

import com.gallerex.sdk.presentation.theme.UrlMasker

internal class UrlToken(
    val url: String,
    @get:JvmName("merged") val isMerged: Boolean
) : DrawableSource() {
    override fun isMerged() = isMerged

    /**
     * The string holds the result of UrlMasker.mask, not the url field itself.
     */
    override fun toString() = "Token(url=${UrlMasker.mask(url)}, merged=$isMerged)"

    override fun hashCode(): Int {
        var hashCode = url.hashCode()
        // Uses the same 31-based combination as LiteralToken, so it stays consistent with equals.
        hashCode = (hashCode * 31) + isMerged.hashCode()
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UrlToken) return false

        if (url != other.url) return false

        if (isMerged != other.isMerged) return false

        return true
    }
}
