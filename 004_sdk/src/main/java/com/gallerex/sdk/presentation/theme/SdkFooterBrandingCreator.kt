/*
 * Restores an SdkFooterBranding from two optional logo URLs followed by a nullable string.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `SdkFooterBranding$Creator` : Parcelable.Creator<SdkFooterBranding> {
    /**
     * Each optional URL is preceded by an Int flag. Zero gives null and skips the nested read,
     * while any other value means a ValidatedRemoteLogoUrl follows.
     */
    override fun createFromParcel(parcel: Parcel): SdkFooterBranding = SdkFooterBranding(
        parcel.readInt().takeIf { it != 0 }?.let {
            // The validated wrapper is kept whole, as SdkFooterBranding declares it.
            ValidatedRemoteLogoUrl.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.let {
            ValidatedRemoteLogoUrl.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
    )

    override fun newArray(size: Int): Array<SdkFooterBranding?> = arrayOfNulls(size)
}
