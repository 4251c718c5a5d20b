/*
 * Wraps overlay content in a rounded, padded box whose fill colour is picked from the SDK theme
 * colours by tone.
 */
package com.gallerex.sdk.presentation.video.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.common.utils.AppShapes
import com.gallerex.sdk.presentation.common.utils.SpacingSize
import com.gallerex.sdk.presentation.theme.localSdkColors

@Composable
internal fun VideoStageOverlaySurface(
    modifier: Modifier = Modifier,
    tone: OverlayTone = OverlayTone.Neutral,
    content: @Composable () -> Unit,
) {
    val backgroundColor =
        when (tone) {
            // Neutral uses the backdrop colour fully opaque, while Info and Warning use 0.8 alpha,
            // letting what lies behind show through slightly.
            OverlayTone.Neutral -> MaterialTheme.localSdkColors.backdropColor.copy(alpha = 1f)
            OverlayTone.Info -> MaterialTheme.localSdkColors.toneAccent.copy(alpha = 0.8f)
            OverlayTone.Warning -> MaterialTheme.localSdkColors.toneAlert.copy(alpha = 0.8f)
        }
    Box(
        contentAlignment = Alignment.TopStart,
        modifier =
            modifier
                .clip(AppShapes.shapes.large)
                .background(backgroundColor)
                .padding(
                    horizontal = SpacingSize.Large.value.dp,
                    vertical = SpacingSize.Medium.value.dp,
                ),
    ) {
        // Content sits at the top start, inside the padding.
        content()
    }
}
