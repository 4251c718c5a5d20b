package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabelTextWeightLambda(
    val modifier: Modifier,
    val text: String,
    val colorArg: Long,
    val flagsA: Int,
    val flagsB: Int
) {
    @Composable
    operator fun invoke() {
        // Forwards modifier, text and colorArg to CommonBodyText; the flags are not passed.
        CommonBodyText(modifier, text, colorArg)
    }
}
