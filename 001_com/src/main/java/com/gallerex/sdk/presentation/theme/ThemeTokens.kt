/*
 * Declares the Parcelable records that carry resolved theme values: color roles as ARGB values in
 * Long fields, text styles as plain numbers plus a font-family enum, and an eight-slot typography
 * set. Interactive roles hold a background and content color for each of four states, while static
 * roles hold a single pair.
 */
package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResolvedInteractiveColorRole(
    val bgDefault: Long,
    val bgHover: Long,
    val bgActive: Long,
    val bgDisabled: Long,
    val onDefault: Long,
    val onHover: Long,
    val onActive: Long,
    val onDisabled: Long
) : Parcelable

@Parcelize
data class ResolvedStaticColorRole(
    val bgDefault: Long,
    val onDefault: Long
) : Parcelable

/**
 * Parcelable form of a text style; converted back to a Compose style with [toTextStyle].
 */
@Parcelize
data class ResolvedTextStyleSpec(
    val fontFamily: FontFamilyType,
    val fontWeight: Int,
    val isItalic: Boolean,
    val fontSizeSp: Float,
    val lineHeightSp: Float,
) : Parcelable

@Parcelize
data class ResolvedTypographySpec(
    val header: ResolvedTextStyleSpec,
    val title: ResolvedTextStyleSpec,
    val bodyHeader: ResolvedTextStyleSpec,
    val body: ResolvedTextStyleSpec,
    val body1: ResolvedTextStyleSpec,
    val bodySmall: ResolvedTextStyleSpec,
    val instructions: ResolvedTextStyleSpec,
    val button: ResolvedTextStyleSpec,
) : Parcelable

/**
 * Every constant needs a branch in toTextStyle, whose when has no else; toTextStyleSpec maps
 * unrecognized families to ROBOTO.
 */
@Parcelize
enum class FontFamilyType : Parcelable {
    ROBOTO,
    MONOSPACE,
    SERIF,
    CURSIVE,
    SANS_SERIF
}
