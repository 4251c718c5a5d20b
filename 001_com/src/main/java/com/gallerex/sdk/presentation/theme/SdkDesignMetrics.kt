/*
 * Parcelable holder for resolved rounding and padding scales plus a single border radius.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkDesignMetrics(
    val rounding: ResolvedScale,
    val padding: ResolvedScale,
    val borderRadius: Int
) : Parcelable
