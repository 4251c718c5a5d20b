package com.gallerex.sdk.presentation.smartform.components

import com.gallerex.sdk.presentation.theme.ResolvedTypographySpec
import com.gallerex.sdk.presentation.theme.toTextStyle

/** A form field's label and the supporting text under it, from the session typography. */
internal val ResolvedTypographySpec.labelStyle get() = body.toTextStyle()
/**
 * Both styles are getters, so they are rebuilt from the typography on each read.
 */
internal val ResolvedTypographySpec.supportingStyle get() = bodySmall.toTextStyle()
