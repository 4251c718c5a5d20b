/*
 * Describes one document selector card: drawable and header string resources, optional literal
 * header text, an optional de-emphasised suffix resource and a test key.
 */
package com.gallerex.sdk.presentation.common.composable.documentselector

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DocumentSelectorCardData(
    @DrawableRes val iconPainterIntRes: Int,
    @StringRes val headerTextIntRes: Int,
    val headerText: String? = null,
    @StringRes val deEmphasisedSuffixRes: Int? = null,
    val testKey: String? = null
)
