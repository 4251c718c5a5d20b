/*
 * Restores a ValidatedRemoteLogoUrl from one string in the parcel. A null string throws at the !!
 * assertion instead of producing a wrapper.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `ValidatedRemoteLogoUrl$Creator` : Parcelable.Creator<ValidatedRemoteLogoUrl> {
    override fun createFromParcel(parcel: Parcel): ValidatedRemoteLogoUrl = ValidatedRemoteLogoUrl(
        parcel.readString()!!,
    )

    override fun newArray(size: Int): Array<ValidatedRemoteLogoUrl?> = arrayOfNulls(size)
}
