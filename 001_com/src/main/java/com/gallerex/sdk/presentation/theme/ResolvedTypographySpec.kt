/*
 * Carries eight resolved text styles as one Parcelable so a whole typography set can cross a
 * Parcel. writeToParcel and CREATOR.createFromParcel both go through the styles in the order
 * header, title, bodyHeader, body, body1, bodySmall, instructions, button, and each style reads
 * and writes itself through ResolvedTextStyleSpec. The two sequences have to stay in step.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcel
import android.os.Parcelable

data class ResolvedTypographySpec(
    val header: ResolvedTextStyleSpec,
    val title: ResolvedTextStyleSpec,
    val bodyHeader: ResolvedTextStyleSpec,
    val body: ResolvedTextStyleSpec,
    val body1: ResolvedTextStyleSpec,
    val bodySmall: ResolvedTextStyleSpec,
    val instructions: ResolvedTextStyleSpec,
    val button: ResolvedTextStyleSpec
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested styles are written by calling their own writeToParcel rather than writeParcelable, so
     * the reader must call ResolvedTextStyleSpec.CREATOR the same number of times in the same
     * order. Adding, removing or reordering a property means changing both methods together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        header.writeToParcel(out, flags)
        title.writeToParcel(out, flags)
        bodyHeader.writeToParcel(out, flags)
        body.writeToParcel(out, flags)
        body1.writeToParcel(out, flags)
        bodySmall.writeToParcel(out, flags)
        instructions.writeToParcel(out, flags)
        button.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<ResolvedTypographySpec> {

        override fun newArray(size: Int): Array<ResolvedTypographySpec?>? {
            return arrayOfNulls(size)
        }

        /**
         * Each requireNotNull throws IllegalArgumentException if the nested creator returns null,
         * so a partly filled spec is never built.
         */
        override fun createFromParcel(parcel: Parcel): ResolvedTypographySpec? {
            val paramA = ResolvedTextStyleSpec.CREATOR.createFromParcel(parcel)
            requireNotNull(paramA)
            val paramB = ResolvedTextStyleSpec.CREATOR.createFromParcel(parcel)
            requireNotNull(paramB)
            val paramC = ResolvedTextStyleSpec.CREATOR.createFromParcel(parcel)
            requireNotNull(paramC)
            val paramD = ResolvedTextStyleSpec.CREATOR.createFromParcel(parcel)
            requireNotNull(paramD)
            val paramE = ResolvedTextStyleSpec.CREATOR.createFromParcel(parcel)
            requireNotNull(paramE)
            val paramF = ResolvedTextStyleSpec.CREATOR.createFromParcel(parcel)
            requireNotNull(paramF)
            val paramG = ResolvedTextStyleSpec.CREATOR.createFromParcel(parcel)
            requireNotNull(paramG)
            val paramH = ResolvedTextStyleSpec.CREATOR.createFromParcel(parcel)
            requireNotNull(paramH)
            return ResolvedTypographySpec(paramA, paramB, paramC, paramD, paramE, paramF, paramG, paramH)
        }
    }
}
