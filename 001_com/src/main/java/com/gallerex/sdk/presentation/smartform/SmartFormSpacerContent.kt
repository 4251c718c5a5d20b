/*
 * Shows the progress header for the current step, replacing a null modifier with the empty
 * Modifier.
 */
package com.gallerex.sdk.presentation.smartform

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SmartFormSpacerContent(
    currentStepIndex: Int,
    totalSteps: Int,
    progress: Float,
    modifier: Modifier?,
) {
    QuestionProgressHeader(currentStepIndex, totalSteps, progress, modifier ?: Modifier)
}
