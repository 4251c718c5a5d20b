package com.gallerex.sdk.presentation.theme

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Resolved colours of one mode (light or dark), ARGB packed into Long. */
@Parcelize
data class DesignTokenSet(
    val primaryColorRole: ResolvedInteractiveColorRole,
    val secondaryColorRole: ResolvedInteractiveColorRole,
    val tertiaryColorRole: ResolvedInteractiveColorRole,
    val surfaceRole: ResolvedStaticColorRole,
    val bgRole: ResolvedStaticColorRole,
    val borderRole: ResolvedStaticColorRole,
    val errorRole: ResolvedStaticColorRole,
    val disabledColor: Long,
    val hintColor: Long,
    val successColor: Long,
    val onSuccessColor: Long,
    val warningColor: Long,
    val scrimColor: Long,
    val shadowColor: Long,
    val overlayColor: Long,
    val whiteColor: Long,
    val blackColor: Long,
    val infoColor: Long,
    val neutralColor: Long,
    val highlightColor: Long,
    val tertiary: Long,
    val onTertiary: Long,
    val linkColor: Long,
    val placeholderColor: Long,
    val dividerColor: Long,
    val mutedColor: Long,
) : Parcelable
