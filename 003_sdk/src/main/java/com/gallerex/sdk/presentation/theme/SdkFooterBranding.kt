/*
 * Holds footer logos for light and dark modes and footer text, all nullable.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkFooterBranding(
    val footerLight: ValidatedRemoteLogoUrl?,
    val footerDark: ValidatedRemoteLogoUrl?,
    val footerText: String?
) : Parcelable
