/*
 * Wraps content in MaterialTheme with the given colors and the shapes from AppShapes.shapes(), and
 * renders it through ThemeContent.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gallerex.sdk.presentation.common.utils.AppShapes

class MaterialThemeContent(
    private val colors: Colors,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // AppShapes.shapes() is called again on every recomposition of this function.
        MaterialTheme(
            colors = colors,
            shapes = AppShapes.shapes(),
            content = {
                ThemeContent(content)()
            }
        )
    }
}
