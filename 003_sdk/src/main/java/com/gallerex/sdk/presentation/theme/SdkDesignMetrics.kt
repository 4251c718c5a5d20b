/*
 * Groups rounding, padding and an integer border radius into one parcelable value.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkDesignMetrics(
    val rounding: SdkMetricSize,
    val padding: SdkMetricSize,
    val borderRadius: Int
) : Parcelable
