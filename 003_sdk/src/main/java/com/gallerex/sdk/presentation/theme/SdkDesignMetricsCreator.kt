/*
 * Rebuilds SdkDesignMetrics from a Parcel by reading two SdkMetricSize values, rounding then
 * padding, followed by borderRadius as an int. This matches the layout ResolvedDesignTokens writes
 * for its metrics.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `SdkDesignMetrics$Creator` : Parcelable.Creator<SdkDesignMetrics> {
    override fun createFromParcel(parcel: Parcel): SdkDesignMetrics {
        return SdkDesignMetrics(
            rounding = SdkMetricSize.CREATOR.createFromParcel(parcel),
            padding = SdkMetricSize.CREATOR.createFromParcel(parcel),
            borderRadius = parcel.readInt(),
        )
    }

    override fun newArray(size: Int): Array<SdkDesignMetrics?> {
        return arrayOfNulls(size)
    }
}
