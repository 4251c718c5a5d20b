/*
 * Restores an SdkDesignMetrics by reading two SdkDimension values and then one Int, in that order.
 * Any other layout in the parcel misaligns every later field.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `SdkDesignMetrics$Creator` : Parcelable.Creator<SdkDesignMetrics> {
    override fun createFromParcel(parcel: Parcel): SdkDesignMetrics =
        SdkDesignMetrics(
            SdkDimension.CREATOR.createFromParcel(parcel),
            SdkDimension.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
        )

    override fun newArray(size: Int): Array<SdkDesignMetrics?> = arrayOfNulls(size)
}
