/*
 * Holds header arguments and renders them through SmartFormFieldHeader when Content is composed.
 * Text and isEnabled are passed by position, so they fill whichever parameters follow title there.
 */
package com.gallerex.sdk.presentation.smartform.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SingleLineTextFieldContent(
    private val modifier: Modifier,
    private val title: String,
    private val text: String,
    private val isEnabled: Boolean
) {
    @Composable
    fun Content() {
        SmartFormFieldHeader(modifier, title, text, isEnabled)
    }
}
