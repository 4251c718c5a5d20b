package com.gallerex.sdk.presentation.common.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.gallerex.sdk.presentation.theme.ThemeColors
import com.gallerex.sdk.presentation.theme.ThemePalettes
import com.gallerex.sdk.presentation.theme.ThemeSource
import kotlin.math.abs

internal object CCDesign {

    internal fun createShapes(): Shapes {
        return Shapes(
            small = RoundedCornerShape(size = ShapeSize.Small.toSizeInt().dp),
            medium = RoundedCornerShape(ShapeSize.Medium.toSizeInt().dp),
            large = RoundedCornerShape(ShapeSize.Large.toSizeInt().dp)
        )
    }

    /**
     * Snaps value to the nearest anchor, then shifts it by that anchor's real size minus its
     * nominal value. Ties keep the earlier anchor, since minByOrNull returns the first minimum.
     */
    private fun <T> snappedValue(value: Int, anchors: List<Pair<T, Int>>, sizeOf: (T) -> Int): Int {
        // Zero or negative input resets to 0 instead of snapping to the smallest anchor.
        if (value <= 0) return 0

        val nearestAnchor = anchors.minByOrNull { abs(value - it.second) }

        return if (nearestAnchor != null) {
            // Shift the value by the gap between the anchor's real size and its nominal value
            (sizeOf(nearestAnchor.first) - nearestAnchor.second + value).coerceAtLeast(0)
        } else {
            // Only reached with an empty anchor list, in which case the value passes through
            // unchanged.
            value
        }
    }

    // Snaps spacing to the nearest spacing anchor and shifts it by the difference between
    // that spacing's real size and the anchor value.
    // - Returns 0 for reset (value <= 0).
    // - Spacing anchors: [Small: 4, Medium: 8, Large: 16, ExtraLarge: 32].
    // - The result is never below 0.
    internal fun snapSpacing(value: Int): Dp {
        return snappedValue(value, listOf(
            SpacingSize.Small to 4,
            SpacingSize.Medium to 8,
            SpacingSize.Large to 16,
            SpacingSize.ExtraLarge to 32,
        )) { it.toSizeInt() }.dp
    }
    // Snaps a shape size to the nearest shape size anchor and shifts it by the difference
    // between that shape size's real value and the anchor value.
    // - Returns 0 for reset (value <= 0).
    // Shape size anchors: [Small: 4, Medium: 8, Large: 16].
    // - The result is never below 0.
    internal fun snapShapeSize(value: Int): Dp {
        return snappedValue(value, listOf(
            ShapeSize.Small to 4,
            ShapeSize.Medium to 8,
            ShapeSize.Large to 16,
        )) { it.toSizeInt() }.dp
    }

    @Composable
    internal fun transparentColor(): Color {
        // Uses the surface color of the current palette with alpha 0, so its RGB still follows the
        // theme.
        return ThemePalettes.getColors(MaterialTheme).surface.copy(alpha = 0f)
    }

    // Vertical spacer whose height comes from [spacing]; its width is always 0 and
    // [widthSpacing] is ignored.
    @Composable
    internal fun CCSpacer(spacing: SpacingSize?, @Suppress("UNUSED_PARAMETER") widthSpacing: SpacingSize? = null) {
        Spacer(
            Modifier.size(width = 0.dp, height = (spacing?.toSizeInt() ?: 0).dp)
        )
    }

    /**
     * Starts from the configured explicit theme; ThemeSwapAction writes here, and composables
     * reading it recompose on change.
     */
    val themeState : MutableState<ThemeColors> = mutableStateOf(ThemeSource.getConfig().explicitTheme.colors)
}
