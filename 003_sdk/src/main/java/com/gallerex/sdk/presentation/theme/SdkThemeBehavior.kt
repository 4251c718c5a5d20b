/*
 * Bundles the interface style with the animation and haptics flags as one parcelable value.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SdkThemeBehavior(
    val interfaceStyle: UIInterfaceStyle,
    val animationsEnabled: Boolean,
    val hapticsEnabled: Boolean
) : Parcelable
