/*
 * Draws QuestionProgressHeader with the given values, using the empty Modifier when modifier is
 * null.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SmartFormProgressBar(progress: Int, steps: Int, animationDuration: Float, modifier: Modifier?) {
    QuestionProgressHeader(progress, steps, animationDuration, modifier ?: Modifier)
}
