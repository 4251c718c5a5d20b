/*
 * Rebuilds theme behavior from the enum constant's name, then two ints decoded as booleans, where
 * any nonzero value means true.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `SdkThemeBehavior$Creator` : Parcelable.Creator<SdkThemeBehavior> {
    override fun createFromParcel(parcel: Parcel): SdkThemeBehavior {
        // A null name throws through !!. A name that matches no UIInterfaceStyle constant makes
        // valueOf throw IllegalArgumentException.
        return SdkThemeBehavior(
            interfaceStyle = UIInterfaceStyle.valueOf(parcel.readString()!!),
            inAppAnimationsEnabled = parcel.readInt() != 0,
            enableNavigationConfirmation = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<SdkThemeBehavior?> {
        return arrayOfNulls(size)
    }
}
