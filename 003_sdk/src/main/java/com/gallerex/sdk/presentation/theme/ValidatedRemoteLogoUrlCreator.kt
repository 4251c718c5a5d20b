/*
 * Reads one string into a ValidatedRemoteLogoUrl. A null string fails at the !! assertion.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `ValidatedRemoteLogoUrl$Creator` : Parcelable.Creator<ValidatedRemoteLogoUrl> {
    override fun createFromParcel(parcel: Parcel): ValidatedRemoteLogoUrl =
        ValidatedRemoteLogoUrl(parcel.readString()!!)

    override fun newArray(size: Int): Array<ValidatedRemoteLogoUrl?> = arrayOfNulls(size)
}
