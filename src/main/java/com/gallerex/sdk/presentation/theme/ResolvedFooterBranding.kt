package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * JvmOverloads lets Java callers omit darkLogoUrl and text, which then default to null.
 */
@Parcelize
data class ResolvedFooterBranding @JvmOverloads constructor(
    val logoUrl: String?,
    val logoDrawable: Int?,
    val backgroundColor: Long?,
    val darkLogoUrl: String? = null,
    val text: String? = null,
) : Parcelable {
    val lightLogoUrl: String? get() = logoUrl
}
