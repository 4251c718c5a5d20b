package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `SdkFooterBranding$Creator` : Parcelable.Creator<SdkFooterBranding> {
    /**
     * Each logo is preceded by an int flag where zero means absent and no logo bytes follow.
     */
    override fun createFromParcel(parcel: Parcel): SdkFooterBranding = SdkFooterBranding(
        parcel.readInt().takeIf { it != 0 }?.let {
            // Only the validated URL string is kept, not the wrapper.
            ValidatedRemoteLogoUrl.CREATOR.createFromParcel(parcel).value
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            ValidatedRemoteLogoUrl.CREATOR.createFromParcel(parcel).value
        },
        parcel.readString(),
    )

    override fun newArray(size: Int): Array<SdkFooterBranding?> = arrayOfNulls(size)
}
