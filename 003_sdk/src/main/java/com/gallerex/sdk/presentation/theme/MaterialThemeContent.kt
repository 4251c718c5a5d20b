/*
 * Wraps composable content in a MaterialTheme that uses the stored color palette and the shapes
 * from Dimens.
 */
package com.gallerex.sdk.presentation.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

import com.gallerex.sdk.presentation.common.utils.Dimens

/**
 * Applies the captured Colors to a MaterialTheme around the given content.
 */
private class MaterialThemeContent(
    private val colors: Colors,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Dimens.shapes() is called on every invocation. Typography is not passed, so
        // MaterialTheme's default applies.
        MaterialTheme(
            colors = colors,
            shapes = Dimens.shapes(),
            content = content
        )
    }
}
