/*
 * Restores an SdkThemeBehavior from an enum name and two Int-encoded booleans, where any nonzero
 * Int reads as true.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `SdkThemeBehavior$Creator` : Parcelable.Creator<SdkThemeBehavior> {
    /**
     * A null name fails at the !! assertion, and an unknown name makes valueOf throw.
     */
    override fun createFromParcel(parcel: Parcel): SdkThemeBehavior = SdkThemeBehavior(
        UIInterfaceStyle.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    override fun newArray(size: Int): Array<SdkThemeBehavior?> = arrayOfNulls(size)
}
