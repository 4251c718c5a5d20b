/*
 * Renders a 56dp-tall outlined Material button that runs the supplied onClick callback and shows
 * ButtonLabels.primaryLabel in the SDK primary color. The class is called like a function during
 * composition, so the callback is fixed at construction and the button is emitted each time invoke
 * runs.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.composable.ButtonLabels
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

internal class OutlinedPermissionButton(
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val outlinedButtonColors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = AppShapes.backgroundColor(), contentColor = MaterialTheme.getLocalSdkColors().primary
        )
        // A zero-width border in the same color as the background leaves no visible outline, so
        // the outlined button reads as a filled surface.
        val outlinedButtonBorder = BorderStroke(width = 0.dp, color = AppShapes.backgroundColor())

        OutlinedButton(
            modifier = Modifier
                .height(56.dp)
                .clipToMedium(),
            onClick = onClick,
            border = outlinedButtonBorder,
            colors = outlinedButtonColors,
            content = ButtonLabels.primaryLabel
        )
    }
}
