/*
 * Bundles the light and dark palettes, typography, design metrics, behavior and footer branding
 * into one Parcelable theme snapshot. writeToParcel and CREATOR walk these fields in the same
 * fixed order. The design metrics are flattened inline rather than written as one object.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

data class ResolvedDesignTokens(
    val lightColors: ResolvedColorPalette,
    val darkColors: ResolvedColorPalette,
    val typography: ResolvedTypography,
    val designMetrics: SdkDesignMetrics,
    val behavior: SdkThemeBehavior,
    val footerBranding: SdkFooterBranding
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // lightColors must come before darkColors on both sides. Both have the same type, so
        // swapping only one side would silently exchange the palettes rather than fail.
        lightColors.writeToParcel(parcel, flags)
        darkColors.writeToParcel(parcel, flags)
        typography.writeToParcel(parcel, flags)
        // Metrics are written as rounding, then padding, then borderRadius as an int. These are
        // the same three reads that SdkDesignMetrics$Creator performs.
        designMetrics.rounding.writeToParcel(parcel, flags)
        designMetrics.padding.writeToParcel(parcel, flags)
        parcel.writeInt(designMetrics.borderRadius)
        behavior.writeToParcel(parcel, flags)
        footerBranding.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResolvedDesignTokens> {
            override fun createFromParcel(parcel: Parcel): ResolvedDesignTokens {
                // Reads mirror writeToParcel exactly. The design metrics are rebuilt here from the
                // inline rounding, padding and borderRadius values, so this must track the three
                // writes above.
                return ResolvedDesignTokens(
                    lightColors = ResolvedColorPalette.CREATOR.createFromParcel(parcel),
                    darkColors = ResolvedColorPalette.CREATOR.createFromParcel(parcel),
                    typography = ResolvedTypography.CREATOR.createFromParcel(parcel),
                    designMetrics = SdkDesignMetrics(
                        rounding = SdkMetricSize.CREATOR.createFromParcel(parcel),
                        padding = SdkMetricSize.CREATOR.createFromParcel(parcel),
                        borderRadius = parcel.readInt()
                    ),
                    behavior = SdkThemeBehavior.CREATOR.createFromParcel(parcel),
                    footerBranding = SdkFooterBranding.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ResolvedDesignTokens?> {
                return arrayOfNulls(size)
            }
        }
    }
}
