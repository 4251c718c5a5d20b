/*
 * Rebuilds a ResolvedDesignTokens from a Parcel by calling each nested type's CREATOR in turn, so
 * the parcel must hold the six parts in exactly this order.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `ResolvedDesignTokens$Creator` : Parcelable.Creator<ResolvedDesignTokens> {
    /**
     * Both text styles use the same reader, so swapping their order would silently exchange them.
     */
    override fun createFromParcel(parcel: Parcel): ResolvedDesignTokens = ResolvedDesignTokens(
        ResolvedTextStyle.CREATOR.createFromParcel(parcel),
        ResolvedTextStyle.CREATOR.createFromParcel(parcel),
        ResolvedColors.CREATOR.createFromParcel(parcel),
        SdkDesignMetrics.CREATOR.createFromParcel(parcel),
        SdkThemeBehavior.CREATOR.createFromParcel(parcel),
        SdkFooterBranding.CREATOR.createFromParcel(parcel),
    )

    override fun newArray(size: Int): Array<ResolvedDesignTokens?> = arrayOfNulls(size)
}
