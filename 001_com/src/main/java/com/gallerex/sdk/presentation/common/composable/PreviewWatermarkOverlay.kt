/*
 * Draws a large, faint PREVIEW label tilted across the centre of the full available area, coloured
 * with the watermark colour from the SDK theme.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.gallerex.sdk.presentation.theme.getLocalSdkColors

@Composable
internal fun PreviewWatermarkOverlay() {
    with(MaterialTheme) {
        // With MaterialTheme as receiver, getLocalSdkColors supplies watermarkColor for the text
        // below.
        with(getLocalSdkColors(this)) {
            Box(Modifier.fillMaxSize(), Alignment.Center) {
                // The text is rotated -45 degrees, 64sp and bold, at 8% alpha, so it stays faint
                // over whatever is drawn beneath the overlay.
                Text(
                    "PREVIEW",
                    Modifier.rotate(-45f),
                    watermarkColor.copy(alpha = .08f),
                    64.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
