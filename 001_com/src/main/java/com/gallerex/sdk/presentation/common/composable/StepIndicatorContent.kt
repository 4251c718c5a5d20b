/*
 * Draws a step's number centred in its parent's space, with the text colour chosen by completion
 * state.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.presentation.theme.appTypography
import com.gallerex.sdk.presentation.theme.sdkColors

@Composable
internal fun StepIndicatorContent(
    step: Int,
    completed: Boolean
) {
    // fillMaxSize takes the parent's constraints, so the caller's sizing decides where the centre
    // falls.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The stepNumber style is copied with a fixed 16 sp SemiBold, overriding any size or
        // weight the theme sets there.
        Text(
            text = "$step",
            color = if (completed) MaterialTheme.sdkColors.stepCompletedText else MaterialTheme.sdkColors.stepText,
            style = MaterialTheme.appTypography.stepNumber.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
