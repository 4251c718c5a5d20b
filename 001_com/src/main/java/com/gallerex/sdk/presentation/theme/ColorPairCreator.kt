/*
 * Rebuilds SdkDesignMetrics from a Parcel by reading two ResolvedScale values and then one int.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

internal class ColorPairCreator :
    Parcelable.Creator<SdkDesignMetrics> {
    override fun newArray(size: Int): Array<SdkDesignMetrics?> = arrayOfNulls(size)

    override fun createFromParcel(source: Parcel): SdkDesignMetrics {
        // Parcel reads are positional, so the writing side must emit font scale, spacing scale,
        // then version in this same order.
        return SdkDesignMetrics(
            fontScale = ResolvedScale.CREATOR.createFromParcel(source),
            spacingScale = ResolvedScale.CREATOR.createFromParcel(source),
            dataStoreVersion = source.readInt(),
        )
    }
}
