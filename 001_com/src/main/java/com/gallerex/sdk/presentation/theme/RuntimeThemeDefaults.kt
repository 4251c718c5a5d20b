package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

/**
 * Theme defaults that apply to every SDK component.
 *
 * @param interfaceStyle Appearance style of the UI.
 * @param borderRadius Global border radius used by the SDK components.
 * @param animationsEnabled Whether animations are enabled.
 * @param hapticsEnabled Whether haptic feedback is enabled.
 * @param resolvedTheme Resolved design tokens used for styling.
 */
data class RuntimeThemeDefaults(
    val interfaceStyle: UIInterfaceStyle,
    val borderRadius: Int,
    val animationsEnabled: Boolean,
    val hapticsEnabled: Boolean,
    val resolvedTheme: ResolvedDesignTokens,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in a fixed order that ThemeConfigCreator must read back in the same
     * order; adding or reordering a field here without changing the reader corrupts every value
     * after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(interfaceStyle.name)
        out.writeInt(borderRadius)
        // Booleans go out as 1 or 0 ints, so the reader must turn each int back into a Boolean.
        out.writeInt(if (animationsEnabled) 1 else 0)
        out.writeInt(if (hapticsEnabled) 1 else 0)
        // The tokens are written inline into the same parcel, after the four scalars, rather than
        // as a nested parcelable.
        resolvedTheme.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RuntimeThemeDefaults> = ThemeConfigCreator()
    }
}
