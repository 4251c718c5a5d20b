/*
 * Holds the arguments for a title text and, when invoked in composition, forwards modifier, text,
 * colorArg and styleA to CommonTitleText.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabelTextSizeLambda(
    val modifier: Modifier,
    val text: String,
    val colorArg: Long,
    val styleA: Int,
    val flagsA: Int,
    val flagsB: Int
) {
    @Composable
    operator fun invoke() {
        // colorArg precedes styleA here, the opposite of LabelTextLambda's call.
        CommonTitleText(modifier, text, colorArg, styleA)
    }
}
