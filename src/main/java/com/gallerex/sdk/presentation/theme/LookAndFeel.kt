package com.gallerex.sdk.presentation.theme

import androidx.compose.ui.graphics.Color

/** Legacy per-element colour overrides given by the host app; a null field keeps the theme colour. */
data class LookAndFeel(
    val primaryButtonBgColor: Color? = null,
    val primaryButtonTextColor: Color? = null,
    val primaryButtonBorderColor: Color? = null,
    val secondaryButtonBgColor: Color? = null,
    val secondaryButtonTextColor: Color? = null,
    val secondaryButtonBorderColor: Color? = null,
    val documentTypeSelectorBgColor: Color? = null,
    val documentTypeSelectorBorderColor: Color? = null,
    val documentTypeSelectorIconColor: Color? = null,
    val documentTypeSelectorTitleTextColor: Color? = null,
    val documentTypeSelectorDescriptionTextColor: Color? = null,
    val infoPopupColor: Color? = null,
    val infoPopupIconColor: Color? = null,
    val infoPopupTitleTextColor: Color? = null,
    val infoPopupDescriptionTextColor: Color? = null,
    val errorPopupColor: Color? = null,
    val errorPopupIconColor: Color? = null,
    val errorPopupTitleTextColor: Color? = null,
    val errorPopupDescriptionTextColor: Color? = null,
    val cameraButtonColor: Color? = null,
    val backgroundColor: Color? = null,
    val backgroundContentColor: Color? = null,
    val backgroundContentContrastColor: Color? = null,
    val backgroundDividerColor: Color? = null,
    val headingTextColor: Color? = null,
    val subheadingTextColor: Color? = null,
    val bodyTextColor: Color? = null,
    val editTextColor: Color? = null,
)
