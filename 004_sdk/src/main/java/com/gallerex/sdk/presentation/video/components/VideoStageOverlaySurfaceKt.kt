/*
 * Draws a rounded, tinted box around caller-supplied composable content, with the colour picked by
 * an OverlayTone and the content pinned to the top-start corner. The clip comes before the
 * background so the fill follows the rounded shape, and the padding comes after it so the spacing
 * lies inside the coloured area.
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
import com.gallerex.sdk.presentation.common.utils.CCDesign
import com.gallerex.sdk.presentation.common.utils.CCSpacing
import com.gallerex.sdk.presentation.theme.ccColors

@Composable
fun VideoStageOverlaySurface(
    modifier: Modifier = Modifier,
    tone: OverlayTone = OverlayTone.Neutral,
    content: @Composable () -> Unit,
) {
    // Neutral uses the backdrop colour fully opaque. Error and Success use their theme colours at
    // 0.8 alpha, so whatever lies behind shows through slightly.
    val containerColor = when (tone) {
        OverlayTone.Neutral -> MaterialTheme.ccColors.backdrop.copy(alpha = 1f)
        OverlayTone.Error -> MaterialTheme.ccColors.error.copy(alpha = 0.8f)
        OverlayTone.Success -> MaterialTheme.ccColors.success.copy(alpha = 0.8f)
    }

    Box(
        modifier = modifier
            .clip(CCDesign.instance.large)
            .background(containerColor)
            .padding(
                horizontal = CCSpacing.Large.value.dp,
                vertical = CCSpacing.Medium.value.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
