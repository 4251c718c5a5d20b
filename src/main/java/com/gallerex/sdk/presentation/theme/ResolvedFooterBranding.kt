package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolvedFooterBranding(
    val logoUrl: String?,
    val logoDrawable: Int?,
    val backgroundColor: Long?,
) : Parcelable
