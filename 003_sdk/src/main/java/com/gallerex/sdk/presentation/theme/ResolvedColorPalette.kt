/*
 * Holds a resolved color scheme as seven nested color groups plus nineteen Long colors, and moves
 * it through a Parcel. writeToParcel writes the nested groups first, in declaration order, then
 * each Long. CREATOR reads them back in the same order, so the two sequences must stay aligned
 * field for field. A Parcel carries no field names, so any added, removed or reordered property
 * needs matching edits in both places, including the scalar count in CREATOR.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

data class ResolvedColorPalette(
    val primary: ResolvedBrandColor,
    val secondary: ResolvedBrandColor,
    val tertiary: ResolvedBrandColor,
    val surface: ResolvedColorPair,
    val error: ResolvedColorPair,
    val info: ResolvedColorPair,
    val success: ResolvedColorPair,
    val headerTextColor: Long,
    val titleTextColor: Long,
    val subtitleTextColor: Long,
    val bodyTextColor: Long,
    val backgroundContentColor: Long,
    val backgroundContentContrastColor: Long,
    val backgroundDividerColor: Long,
    val editTextColor: Long,
    val overlayColor: Long,
    val linkColor: Long,
    val captureButtonTintColor: Long,
    val checkQualityToastBackgroundColor: Long,
    val checkQualityToastForegroundColor: Long,
    val cardSelectorColor: Long,
    val cardSelectorBorderColor: Long,
    val cardSelectorIconColor: Long,
    val cardSelectorTitleTextColor: Long,
    val cardSelectorDescriptionTextColor: Long,
    val cameraButtonColor: Long
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The nested groups go out before any Long because createFromParcel reads the seven nested
     * values first. Each group must write exactly the bytes its own CREATOR reads back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        primary.writeToParcel(parcel, flags)
        secondary.writeToParcel(parcel, flags)
        tertiary.writeToParcel(parcel, flags)
        surface.writeToParcel(parcel, flags)
        error.writeToParcel(parcel, flags)
        info.writeToParcel(parcel, flags)
        success.writeToParcel(parcel, flags)
        // The nineteen Longs follow in declaration order. On read, headerTextColor lands at
        // scalars[0] and cameraButtonColor at scalars[18].
        parcel.writeLong(headerTextColor)
        parcel.writeLong(titleTextColor)
        parcel.writeLong(subtitleTextColor)
        parcel.writeLong(bodyTextColor)
        parcel.writeLong(backgroundContentColor)
        parcel.writeLong(backgroundContentContrastColor)
        parcel.writeLong(backgroundDividerColor)
        parcel.writeLong(editTextColor)
        parcel.writeLong(overlayColor)
        parcel.writeLong(linkColor)
        parcel.writeLong(captureButtonTintColor)
        parcel.writeLong(checkQualityToastBackgroundColor)
        parcel.writeLong(checkQualityToastForegroundColor)
        parcel.writeLong(cardSelectorColor)
        parcel.writeLong(cardSelectorBorderColor)
        parcel.writeLong(cardSelectorIconColor)
        parcel.writeLong(cardSelectorTitleTextColor)
        parcel.writeLong(cardSelectorDescriptionTextColor)
        parcel.writeLong(cameraButtonColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedColorPalette> = object : Parcelable.Creator<ResolvedColorPalette> {
            override fun createFromParcel(parcel: Parcel): ResolvedColorPalette {
                val primary = ResolvedBrandColor.CREATOR.createFromParcel(parcel)
                val secondary = ResolvedBrandColor.CREATOR.createFromParcel(parcel)
                val tertiary = ResolvedBrandColor.CREATOR.createFromParcel(parcel)
                val surface = ResolvedColorPair.CREATOR.createFromParcel(parcel)
                val error = ResolvedColorPair.CREATOR.createFromParcel(parcel)
                val info = ResolvedColorPair.CREATOR.createFromParcel(parcel)
                val success = ResolvedColorPair.CREATOR.createFromParcel(parcel)
                // The first Long is read on its own. The remaining eighteen are read by the array
                // initializer, which calls readLong for indices 0 to 17 in order.
                val firstScalar = parcel.readLong()
                val remainingScalars = LongArray(18) { parcel.readLong() }
                // Joining them gives nineteen values, one for each writeLong call. If the 18 above
                // drifts from the field count, every later read in the parcel is misaligned.
                val scalars = longArrayOf(firstScalar, *remainingScalars)

                // Indices follow write order. For example, linkColor is the tenth Long written, so
                // it is scalars[9].
                return ResolvedColorPalette(
                    primary = primary,
                    secondary = secondary,
                    tertiary = tertiary,
                    surface = surface,
                    error = error,
                    info = info,
                    success = success,
                    headerTextColor = scalars[0],
                    titleTextColor = scalars[1],
                    subtitleTextColor = scalars[2],
                    bodyTextColor = scalars[3],
                    backgroundContentColor = scalars[4],
                    backgroundContentContrastColor = scalars[5],
                    backgroundDividerColor = scalars[6],
                    editTextColor = scalars[7],
                    overlayColor = scalars[8],
                    linkColor = scalars[9],
                    captureButtonTintColor = scalars[10],
                    checkQualityToastBackgroundColor = scalars[11],
                    checkQualityToastForegroundColor = scalars[12],
                    cardSelectorColor = scalars[13],
                    cardSelectorBorderColor = scalars[14],
                    cardSelectorIconColor = scalars[15],
                    cardSelectorTitleTextColor = scalars[16],
                    cardSelectorDescriptionTextColor = scalars[17],
                    cameraButtonColor = scalars[18]
                )
            }

            // Returns an array of nulls for Parcelable array creation.
            override fun newArray(size: Int): Array<ResolvedColorPalette?> = arrayOfNulls(size)
        }
    }
}
