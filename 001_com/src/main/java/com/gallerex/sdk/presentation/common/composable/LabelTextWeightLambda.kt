/*
 * Captures a modifier, text and Compose Color and, when invoked in composition, renders them
 * through CommonBodyText.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

internal class LabelTextWeightLambda(
    val modifier: Modifier,
    val text: String,
    val colorArg: Color,
    val flagsA: Int,
    val flagsB: Int
) {
    @Composable
    operator fun invoke() {
        CommonBodyText(modifier, text, colorArg)
    }
}
