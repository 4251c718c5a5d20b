/*
 * Renders CardDescriptionText whenever it is invoked as a composable. It passes the stored text,
 * the TextAlign held in style, the color, the variant and the enabled flag in that positional
 * order.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Suppress("unused")
class TextLambda(
    private val text: String,
    private val style: TextAlign,
    private val color: Color,
    private val variant: Int,
    private val enabled: Boolean
) : @Composable () -> Unit by ({ CardDescriptionText(text, style, color, variant, enabled) })
