package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Theme behaviour: light/dark choice, entry animations and haptics. */
@Parcelize
data class ButtonStyleSpec(
    val interfaceStyle: UIInterfaceStyle,
    val enableEntryAnimation: Boolean,
    val hapticsEnabled: Boolean,
) : Parcelable {
    /**
     * Both animation accessors read enableEntryAnimation, so they always agree.
     */
    val isAnimationEnabled: Boolean get() = enableEntryAnimation
    val screenAnimationsEnabled: Boolean get() = enableEntryAnimation
    val direction: Boolean get() = hapticsEnabled
}
