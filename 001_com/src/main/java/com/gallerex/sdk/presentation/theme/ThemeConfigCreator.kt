/*
 * Rebuilds a RuntimeThemeDefaults from a Parcel laid out in this order: an enum name, an int, two
 * booleans stored as ints where nonzero means true, and parcelized ResolvedDesignTokens.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class ThemeConfigCreator : Parcelable.Creator<RuntimeThemeDefaults> {

    override fun newArray(size: Int): Array<RuntimeThemeDefaults?>? {
        return arrayOfNulls(size)
    }

    override fun createFromParcel(parcel: Parcel): RuntimeThemeDefaults? {
        // readString()!! throws on a null entry, and valueOf throws on any name that
        // UIInterfaceStyle lacks.
        val paramA = UIInterfaceStyle.valueOf(parcel.readString()!!)
        val paramArgC = parcel.readInt()
        val paramArgD = parcel.readInt() != 0
        val paramArgE = parcel.readInt() != 0
        val creatorFromParcel = parcelableCreator<ResolvedDesignTokens>().createFromParcel(parcel)
        return RuntimeThemeDefaults(paramA, paramArgC, paramArgD, paramArgE, creatorFromParcel)
    }
}
