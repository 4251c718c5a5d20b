/*
 * Renders CardHeaderText with the stored text, alignment, color and variant. The field named style
 * holds a TextAlign, which is passed as the second argument.
 */
package com.gallerex.sdk.presentation.common.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

@Suppress("unused")
class SmallTextLambda(
    private val text: String,
    private val style: TextAlign,
    private val color: Color,
    private val variant: Int
) : @Composable () -> Unit by ({ CardHeaderText(text, style, color, variant) })
