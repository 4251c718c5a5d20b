/*
 * Holds the arguments for a dialog title and, when invoked in composition, passes modifier, text,
 * styleA and colorArg to AlertDialogTitleText.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LabelTextLambda(
    val modifier: Modifier,
    val text: String,
    val styleA: Int,
    val colorArg: Long,
    val flagsA: Int,
    val flagsB: Int
) {
    @Composable
    operator fun invoke() {
        // Here styleA comes before colorArg, the reverse of the order in LabelTextSizeLambda.
        AlertDialogTitleText(modifier, text, styleA, colorArg)
    }
}
