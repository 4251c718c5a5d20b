/*
 * Rebuilds footer branding in this order: an optional light logo, an optional dark logo, then
 * nullable footer text.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

class `SdkFooterBranding$Creator` : Parcelable.Creator<SdkFooterBranding> {
    override fun createFromParcel(parcel: Parcel): SdkFooterBranding {
        // Each logo has an int flag before it, read inside takeIf. Zero gives null and reads no
        // logo; nonzero reads the logo next. For example, flags 0 then 1 yield a null footerLight
        // and a read footerDark.
        return SdkFooterBranding(
            footerLight = parcel
                .takeIf { parcelSource -> parcelSource.readInt() != 0 }
                ?.let { routedParcel -> ValidatedRemoteLogoUrl.CREATOR.createFromParcel(routedParcel) },
            footerDark = parcel
                .takeIf { parcelSource -> parcelSource.readInt() != 0 }
                ?.let { routedParcel -> ValidatedRemoteLogoUrl.CREATOR.createFromParcel(routedParcel) },
            footerText = parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<SdkFooterBranding?> {
        return arrayOfNulls(size)
    }
}
