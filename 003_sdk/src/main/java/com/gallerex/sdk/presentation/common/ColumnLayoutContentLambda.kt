package com.gallerex.sdk.presentation.common

import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.composable.ButtonSettings

/**
 * Draws the `BottomArea` of the column layout.
 */
val ColumnLayoutContentLambda: @Composable (
    topSection: ButtonSettings?,
    bottomSection: ButtonSettings?,
    animated: Boolean,
) -> Unit = { topSection, bottomSection, animated ->
    BottomArea(topSection, bottomSection, animated)
}
